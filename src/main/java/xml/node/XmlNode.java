/*
 * Base node with a type code, public position and depth fields, and an abstract toXml renderer.
 */
package xml.node;

public abstract class XmlNode {
    public int position;

    public int depth;

    public int type;

    public XmlNode(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public abstract String toXml();
}
