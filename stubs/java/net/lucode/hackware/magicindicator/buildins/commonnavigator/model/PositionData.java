/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
 * where one title sits in the navigator: its bounds and the bounds of its content (text). */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int contentLeft;
    public int contentTop;
    public int contentRight;
    public int contentBottom;

    public int width() {
        return right - left;
    }

    public int horizontalCenter() {
        return left + width() / 2;
    }
}
