/*
 * A read-only base delegate that builds a ViewBinding from its receiver through viewBinder,
 * keeping its state in binding and boundObject. Subclasses choose the LifecycleOwner for each
 * receiver.
 */
package com.belnofen.utils.viewbindingdelegate

import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class ViewBindingProperty<in R : Any, T : ViewBinding>(
    private val viewBinder: (R) -> T
) : ReadOnlyProperty<R, T> {
    private var binding: T? = null
    private var boundObject: R? = null
    /**
     * There is one observer per delegate; because it is an inner class, its onDestroy can reach
     * this delegate's state.
     */
    private val clearObserver: ClearOnDestroyLifecycleObserver = ClearOnDestroyLifecycleObserver()

    abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner

    /**
     * @param thisRef  当前持有委托的对象
     * @param property 当前委托属性，例如 binding。
     * @return 绑定对象
     */
    @MainThread
    external override fun getValue(thisRef: R, property: KProperty<*>): T
    @MainThread
    external fun clear()

    inner class ClearOnDestroyLifecycleObserver : DefaultLifecycleObserver {
        @MainThread
        external override fun onDestroy(owner: LifecycleOwner)
    }

    companion object {
        /**
         * The public entry points only forward to the private clearNow and clearLater.
         */
        fun clearBindingNow(property: ViewBindingProperty<*, *>) {
            clearNow(property)
        }

        fun clearBindingLater(property: ViewBindingProperty<*, *>) {
            clearLater(property)
        }

        private external fun clearNow(property: ViewBindingProperty<*, *>)
        private external fun clearLater(property: ViewBindingProperty<*, *>)

        /**
         * This Handler is bound to the main looper and is created when the companion object loads,
         * so work posted to it runs on the main thread.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
