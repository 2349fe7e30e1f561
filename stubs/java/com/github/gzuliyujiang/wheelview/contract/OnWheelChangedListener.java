/* Stand-in for AndroidPicker's WheelView (com.github.gzuliyujiang.wheelview), which no registry serves: the
   callbacks of a WheelView (scrolling offset, selected position, scroll state, end of a cyclic loop). */
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface OnWheelChangedListener {

    void onWheelScrolled(WheelView view, int offset);

    void onWheelSelected(WheelView view, int position);

    /** state: WheelView.SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING or SCROLL_STATE_SCROLLING. */
    void onWheelScrollStateChanged(WheelView view, int state);

    void onWheelLoopFinished(WheelView view);
}
