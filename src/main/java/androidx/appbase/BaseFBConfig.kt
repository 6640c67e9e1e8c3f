/*
 * Holds one config key constant, which @Keep preserves through shrinking.
 */
package androidx.appbase

import androidx.annotation.Keep

@Keep
open class BaseFBConfig {
    @Keep
    companion object {
        const val KEY_CATEGORY_CONTENT: String = "key_category_content"
    }
}
