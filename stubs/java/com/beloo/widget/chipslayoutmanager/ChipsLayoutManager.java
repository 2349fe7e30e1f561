/* Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager), which no registry serves:
 * a RecyclerView.LayoutManager that flows items left to right in rows, starting a new row when the next item
 * does not fit the width, when the row holds maxViewsInRow items, or after an item the IRowBreaker marks.
 * Inside a row each item is placed at its vertical gravity (IChildGravityResolver, else the child gravity).
 * Rows scroll vertically when scrolling is enabled; with wrap_content the list takes the height of its rows. */
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.beloo.widget.chipslayoutmanager.layouter.breaker.IRowBreaker;

import java.util.ArrayList;
import java.util.List;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    /** Rows laid out horizontally (the only orientation implemented). */
    public static final int HORIZONTAL = 1;
    /** Items of a row packed from the start edge (the only row strategy implemented). */
    public static final int STRATEGY_DEFAULT = 1;

    private int childGravity = Gravity.CENTER_VERTICAL;
    private boolean scrollingEnabled = true;
    private int maxViewsInRow = Integer.MAX_VALUE;
    @Nullable
    private IChildGravityResolver gravityResolver;
    @Nullable
    private IRowBreaker rowBreaker;
    private int orientation = HORIZONTAL;
    private int rowStrategy = STRATEGY_DEFAULT;
    private boolean withLastRow;

    private int scrollOffset;
    /** Height of all rows, without padding. */
    private int contentHeight;

    ChipsLayoutManager(@NonNull Context context) {
    }

    @NonNull
    public static Builder newBuilder(@NonNull Context context) {
        return new Builder(new ChipsLayoutManager(context));
    }

    /** Configures a ChipsLayoutManager; build() returns it. */
    public static final class Builder {
        private final ChipsLayoutManager manager;

        Builder(ChipsLayoutManager manager) {
            this.manager = manager;
        }

        /** Child gravity: vertical Gravity of items in their row when no resolver answers. */
        public Builder setChildGravity(int gravity) {
            manager.childGravity = gravity;
            return this;
        }

        /** Scrolling enabled. */
        public Builder setScrollingEnabled(boolean enabled) {
            manager.scrollingEnabled = enabled;
            return this;
        }

        /** Max views in a row (values below 1 mean no limit). */
        public Builder setMaxViewsInRow(int max) {
            manager.maxViewsInRow = max < 1 ? Integer.MAX_VALUE : max;
            return this;
        }

        public Builder setGravityResolver(@NonNull IChildGravityResolver resolver) {
            manager.gravityResolver = resolver;
            return this;
        }

        public Builder setRowBreaker(@NonNull IRowBreaker breaker) {
            manager.rowBreaker = breaker;
            return this;
        }

        /** Orientation (HORIZONTAL rows). */
        public Builder setOrientation(int orientation) {
            manager.orientation = orientation;
            return this;
        }

        /** Row strategy (STRATEGY_DEFAULT: packed from the start edge). */
        public Builder setRowStrategy(int strategy) {
            manager.rowStrategy = strategy;
            return this;
        }

        /** Whether the row strategy also applies to the last row. */
        public Builder withLastRow(boolean withLastRow) {
            manager.withLastRow = withLastRow;
            return this;
        }

        /** Builds the layout manager. */
        @NonNull
        public ChipsLayoutManager build() {
            return manager;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) {
            contentHeight = 0;
            scrollOffset = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        if (right <= left) {
            right = Integer.MAX_VALUE; // width not known yet: one row, limited only by maxViewsInRow
        }
        int top = getPaddingTop();
        List<View> row = new ArrayList<>();
        int x = left;
        int rowHeight = 0;
        boolean breakBefore = false;
        for (int i = 0; i < count; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = widthWithMargins(view);
            int height = heightWithMargins(view);
            if (!row.isEmpty() && (breakBefore || row.size() >= maxViewsInRow || (long) x + width > right)) {
                layoutRow(row, left, top, rowHeight);
                top += rowHeight;
                row.clear();
                x = left;
                rowHeight = 0;
            }
            row.add(view);
            x += width;
            rowHeight = Math.max(rowHeight, height);
            breakBefore = rowBreaker != null && rowBreaker.isItemBreakRow(i);
        }
        layoutRow(row, left, top, rowHeight);
        contentHeight = top + rowHeight - getPaddingTop();
        if (getHeight() > 0) {
            int max = Math.max(0, contentHeight - visibleHeight());
            if (scrollOffset > max) {
                offsetChildrenVertical(scrollOffset - max);
                scrollOffset = max;
            }
        }
    }

    private void layoutRow(List<View> row, int left, int top, int rowHeight) {
        int x = left;
        for (View view : row) {
            int width = widthWithMargins(view);
            int height = heightWithMargins(view);
            int gravity = gravityResolver != null ? gravityResolver.getItemGravity(getPosition(view)) : childGravity;
            int y;
            switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.BOTTOM:
                    y = top + rowHeight - height;
                    break;
                case Gravity.CENTER_VERTICAL:
                    y = top + (rowHeight - height) / 2;
                    break;
                default:
                    y = top;
                    break;
            }
            y -= scrollOffset;
            layoutDecoratedWithMargins(view, x, y, x + width, y + height);
            x += width;
        }
    }

    private int widthWithMargins(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    private int heightWithMargins(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    private int visibleHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (!scrollingEnabled || getChildCount() == 0) {
            return 0;
        }
        int max = Math.max(0, contentHeight - visibleHeight());
        int target = Math.max(0, Math.min(max, scrollOffset + dy));
        int delta = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-delta);
        return delta;
    }

    @Override
    public int computeVerticalScrollOffset(@NonNull RecyclerView.State state) {
        return scrollOffset;
    }

    @Override
    public int computeVerticalScrollRange(@NonNull RecyclerView.State state) {
        return contentHeight;
    }

    @Override
    public int computeVerticalScrollExtent(@NonNull RecyclerView.State state) {
        return Math.max(0, visibleHeight());
    }
}
