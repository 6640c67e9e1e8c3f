/*
 * Inflates a fixed line layout into a CatSearchView that has no data to show; loadData does
 * nothing.
 */
package androidx.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.kpopmusic.kpopmusicplayer.R
import java.util.Objects

class VLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : CatSearchView(context, attrs, defStyleAttr) {

    init {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.layout_vline_view, this, false)
        addView(view)

        // The layout root must be a ConstraintLayout
        Objects.requireNonNull(view, "rootView")
        // The cast throws ClassCastException if the root of that layout changes type; its result
        // is not used.
        view as ConstraintLayout
    }

    override fun loadData(data: Any?) {

    }
}
