/*
 * Gives today's date with US-locale digits, and the current wall-clock time in milliseconds.
 */
package androidx.core.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateTimeUtils {
    /** Today's date as yyyy-MM-dd. */
    @JvmStatic
    fun getToday(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    @JvmStatic
    fun getCurrentTimeMillis(): Long = System.currentTimeMillis()
}
