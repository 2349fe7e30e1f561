/*
 * Wraps broadcast intents in one-shot, immutable PendingIntents and returns their IntentSenders,
 * either implicit by action or aimed at one receiver class with optional extras.
 */
package broadcast

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle

object BroadcastIntents {
    fun createBroadcastSender(context: Context, action: String): IntentSender {
        val intent = Intent(action)
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE).intentSender
    }

    fun createComponentSender(
        context: Context,
        action: String,
        clz: Class<*>,
        bundle: Bundle?
    ): IntentSender {
        val intent = Intent(action)
        intent.component = ComponentName(context, clz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        // Extras don't count when PendingIntents are matched, so a repeat call with the same
        // action, class and request code 0 reuses the token, and FLAG_UPDATE_CURRENT makes the
        // newest bundle replace the old extras.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE).intentSender
    }
}
