/*
 * A centered XPopup dialog whose layout id, onCreate setup, static show entry and count helpers
 * are all native methods. The companion's static init call runs once, when the companion is first
 * initialized, before any of these can be reached. No Kotlin code here assigns binding.
 */
package com.belnofen.chatgpt.ui.popup

import android.content.Context
import com.galravan.tools.databinding.PopupVipMarkupBinding
import com.lxj.xpopup.core.CenterPopupView
import com.nmmedit.protect.NativeUtil

class VipMarkupPopup(context: Context) : CenterPopupView(context) {
    companion object {
        init {
            NativeUtil.classes4Init0(59)
        }

        private val key = "MarkupCountdownShowCount"
        @JvmStatic
        external fun isMarkupCountdownShow(): Boolean
        private external fun getShowCount(): Int
        private external fun resetShowCount()
        @JvmStatic
        external fun show(context: Context, autoShow: Boolean)
    }

    private var binding: PopupVipMarkupBinding? = null
    external override fun getImplLayoutId(): Int
    external override fun onCreate()
}
