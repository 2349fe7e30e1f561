package com.belnofen.chatgpt.ui.widget.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scrolling to a {@link ScrollListener}: every move, a finger going
 * down, and the direction when the touch ends.
 */
public class ObservableScrollView extends ScrollView {

    private ScrollListener scrollListener;
    private boolean dragging;
    private boolean firstScroll;
    private int prevScrollY;
    private ObservableScrollState state = ObservableScrollState.STOP;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    public ScrollListener getScrollListener() {
        return scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScroll(t, firstScroll, dragging);
            if (firstScroll) firstScroll = false;
            if (t > prevScrollY) {
                state = ObservableScrollState.UP;
            } else if (t < prevScrollY) {
                state = ObservableScrollState.DOWN;
            }
            prevScrollY = t;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollListener != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            firstScroll = true;
            dragging = true;
            scrollListener.onDownMotionEvent();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollListener != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    scrollListener.onScrollChanged(state);
                    state = ObservableScrollState.STOP;
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
