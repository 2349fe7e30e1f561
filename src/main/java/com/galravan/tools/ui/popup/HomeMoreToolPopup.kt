/*
 * Shows a centered popup with four buttons, each opening ToolsActivity with a title and one group
 * list from the FunctionManager singleton. XPopup inflates the layout from getImplLayoutId, and
 * onCreate then binds that view and wires the buttons.
 */
package com.galravan.tools.ui.popup

import android.content.Context
import com.galravan.tools.R
import com.galravan.tools.databinding.PopupHomeMoreToolBinding
import com.galravan.tools.manager.FunctionManager
import com.galravan.tools.ui.activity.ToolsActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class HomeMoreToolPopup(context: Context) : CenterPopupView(context) {
    companion object {
        @JvmStatic
        fun show(context: Context) {
            // Rounds the corners with radius 10; callers use this instead of building the popup
            // themselves.
            XPopup.Builder(context).borderRadius(10f)
                    .asCustom(HomeMoreToolPopup(context)).show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_home_more_tool
    }

    override fun onCreate() {
        super.onCreate()
        // Binds the already inflated popupImplView, so the button ids must exist in
        // popup_home_more_tool.
        val binding: PopupHomeMoreToolBinding = PopupHomeMoreToolBinding.bind(popupImplView)
        // Each group list is read at click time, so a tap sees FunctionManager's current list.
        binding.moreTool1.setOnClickListener {
            ToolsActivity.steatSelfs(
                    context,
                    "其他工具",
                    FunctionManager.getInstance().miscGroups)
        }
        binding.moreTool2.setOnClickListener {
            ToolsActivity.steatSelfs(
                    context,
                    "在线游戏",
                    FunctionManager.getInstance().gameGroups)
        }
        binding.moreTool3.setOnClickListener {
            ToolsActivity.steatSelfs(
                    context,
                    "提取工具",
                    FunctionManager.getInstance().videoGroups)
        }
        binding.moreTool4.setOnClickListener {
            ToolsActivity.steatSelfs(
                    context,
                    "系统工具",
                    FunctionManager.getInstance().managementGroups)
        }
    }
}
