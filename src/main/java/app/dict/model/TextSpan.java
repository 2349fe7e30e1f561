/*
 * Holds a piece of text with start and end positions; nothing here checks that start is at most
 * end or that they match the text's length.
 */
package app.dict.model;

public class TextSpan {
    private int start;
    private int end;
    private String text;

    /**
     * Leaves start and end at 0 and text null until the setters fill them in.
     */
    public TextSpan() {

    }

    public TextSpan(int startIndex, int endIndex, String itemString) {
        this.start = startIndex;
        this.end = endIndex;
        this.text = itemString;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
