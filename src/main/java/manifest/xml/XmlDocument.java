/*
 * Holds a document's name and value string lists and its node sequence, and renders the document
 * as text: an XML declaration followed by each node's toXml in list order. namespaces and indent
 * are static, so every document and node shares them; StartTagNode widens indent and EndTagNode
 * narrows it, so nodes must render once each, in document order.
 */
package manifest.xml;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xml.node.XmlNode;

public class XmlDocument {
    public static final int TYPE_REFERENCE = 0x00100100;//ref
    public static final int TYPE_SPACE = 0x00100101;//space
    public static final int TYPE_START_TAG = 0x00100102;
    public static final int TYPE_END_TAG = 0x00100103;
    public static final int TYPE_TEXT = 0x00100104;

    //xml namespace:uri
    public static Map<String, String> namespaces = new HashMap<>();

    /**
     * Rendered in list order, which must match document order for the shared indent to nest
     * correctly.
     */
    public List<XmlNode> nodes;

    public List<String> names;
    public List<String> values;

    /**
     * Starts at one unit; rendering the manifest start tag adds a second, so its children print at
     * two units, and once the manifest end tag renders the builder is empty, so a later render
     * starts from zero.
     */
    public static StringBuilder indent = new StringBuilder("    ");
    public static String indentUnit = "    ";

    public XmlDocument(List<String> names, List<String> values, List<XmlNode> nodes) {
        this.names = names;
        this.values = values;
        this.nodes = nodes;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");

        for (XmlNode node : nodes) {
            builder.append(node.toXml());
        }
        return builder.toString();
    }
}
