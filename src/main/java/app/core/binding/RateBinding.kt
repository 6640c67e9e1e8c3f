/*
 * Inflates activity_rate and looks up its four views once, at construction, so callers reach them
 * as fields.
 */
package app.core.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.kpopmusic.kpopmusicplayer.R

/** The views of activity_rate. */
class RateBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Each lookup runs at construction. An id missing from the layout makes the non-null field
     * fail at once rather than at first use.
     */
    val itemBackground: View = rootView.findViewById(R.id.itemBackground)
    val tvTitle: TextView = rootView.findViewById(R.id.tvTitle)
    val tvMessage: TextView = rootView.findViewById(R.id.tvMessage)
    val ratingBar: RatingBar = rootView.findViewById(R.id.ratingBar)

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = RateBinding(inflater.inflate(R.layout.activity_rate, null, false))
    }
}
