/*
 * Lists the saved generation records for one model id from the LitePal database, newest first.
 * start records the id both in the companion and as the "modelId" extra. loadData queries by that
 * id and hands the rows to the inner Adapter. The Adapter binds each row, sends taps to the detail
 * screen and sends deletes to both the database and the list. Pull-to-refresh runs the same query
 * again.
 */
package com.belnofen.chatgpt.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galravan.tools.R
import com.galravan.tools.databinding.ActivityCreateHistoryBinding
import com.nmmedit.protect.NativeUtil
import com.belnofen.app.AppActivity
import com.belnofen.chatgpt.model.create.CreateHistoryData
import com.galravan.tools.databinding.ItemCreateHistoryBinding
import org.litepal.LitePal

/**
 * 创作历史: the answers an AI form has written before, newest first; a tap opens one in full,
 * swiping a row reveals its delete button.
 *
 * Companion init blocks run once, when the class is first initialized, so this call precedes any
 * instance or companion member use.
 */
class CreateHistoryActivity : AppActivity() {
    companion object {
        init {
            NativeUtil.classes4Init0(145)
        }

        /**
         * Holds the last id passed to start; loadData falls back to it only when the intent has no
         * "modelId" extra.
         */
        private var modelId = 0

        @JvmStatic
        fun start(context: Context, id: Int) {
            modelId = id
            val intent = Intent(context, CreateHistoryActivity::class.java)
            intent.putExtra("modelId", id)
            // Starting an activity from a non-Activity context such as the application requires
            // FLAG_ACTIVITY_NEW_TASK, or Android throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private val binding: ActivityCreateHistoryBinding by viewBinding(CreateMethod.BIND)
    private val adapter: Adapter by lazy { Adapter() }
    override fun getLayoutId(): Int = R.layout.activity_create_history
    override fun initView() {
        binding.toolbar.title = "创作历史"
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapter
        // Only refresh is enabled, because one query loads the whole list and there is no paging.
        binding.srl.setEnableLoadMore(false)
        binding.srl.setOnRefreshListener { loadData() }
    }
    override fun initData() {
        loadData()
    }
    private fun loadData() {
        val list = try {
            // The extra takes priority over the companion field. A failed query prints its
            // exception and yields an empty list, which also triggers the empty toast below.
            LitePal.where("modelid = ?", intent.getIntExtra("modelId", modelId).toString())
                .order("time desc")
                .find(CreateHistoryData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList<CreateHistoryData>()
        }
        adapter.setList(list)
        // Reached on success and on failure alike, because the catch returns a list instead of
        // rethrowing, so the refresh spinner always stops.
        binding.srl.finishRefresh()
        if (list.isEmpty()) toast("暂无创作记录")
    }
    inner class Adapter : BaseQuickAdapter<CreateHistoryData, BaseViewHolder>(R.layout.item_create_history) {
        override fun convert(holder: BaseViewHolder, item: CreateHistoryData) {
            // Binds to the recycled row view each time, so both click listeners are replaced
            // rather than stacked.
            val row = ItemCreateHistoryBinding.bind(holder.itemView)
            row.title.text = item.title
            row.text.text = item.text
            row.contentLayout.setOnClickListener {
                CreateDetailsActivity.start(this@CreateHistoryActivity, item.title, item.text)
            }
            row.delete.setOnClickListener {
                // Rows are matched by model id and time, so every record of this model stored with
                // the same time value is deleted. remove(item) drops only this one row from the
                // adapter.
                LitePal.deleteAll(CreateHistoryData::class.java, "modelid = ? and time = ?", item.modelId.toString(), item.time.toString())
                remove(item)
            }
        }
    }

}
