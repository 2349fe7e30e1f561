/* Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base), which no registry serves:
 * the item type of BaseNodeAdapter and of the project's provider/BaseNodeItemProvider.kt. The code uses it only
 * as a type, so it declares no members. */
package com.chad.library.adapter.base.entity.node;

public abstract class BaseNode {
}
