/*
 * Renders an opening tag with one attribute per line, then leaves the shared indent one unit wider
 * for the children that follow. The root manifest tag also writes an xmlns declaration for each
 * entry in the shared namespaces map, and each attribute's prefix is looked up in that same map by
 * its namespace URI.
 */
package xml.node;

import java.util.List;
import java.util.Map;

import xmlutil.XmlStrings;

import manifest.xml.Attribute;
import manifest.xml.XmlDocument;

/**
 * 起始标签
 */
public class StartTagNode extends XmlNode {
    /**
     * Receives the constructor's position; the inherited position field is not set here.
     */
    private int index;
    private String tagName;
    private List<Attribute> attributes;

    public StartTagNode(int position, String tagName, List<Attribute> attributes) {
        super(XmlDocument.TYPE_START_TAG);
        this.index = position;
        this.tagName = tagName;
        this.attributes = attributes;
    }

    @Override
    public String toXml() {
        StringBuilder builder = new StringBuilder();

        //manifest元素的时候，需要新增对应的namespace信息
        if (tagName.replace(" ", "").equals("manifest")) {
            builder.append("<manifest");
            // Each pass also stores the reverse pair, URI to prefix, in the same map, so the
            // prefix lookup below can find a prefix from an attribute's URI; for example, a key
            // android with its URI adds that URI mapped to android.
            for (String namespace : XmlDocument.namespaces.keySet()) {
                Map<String, String> namespaces = XmlDocument.namespaces;
                namespaces.put(namespaces.get(namespace), namespace);
                builder.append(XmlStrings.format(" xmlns:%s=\"%s\"", namespace, XmlDocument.namespaces.get(namespace)));
            }
        } else {
            // Every tag gets its '>' after its last attribute, or after the loop when it has none.
            builder.append(XmlStrings.format("\n%s<%s", XmlDocument.indent, tagName));
        }
        // Widened before the attributes so they print one unit deeper than their tag; it stays
        // widened for child tags until the matching EndTagNode narrows it.
        XmlDocument.indent.append(XmlDocument.indentUnit);
        for (int i = 0; i < attributes.size(); i++) {
            Attribute attribute = attributes.get(i);

            String prefix = XmlStrings.prefixOf(XmlDocument.namespaces.get(attribute.getNamespaceUri()));

            builder.append(XmlStrings.format("\n%s%s%s=\"%s\"", XmlDocument.indent.toString(), prefix, attribute.getName(), attribute.getData()));
            // With two attributes, '>' follows the one at i == 1, closing the tag on the last
            // attribute's line.
            if (i == attributes.size() - 1) {
                builder.append(">");
            }
        }
        if (attributes.isEmpty()) {
            builder.append(">");
        }
        return builder.toString();
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public String getTagName() {
        return tagName;
    }

    public int getIndex() {
        return index;
    }

    public void setAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
