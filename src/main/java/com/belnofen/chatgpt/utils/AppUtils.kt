package com.belnofen.chatgpt.utils

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.belnofen.chatgpt.model.ForwardAppData

/**
 * Forwards a text to another app through the system share sheet.
 */
object AppUtils {

    /**
     * Opens the share sheet for content, with the installed apps among targets offered first;
     * onShown runs once the sheet has been asked for.
     */
    @JvmStatic
    fun forwardContent(content: String, targets: List<ForwardAppData.Target>, onShown: () -> Unit) {
        val activity: Activity? = ActivityUtils.getTopActivity()
        val context = activity ?: Utils.getApp()
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, content)
        val pm = context.packageManager
        val first = targets.filter { isInstalled(pm, it.packageName) }
            .map { Intent(send).setPackage(it.packageName) }
        val chooser = Intent.createChooser(send, "转发到")
        if (first.isNotEmpty()) chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, first.toTypedArray())
        if (activity == null) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
        onShown()
    }

    private fun isInstalled(pm: PackageManager, packageName: String): Boolean = try {
        pm.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
