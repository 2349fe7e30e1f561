/*
 * Renders a closing tag on its own line at the shared indent, first narrowing that indent by one
 * unit to undo the widening done when the matching start tag rendered.
 */
package xml.node;

import xmlutil.XmlStrings;

import manifest.xml.XmlDocument;

/**
 * 结束标签
 */
public class EndTagNode extends XmlNode {

    private String tagName;
    /**
     * Receives the constructor's position argument; the inherited position field keeps its default
     * of 0.
     */
    private int index;

    public EndTagNode(int position, String tagName) {
        super(XmlDocument.TYPE_END_TAG);
        this.index = position;
        this.tagName = tagName;
    }

    @Override
    public String toXml() {
        // The root manifest tag clears the indent completely instead of narrowing it, so the
        // closing root tag has no indent and the shared builder is empty afterwards.
        if (tagName.equals("manifest")) {
            XmlDocument.indent.setLength(0);
        } else {
            XmlDocument.indent.setLength(XmlDocument.indent.length() - XmlDocument.indentUnit.length());
        }
        return XmlStrings.format("\n%s</%s>", XmlDocument.indent, tagName);
    }

    public String getTagName() {
        return tagName;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
