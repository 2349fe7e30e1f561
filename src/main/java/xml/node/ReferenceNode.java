/*
 * Node for a reference entry that records its position, depth and a start and end value, but
 * writes no text into the rendered XML.
 */
package xml.node;

import manifest.xml.XmlDocument;

public class ReferenceNode extends XmlNode {
    private int start;
    private int end;

    public ReferenceNode(int position, int depth, int start, int end) {
        super(XmlDocument.TYPE_REFERENCE);
        this.position = position;
        this.depth = depth;
        this.start = start;
        this.end = end;
    }

    /**
     * Returns an empty string, so this node leaves both the output and the shared indent
     * unchanged.
     */
    @Override
    public String toXml() {

        return "";
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
