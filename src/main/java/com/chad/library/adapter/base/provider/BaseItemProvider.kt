/*
 * Defines a per-view-type handler for a multi-layout adapter. Each subclass declares its view type
 * and layout, inflates view holders, binds items and reacts to clicks. The adapter is held through
 * a weak reference that setAdapter assigns. The click and long-click id lists grow through the add
 * methods and are read back through the two id properties.
 */
package com.chad.library.adapter.base.provider

import com.chad.library.adapter.base.util.AdapterUtilsKt
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

/**
 * @Note
 *   多布局的分类管理，不同viewType，使用不同对象来管理对应布局
 */
abstract class BaseItemProvider<T> {
    /**
     * Declared lateinit, so reading it before anything assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Each read returns the same lazily created list, not a copy, so a caller that mutates it
     * changes the registered ids.
     */
    val longClickViewIds: ArrayList<Int>
        get() = getLongClickIdList()

    val clickViewIds: ArrayList<Int>
        get() = getClickIdList()

    abstract val viewType: Int

    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * NONE mode does no synchronization, so first access is expected on a single thread; the list
     * starts empty and is created by whichever getter or add call touches it first.
     */
    private val clickIdsLazy: Lazy<ArrayList<Int>> = lazy(LazyThreadSafetyMode.NONE) { arrayListOf() }
    private val longClickIdsLazy: Lazy<ArrayList<Int>> = lazy(LazyThreadSafetyMode.NONE) { arrayListOf() }

    /**
     * This is null until setAdapter runs, or once the adapter has been garbage collected, because
     * only a weak reference is kept; it is open so subclasses can narrow the type.
     */
    open val adapter: BaseProviderMultiAdapter<T>? get() = adapterRef?.get()

    private var adapterRef: WeakReference<BaseProviderMultiAdapter<T>>? = null

    private fun getClickIdList() = clickIdsLazy.value

    private fun getLongClickIdList() = longClickIdsLazy.value

    fun setAdapter(adapter: BaseProviderMultiAdapter<T>) {
        // Calling this again replaces the earlier reference, and the provider never keeps the
        // adapter alive by itself.
        this.adapterRef = WeakReference(adapter)
    }

    /**
     * 添加点击事件
     */
    fun addClickViewIds(@IdRes vararg ids: Int) {
        // Duplicates are not filtered, so adding the same id twice stores it twice.
        ids.forEach {
            getClickIdList().add(it)
        }
    }

    /**
     * 添加长按事件
     */
    fun addLongClickViewIds(@IdRes vararg ids: Int) {
        ids.forEach {
            getLongClickIdList().add(it)
        }
    }

    /**
     * 创建ViewHolder
     */
    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
            AdapterUtilsKt.getItemView(parent, layoutId).run {
                // Inflates layoutId into parent through AdapterUtilsKt.getItemView and wraps the
                // resulting view.
                BaseViewHolder(this)
            }

    open fun onViewAttachedToWindow(holder: BaseViewHolder) {}

    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {}

    abstract fun convert(helper: BaseViewHolder, item: T)

    open fun convertPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    open fun onClick(helper: BaseViewHolder, view: View, data: T, position: Int) {
        // 点击事件监听 , do nothing
    }

    /**
     * By default this returns false, which by the usual long-click convention reports the event as
     * not handled.
     */
    open fun onLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        // 长按事件监听 , do nothing
        return false
    }

    open fun onChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {
        // 子View点击事件监听 , do nothing
    }

    open fun onChildLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        // 子View长按事件监听 , do nothing
        return false
    }

    /**
     * Empty by default, so overriding it adds per-position work without changing the base flow.
     */
    open fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
    }
}
