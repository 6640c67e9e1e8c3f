/*
 * Sends an in-process broadcast with the given action, optionally copying a bundle's extras onto
 * the intent, through LocalBroadcastManager. Each overload returns what sendBroadcast returns:
 * true when at least one registered receiver matched.
 */
package androidx.core.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.annotation.Keep
import androidx.localbroadcastmanager.content.LocalBroadcastManager

@Keep
object NotifyUtils {
    @JvmStatic
    fun sendNotify(context: Context, action: String): Boolean {
        val intent: Intent = Intent(action)
        return LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    @JvmStatic
    fun sendNotify(context: Context, action: String, bundle: Bundle): Boolean {
        val intent: Intent = Intent(action)
        intent.putExtras(bundle)
        return LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
