/*
 * Gives a ComponentActivity a lazy, synchronized ViewBinding: the inflater lambda runs once, on
 * first read, with the activity's layoutInflater.
 */
package com.belnofen.utils.viewbindingdelegate

import android.view.LayoutInflater
import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBinding

// Activity 的 ViewBinding 代理：首次访问时创建绑定，可选地设为内容视图。
@JvmName("viewBindingActivity")
inline fun <T : ViewBinding> ComponentActivity.viewBinding(
    crossinline bindingInflater: (LayoutInflater) -> T,
    setContentView: Boolean = false
): Lazy<T> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    val binding = bindingInflater(layoutInflater)
    // This defaults to false, so the root only becomes the content view when the caller asks for
    // it.
    if (setContentView) {
        this@viewBinding.setContentView(binding.root)
    }
    // The lazy caches this value, so later reads return the same binding without inflating again.
    binding
}
