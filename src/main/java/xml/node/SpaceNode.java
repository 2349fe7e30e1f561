/*
 * Node for a whitespace entry that stores its position, depth and a start and end value, and
 * contributes nothing to the rendered XML.
 */
package xml.node;

import manifest.xml.XmlDocument;

public class SpaceNode extends XmlNode {
    private int start;
    private int end;

    public SpaceNode(int position, int depth, int start, int end) {
        super(XmlDocument.TYPE_SPACE);
        this.position = position;
        this.depth = depth;
        this.start = start;
        this.end = end;
    }

    /**
     * Produces no text and does not touch the shared indent, so surrounding tags render as if this
     * node were absent.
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
