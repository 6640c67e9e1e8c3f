/*
 * An abstract ConstraintLayout base whose subclasses implement loadData to show a value of any
 * type, null included. @Keep keeps shrinking tools from removing it.
 */
package androidx.customview

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout

@Keep
abstract class CatSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    abstract fun loadData(data: Any?)
}
