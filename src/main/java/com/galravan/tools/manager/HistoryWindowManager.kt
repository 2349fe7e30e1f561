/*
 * Keeps one EasyFloat window, keyed by this object's tag, that lists window-change history entries
 * with the newest first. init builds and shows the window and attaches its RecyclerView to a
 * single lazily created adapter. addHistory and clearHistory change that adapter directly, so they
 * work even while no window exists. hide dismisses the window and drops the view reference, so the
 * window has to be built again with init. show only re-displays a window that init already created
 * under the same tag.
 */
package com.galravan.tools.manager

import android.app.Activity
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galravan.tools.R
import com.galravan.tools.entity.HistoryBean
import com.galravan.tools.ui.adapter.HistoryAdapter
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import luyao.util.ktx.ext.LogExtKt

object HistoryWindowManager {

    private val tag = HistoryWindowManager::class.java.simpleName
    /**
     * Belongs to the object rather than to the window, so entries survive hide and init and are
     * shown again when a new RecyclerView attaches.
     */
    private val adapter by lazy { HistoryAdapter() }

    /**
     * Set by init and cleared only by hide when the isShow check passes. show never sets it.
     */
    private var initialized = false
    /**
     * Null until the layout callback in init runs and again after hide; while null, addHistory
     * still stores the entry but skips the scroll.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Returns the flag unchanged and only logs it.
     */
    fun isInitialized() = initialized.also {
        LogExtKt.logd(tag, "hasInit:$it")
    }

    fun init(context: Activity) {
        LogExtKt.logd(tag, "init")
        // Set before the window is shown, so it is already true while the layout callback has not
        // yet assigned recyclerView.
        initialized = true
        // The tag passed here is the key that show, isShow and dismiss use below to find this same
        // window.
        EasyFloat.Companion.with(context)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setSidePattern(SidePattern.DEFAULT)
            .setGravity(Gravity.TOP)
            .setTag(tag)
            .setLayout(R.layout.window_history) { view ->
                recyclerView = view.findViewById(R.id.windowRecycleView)
                recyclerView?.layoutManager = LinearLayoutManager(context)
                recyclerView?.adapter = adapter
            }.show()
    }

    fun addHistory(historyBean: HistoryBean) {
        // Inserting at index 0 puts the newest entry on top, and scrolling to 0 keeps it in view.
        adapter.addData(0, historyBean)
        recyclerView?.scrollToPosition(0)
    }

    fun clearHistory() {
        // The backing list is cleared in place, so a full notifyDataSetChanged is needed to
        // refresh the rows.
        adapter.data.clear()
        adapter.notifyDataSetChanged()
    }

    fun show() {
        LogExtKt.logd(tag, "show")
        EasyFloat.Companion.show(tag)
    }

    fun hide() {
        LogExtKt.logd(tag, "hide")
        if (EasyFloat.Companion.isShow(tag)) {
            LogExtKt.logd(tag, "hide exec")
            EasyFloat.Companion.dismiss(tag)
            // The adapter is detached before the reference is dropped, so the discarded view no
            // longer holds the shared adapter.
            recyclerView?.adapter = null
            recyclerView = null
            initialized = false
        }
    }
}
