/*
 * Returns an empty string for every input, and neither argument is read.
 */
package androidx.core.utils

/**
 * The hidden addresses stay hidden: this build holds no way to decode them, so every value
 * decodes to nothing.
 */
object CryptUtils {
    @JvmStatic
    fun decrypt(data: String, key: String): String = ""
}
