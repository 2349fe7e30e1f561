/* Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base), which no registry serves:
 * the provider adapter over BaseNode items; the project's provider/BaseNodeItemProvider.kt reads its adapter as
 * this type. Rows, view types and clicks work as in BaseProviderMultiAdapter. */
package com.chad.library.adapter.base;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public abstract class BaseNodeAdapter extends BaseProviderMultiAdapter<BaseNode> {

    public BaseNodeAdapter(@Nullable List<BaseNode> nodeList) {
        super(nodeList);
    }

    public BaseNodeAdapter() {
        this(null);
    }
}
