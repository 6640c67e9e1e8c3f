/*
 * Wraps one SharedPreferences instance behind static getters and setters. initPrefsIfNeed must run
 * before any other call, because prefs is lateinit and reading it first throws
 * UninitializedPropertyAccessException. Writes go through apply, so a later get sees them at once
 * while the disk write finishes later.
 */
package androidx.core.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.Keep
import org.json.JSONArray

/**
 * The app's settings, kept in the preferences file named after the package (the file the web
 * bridge's user defaults use too).
 */
@Keep
object PrefsUtils {
    private lateinit var prefs: SharedPreferences
    /**
     * The context that opened prefs. It is compared by identity only to skip reopening.
     */
    private var owner: Context? = null

    /** Opens the settings of [context]'s application, unless they are open already. */
    @JvmStatic
    fun initPrefsIfNeed(context: Context) {
        // Another Context object of the same app passes this check and opens the same file again,
        // named by the package.
        if (owner !== context) {
            owner = context
            prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        }
    }

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    @JvmStatic
    fun getInt(key: String, defValue: Int): Int = prefs.getInt(key, defValue)

    @JvmStatic
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    @JvmStatic
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    @JvmStatic
    @JvmOverloads
    fun getString(key: String, defValue: String? = null): String? =
        try { prefs.getString(key, defValue) } catch (e: ClassCastException) { defValue }

    @JvmStatic
    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    /** The strings of the JSON array stored under [key]; empty when nothing is stored. */
    @JvmStatic
    fun getJSONArrayString(key: String): List<String> {
        // A missing key reads as the empty array. Stored text that is not a JSON array makes the
        // constructor throw JSONException.
        val array = JSONArray(prefs.getString(key, null) ?: "[]")
        // getString converts non-string elements, e.g. a stored [1,"a"] gives the list "1", "a".
        return List(array.length()) { array.getString(it) }
    }

    @JvmStatic
    fun putJSONArray(key: String, array: JSONArray) = putString(key, array.toString())
}
