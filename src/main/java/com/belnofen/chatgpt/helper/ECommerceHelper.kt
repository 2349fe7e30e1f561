/*
 * Groups a popup view based on XPopup's CenterPopupView, an error handler for AndroidScope, an
 * event sender and a lifecycle binding, whose bodies are native; only showPopup is written in
 * Kotlin. The object and each nested class call NativeUtil.classes4Init0 when first loaded.
 */
package com.belnofen.chatgpt.helper

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.drake.net.scope.AndroidScope
import com.lxj.xpopup.core.CenterPopupView
import com.nmmedit.protect.NativeUtil

object ECommerceHelper {

    private external fun sendEvent(key: String, roomId: Int, groupId: Int)

    /**
     * Shown after a membership is activated. The shop page it would show has no address in this
     * build, so nothing is shown.
     */
    @JvmStatic
    fun showPopup() {
    }

    private external fun bindLifecycle(owner: LifecycleOwner)

    /**
     * Has the (AndroidScope, Throwable) -> Unit shape, so it can be passed wherever such an error
     * function is expected.
     */
    private class ErrorHandler : (AndroidScope, Throwable) -> Unit {

        override external fun invoke(scope: AndroidScope, error: Throwable)

        companion object {
            init {
                NativeUtil.classes4Init0(163)
            }
        }
    }

    /**
     * Takes its Activity as context and keeps url as a private field, which no Kotlin code shown
     * here reads.
     */
    class ShowPopupView(context: Activity, private val url: String) :
        CenterPopupView(context) {

        public override external fun onCreate()

        companion object {
            init {
                NativeUtil.classes4Init0(25)
            }

            @JvmStatic
            private external fun onCreateClickImpl(popup: ShowPopupView, view: View)
        }

        public override external fun getImplLayoutId(): Int

    }

    init {
        NativeUtil.classes4Init0(284)
    }


}
