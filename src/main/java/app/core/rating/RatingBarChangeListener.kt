/*
 * Acts on star changes the user makes and then always closes the rating screen.
 */
package app.core.rating

import android.widget.RatingBar
import androidx.core.ratings.RateActivity
import androidx.core.utils.PrefsUtils
import androidx.core.utils.RedirectUtils

/**
 * The rating screen's stars: a rating above 3 records that the user rated and opens the store
 * page; any rating then closes the screen.
 */
class RatingBarChangeListener(private val activity: RateActivity) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        // Changes made from code, e.g. a rating set programmatically, are ignored.
        if (!fromUser) return
        // Strictly above 3: 4 or 5 stars record the rating and open the store, 3 or fewer only
        // close.
        if (rating > 3f) {
            PrefsUtils.putInt("PREFS_RATE_IS_CLICKED", 1)
            PrefsUtils.putInt("PREFS_RATE_COUNTER", 0)
            RedirectUtils.toPlayStore(activity)
        }
        activity.finish()
    }
}
