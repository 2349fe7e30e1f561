package com.galravan.tools.manager

import android.app.Activity
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galravan.tools.R
import com.galravan.tools.entity.HistoryBean
import com.galravan.tools.ui.adapter.HistoryAdapter
import luyao.util.ktx.ext.OooOo00_2
import o00o00o.OooOOO_2
import o00o00oo.Oooo000_2
import o00o00oo.Oooo0_2

/**
 * A process-wide singleton, so the adapter and its entries outlive any single Activity passed to
 * init.
 */
object HistoryWindowManager {

    private val tag = HistoryWindowManager::class.java.simpleName
    private val adapter by lazy { HistoryAdapter() }

    /**
     * Set by init and cleared only by hide when the OooOoO check passes. show never sets it.
     */
    private var initialized = false
    /**
     * Null until the layout callback runs. Entries added before then still reach the adapter.
     */
    private var recyclerView: RecyclerView? = null

    fun isInitialized() = initialized.also {
        OooOo00_2.OooO0Oo(tag, "hasInit:$it")
    }

    fun init(context: Activity) {
        OooOo00_2.OooO0Oo(tag, "init")
        initialized = true
        OooOOO_2.OooO00o.Oooo(context)
            .Oooo00O(Oooo000_2.ALL_TIME)
            .Oooo00o(Oooo0_2.DEFAULT)
            .OooOo0(Gravity.TOP)
            .Oooo0(tag)
            .OooOo(R.layout.window_history) { view ->
                recyclerView = view.findViewById(R.id.windowRecycleView)
                recyclerView?.layoutManager = LinearLayoutManager(context)
                recyclerView?.adapter = adapter
            }.Oooo0O0()
    }

    fun addHistory(historyBean: HistoryBean) {
        // Newest entry goes to index 0, and scrolling to 0 keeps it in view.
        adapter.addData(0, historyBean)
        recyclerView?.scrollToPosition(0)
    }

    fun clearHistory() {
        // The backing list is cleared directly, so a full notifyDataSetChanged is needed for the
        // list to redraw.
        adapter.data.clear()
        adapter.notifyDataSetChanged()
    }

    fun show() {
        OooOo00_2.OooO0Oo(tag, "show")
        OooOOO_2.OooO00o.Oooo0(tag)
    }

    fun hide() {
        OooOo00_2.OooO0Oo(tag, "hide")
        if (OooOOO_2.OooO00o.OooOoO(tag)) {
            OooOo00_2.OooO0Oo(tag, "hide exec")
            OooOOO_2.OooO00o.OooOo0o(tag)
            recyclerView?.adapter = null
            recyclerView = null
            // Makes isInitialized report false, so callers can run init again.
            initialized = false
        }
    }
}
