/*
 * Binding delegate for Fragment receivers; it adds nothing to ViewBindingProperty except the
 * mapping from fragment to LifecycleOwner, whose body is external.
 */
package com.belnofen.utils.viewbindingdelegate

import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

// Fragment 的 ViewBinding 代理。
private class FragmentViewBindingProperty<F : androidx.fragment.app.Fragment, T : ViewBinding>(
    viewBinder: (F) -> T
) : ViewBindingProperty<F, T>(viewBinder) {
    override external fun getLifecycleOwner(thisRef: F): LifecycleOwner
}
