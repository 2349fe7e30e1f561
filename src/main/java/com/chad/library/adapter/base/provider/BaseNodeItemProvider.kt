/*
 * Narrows the provider to BaseNode items; adapter yields null unless the held adapter is a
 * BaseNodeAdapter.
 */
package com.chad.library.adapter.base.provider

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

abstract class BaseNodeItemProvider : BaseItemProvider<BaseNode>() {
    override val adapter: BaseNodeAdapter?
        get() = super.adapter as? BaseNodeAdapter
}
