/*
 * Wraps a single RecyclerView child and lets the user drag it past the start or end of its list,
 * then animates it back on release. dispatchTouchEvent checks each event to see whether the list
 * can still scroll in the finger's direction. If it can, the event goes to the child. Otherwise
 * the child's gesture is cancelled and the child is laid out shifted by a fraction of the drag.
 * originalRect, captured in onLayout, is the resting position that every shift and reset is
 * measured from, and recyclerView is bound in onFinishInflate, so both must run before touches
 * arrive.
 */
package com.galravan.tools.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class OverScrollLayout extends LinearLayout {

    /**
     * Fraction of the finger's travel applied to the child: a 100 px drag moves it 30 px.
     */
    private static final float DRAG_FACTOR = 0.3f;
    private static final int RESET_DURATION = 400;
    private OverScrollListener scrollListener;
    private RecyclerView recyclerView;

    /**
     * The child's resting bounds in this layout's coordinates, refreshed on every layout pass.
     */
    private Rect originalRect = new Rect();
    /**
     * Y of the last event the child handled; it is not updated while over-scrolling, so dy becomes
     * the distance dragged since the edge was reached.
     */
    private float lastTouchY;
    private boolean moving = false;
    /**
     * True while the child owns the current gesture; this decides whether up and cancel events are
     * forwarded to it.
     */
    private boolean childTouch = false;

    public interface OverScrollListener {
        void onScroll();
    }

    public OverScrollLayout(Context context) {
        this(context, null);
    }

    public OverScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Indicates whether the child is at the top of the list
     */
    private boolean isAtTop() {
        boolean atTopPosition = false, atTopOfFirstItem = true;

        // An empty adapter also counts as being at the top.
        atTopPosition = (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0
                || recyclerView.getAdapter().getItemCount() == 0);

        if (recyclerView.getChildCount() > 0) {
            // The first child must also not be clipped above the list's top edge; with no children
            // only the position check applies.
            atTopOfFirstItem = recyclerView.getChildAt(0).getTop() >= 0;
        }

        return atTopPosition && atTopOfFirstItem;
    }

    /**
     * Indicates whether the child is at the bottom of the list
     */
    private boolean isAtBottom() {
        int adapterItemCount = recyclerView.getAdapter().getItemCount();

        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() >= adapterItemCount - 1) {
            // The last visible item's view sits at index last minus first among the children,
            // capped to the last child index.
            int childIndex = Math.min(((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()
                    - ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition(), recyclerView.getChildCount() - 1);

            View lastChild = recyclerView.getChildAt(childIndex);
            if (lastChild != null) {
                // Compared with the list's own height, so the last item must be fully shown.
                return lastChild.getBottom() <= recyclerView.getBottom() - recyclerView.getTop();
            }
        }
        return false;
    }

    /**
     * Cancels the child's TouchEvent
     */
    private void cancelChildTouch(MotionEvent event) {
        // The event object itself is changed to ACTION_CANCEL before dispatch, so the child ends
        // its gesture while this layout takes over.
        event.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(event);
    }

    /**
     * Moves the Child back to its original position
     */
    private void resetPosition() {
        // The offset is read before layout() below moves the child back, so the animation starts
        // where the drag left the child and slides it to rest.
        TranslateAnimation anim = new TranslateAnimation(0, 0, recyclerView.getTop() - originalRect.top, 0f);
        anim.setDuration(RESET_DURATION);
        recyclerView.startAnimation(anim);
        recyclerView.layout(originalRect.left, originalRect.top, originalRect.right,
                originalRect.bottom);
        moving = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Events at or outside the child's resting top and bottom edges are consumed without
        // reaching the child, and any over-scroll is ended.
        if (event.getY() >= originalRect.bottom || event.getY() <= originalRect.top) {
            if (moving) {
                resetPosition();
            }
            return true;
        }

        boolean touchEventHandled = false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                // a down event is handled like a move without distance
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (event.getY() - lastTouchY);

                // Dragging down matters only at the top and dragging up only at the bottom; a down
                // event has dy 0, so it always reaches the child.
                boolean atTop = dy > 0 && isAtTop();
                boolean atBottom = dy < 0 && isAtBottom();

                // The child cannot scroll further: drag it by a fraction of the finger's distance
                if (atTop || atBottom) {
                    cancelChildTouch(event);
                    // For example, dy -50 gives newTop -15, shifting the child up 15 px.
                    int newTop = (int) (dy * DRAG_FACTOR);
                    recyclerView.layout(originalRect.left, originalRect.top + newTop, originalRect.right, originalRect.bottom + newTop);
                    if (scrollListener != null) {
                        scrollListener.onScroll();
                    }
                    moving = true;
                    childTouch = false;
                    touchEventHandled = true;
                    break;
                } else {
                    lastTouchY = event.getY();
                    moving = false;
                    childTouch = true;
                    return super.dispatchTouchEvent(event);
                }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (moving) {
                    resetPosition();
                }
                // The child receives the up or cancel event only if it currently owns the gesture.
                touchEventHandled = !childTouch || super.dispatchTouchEvent(event);
                break;
            default:
                // Any other action is consumed without reaching the child.
                touchEventHandled = true;
        }

        return touchEventHandled;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The child is cast to RecyclerView, and the edge checks cast its layout manager to
        // LinearLayoutManager, so both types are required.
        recyclerView = (RecyclerView) getChildAt(0);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        originalRect.set(recyclerView.getLeft(), recyclerView.getTop(), recyclerView.getRight(), recyclerView.getBottom());
    }

    public void setScrollListener(OverScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

}
