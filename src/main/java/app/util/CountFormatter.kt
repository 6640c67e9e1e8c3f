/*
 * Below 1_000 the count is shown as is. Larger counts are divided by the matching power of a
 * thousand.
 */
package app.util

import java.util.Locale

/** Short counts for lists: 950, 1.2K, 3.4M, 1.1B. */
object CountFormatter {
    @JvmStatic
    fun format(count: Long): String = when {
        count < 1_000 -> count.toString()
        count < 1_000_000 -> short(count / 1_000.0, "K")
        count < 1_000_000_000 -> short(count / 1_000_000.0, "M")
        else -> short(count / 1_000_000_000.0, "B")
    }

    /**
     * Uses one decimal in US format and drops a trailing .0, so 1_240 gives 1.2K and 2_000_000
     * gives 2M.
     */
    private fun short(value: Double, unit: String): String =
        String.format(Locale.US, "%.1f", value).removeSuffix(".0") + unit
}
