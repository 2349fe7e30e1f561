/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
 * the content of a MagicIndicator (CommonNavigator), told about page changes. */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    /** Called when the navigator is set on a MagicIndicator: build the views. */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
