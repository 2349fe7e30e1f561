/* Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager), which no registry serves:
 * gives the vertical Gravity of the item at a position inside its row. */
package com.beloo.widget.chipslayoutmanager.gravity;

public interface IChildGravityResolver {
    int getItemGravity(int position);
}
