/* Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager), which no registry serves:
 * true for a position ends the row after that item. */
package com.beloo.widget.chipslayoutmanager.layouter.breaker;

import androidx.annotation.IntRange;

public interface IRowBreaker {
    boolean isItemBreakRow(@IntRange(from = 0) int position);
}
