package com.galravan.tools.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galravan.tools.R
import com.galravan.tools.entity.HistoryBean

/**
 * Rows of the floating window history: each recorded window switch shows its package name and
 * its window (activity) class name.
 */
class HistoryAdapter : BaseQuickAdapter<HistoryBean, BaseViewHolder>(R.layout.item_history) {

    override fun convert(holder: BaseViewHolder, item: HistoryBean) {
        holder.setText(R.id.historyPackageName, item.packageName)
        holder.setText(R.id.historyWindowName, item.windowName)
    }
}
