/*
 * Mutable holder for one parsed XML attribute: its namespace URI, name, an integer value, a type
 * code and the string data that is written out as the attribute's text.
 */
package manifest.xml;

public class Attribute {
    private String namespaceUri;
    private String name;
    /**
     * Kept apart from data: StartTagNode.toXml writes data as the attribute text, while value is
     * read through getValue and toString.
     */
    private int value;
    private String data;
    /**
     * Type code set at construction and changeable later through setType.
     */
    private int type;

    public Attribute(String namespaceUri, String name, int value, int type, String data) {
        this.namespaceUri = namespaceUri;
        this.name = name;
        this.value = value;
        this.type = type;
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public String getNamespaceUri() {
        return namespaceUri;
    }

    public int getType() {
        return type;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceUri(String namespaceUri) {
        this.namespaceUri = namespaceUri;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // The integer value is labelled valueStr here, even though it holds the int field, not a
        // string.
        return "Attribute{" +
                "namespaceUri='" + namespaceUri + '\'' +
                ", name='" + name + '\'' +
                ", valueStr='" + value + '\'' +
                ", type='" + type + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
