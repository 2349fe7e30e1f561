package com.belnofen.chatgpt.ui.activity

import android.content.Context
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galravan.tools.R
import com.galravan.tools.databinding.ActivityCreateHistoryBinding
import com.nmmedit.protect.NativeUtil
import com.belnofen.app.AppActivity
import com.belnofen.chatgpt.model.create.CreateHistoryData

/**
 * Companion init blocks run once, when the class is first initialized, so this call precedes any
 * instance or companion member use.
 */
class CreateHistoryActivity : AppActivity() {
    companion object {
        init {
            NativeUtil.classes4Init0(145)
        }

        /**
         * Kept in the companion, so one value is shared by every instance and outlives a single
         * activity.
         */
        private var modelId = 0

        external fun start(context: Context, id: Int)
    }

    /**
     * BIND attaches to the view the activity has already set rather than inflating, so it is valid
     * only after the content view exists.
     */
    private val binding: ActivityCreateHistoryBinding by viewBinding(CreateMethod.BIND)
    private val adapter: Adapter by lazy { Adapter() }
    external override fun getLayoutId(): Int
    external override fun initView()
    external override fun initData()
    private external fun loadData()
    /**
     * Inner so row binding can reach activity state. Each row uses item_create_history.
     */
    inner class Adapter : BaseQuickAdapter<CreateHistoryData, BaseViewHolder>(R.layout.item_create_history) {
        external override fun convert(holder: BaseViewHolder, item: CreateHistoryData)
    }

}
