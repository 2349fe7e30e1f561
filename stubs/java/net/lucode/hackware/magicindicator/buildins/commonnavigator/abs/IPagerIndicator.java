/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
 * the indicator of a CommonNavigator (a View drawn over the titles), moved as the pages scroll. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The titles' positions, after each layout of the navigator. */
    void onPositionDataProvide(List<PositionData> dataList);
}
