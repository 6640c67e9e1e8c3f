/*
 * Converts between JSON text and plain Kotlin maps and lists. It also URL-encodes text as UTF-8
 * and reads typed values out of parsed maps, with a fallback.
 */
package common.util

import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder

object JsonUtils {
    /**
     * Uses form encoding: a space becomes +, and characters other than letters, digits and a few
     * marks become percent escapes of their UTF-8 bytes.
     */
    @JvmStatic
    fun encode(text: String): String = URLEncoder.encode(text, "UTF-8")

    /**
     * A String comes back quoted and escaped as a JSON string. A null value gives the text null,
     * and other values give their toString.
     */
    @JvmStatic
    fun toJson(value: Any?): String = when (value) {
        is Map<*, *> -> JSONObject(value).toString()
        is Collection<*> -> JSONArray(value).toString()
        is String -> JSONObject.quote(value)
        else -> value.toString()
    }

    /** The JSON object [json] as maps and lists; null when it is not a JSON object. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun parseMap(json: String?): Map<String, Any>? =
        try { plain(JSONObject(json!!)) as Map<String, Any> } catch (e: Exception) { null }

    /**
     * Walks the tree recursively, so nested objects become HashMaps and arrays become ArrayLists
     * at every depth.
     */
    private fun plain(value: Any?): Any? = when (value) {
        is JSONObject -> value.keys().asSequence().associateWithTo(HashMap()) { plain(value.get(it)) }
        is JSONArray -> (0 until value.length()).mapTo(ArrayList()) { plain(value.get(it)) }
        // The JSON null marker becomes Kotlin null, so value later falls back to its default for
        // it, just as for a missing key.
        JSONObject.NULL -> null
        else -> value
    }

    /** The value under [key], or [default] when it is missing or null. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> value(map: Map<String?, Any?>?, key: String, default: T): T = map?.get(key) as? T ?: default
}
