/*
 * Shows a title and text passed in through start(), with buttons to close, to copy the text with a
 * ring-or-vibrate cue and a toast, or to forward it through AppUtils. start() stores both strings
 * in companion fields before launching, and initData() reads them back, so start() must run first.
 */
package com.belnofen.chatgpt.ui.activity

import android.content.Context
import android.content.Intent
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ClipboardUtils
import com.galravan.tools.R
import com.galravan.tools.databinding.ActivityCreateDetailsBinding
import com.belnofen.app.AppActivity
import com.belnofen.chatgpt.model.ForwardAppData
import com.belnofen.chatgpt.utils.AppUtils
import com.belnofen.chatgpt.utils.RingUtil
import kotlin.jvm.JvmStatic

class CreateDetailsActivity : AppActivity() {
    private val binding: ActivityCreateDetailsBinding by viewBinding()

    override fun getLayoutId(): Int {

        return R.layout.activity_create_details
    }

    override fun initView() {
        binding.apply {
            back.setOnClickListener {
                finish()
            }
            copy1.setOnClickListener {
                ClipboardUtils.copyText(getString(binding.text))
                RingUtil.setRingOrVibrate(this@CreateDetailsActivity)
                toast("复制成功")
            }
            copy2.setOnClickListener {
                AppUtils.forwardContent(getString(binding.text), ForwardAppData().getIsOnlyTypeList(false)){}
            }
        }
    }

    override fun initData() {
        // The Companion qualifier is needed because a bare title would resolve to the Activity's
        // own title property.
        setText(binding.title, Companion.title)
        setText(binding.text, text)
    }

    /**
     * These fields are shared by every instance and keep the last values given to start(), since
     * the Intent carries no extras.
     */
    companion object {
        private var title:String = ""
        private var text:String = ""

        @JvmStatic
        fun start(context: Context,title: String,text: String) {
            this.title = title
            this.text = text
            context.startActivity(Intent(context, CreateDetailsActivity::class.java))
        }
    }

}
