/*
 * Accessibility service that records each foreground window change as a package name and class
 * name pair in the history window's list. Events that lack either value are ignored. Any exception
 * raised while handling an event is caught and printed, so one bad event does not end the callback
 * with an error. The companion instance holds the connected service between onServiceConnected and
 * onUnbind.
 */
package com.galravan.tools.service

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.view.accessibility.AccessibilityEvent
import com.galravan.tools.entity.HistoryBean
import com.galravan.tools.manager.HistoryWindowManager
import luyao.util.ktx.ext.LogExtKt

class EventMonitorService : AccessibilityService() {

    companion object {
        /**
         * Null before the service connects and again after it unbinds.
         */
        var instance: EventMonitorService? = null
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent) {
        try {
            // Both values are turned into strings below, so events missing either one are dropped
            // first.
            if (event.packageName == null || event.className == null) {
                return
            }
            // Only window-state changes are recorded. Every other event type falls through with no
            // effect.
            if (event.eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
                val  currentAppPackageName = event.packageName.toString()
                val currentActivityName = event.className.toString()
                val text = "$currentAppPackageName$\n$currentActivityName"
                // This text is only logged and is not stored in the history entry.
                LogExtKt.logi(text, "box")
                val historyBean = HistoryBean(currentAppPackageName, currentActivityName)
                // Works even when the floating window has not been built, because the adapter
                // exists on its own.
                HistoryWindowManager.addHistory(historyBean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onInterrupt() {
    }

    override fun onServiceConnected() {
        LogExtKt.logi("onServiceConnected", "box")
        // Published before the super call, so it is already set while the base class handles the
        // connection.
        instance = this
        super.onServiceConnected()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        LogExtKt.logi("onUnbind", "box")
        // Cleared before the super call, so nothing reaches the unbinding service through
        // instance.
        instance = null
        return super.onUnbind(intent)
    }

}
