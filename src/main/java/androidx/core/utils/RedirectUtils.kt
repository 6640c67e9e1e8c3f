/*
 * Opens this app's store listing, found by its package name.
 */
package androidx.core.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object RedirectUtils {
    /** Opens the app's store page, in the store app when there is one, else in the browser. */
    @JvmStatic
    fun toPlayStore(context: Context) {
        val id = context.packageName
        try {
            // NEW_TASK lets a context that is not an activity start the screen. Without an app for
            // the market scheme, startActivity throws ActivityNotFoundException and the web
            // address is opened instead.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
