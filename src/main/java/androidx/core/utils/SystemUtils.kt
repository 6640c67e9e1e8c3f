/*
 * Gives the display height in pixels from the context's resources.
 */
package androidx.core.utils

import android.content.Context

object SystemUtils {
    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
