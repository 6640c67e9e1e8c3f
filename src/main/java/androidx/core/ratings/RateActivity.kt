/*
 * Shows a rating screen with a fade in and a fade out. onCreate reads the intent extras. A
 * non-zero layout id is shown as given; otherwise the bound default layout is styled from extras
 * for background colour, corner radius, title and message. Whichever layout is shown, a RatingBar
 * with id ratingBar, if it has one, gets a RatingBarChangeListener that holds this activity.
 */
package androidx.core.ratings

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.RatingBar

import androidx.core.base.BaseActivity

import app.core.binding.RateBinding
import app.core.rating.RatingBarChangeListener

import com.kpopmusic.kpopmusicplayer.R

class RateActivity : BaseActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var binding: RateBinding
    private var layoutResId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RateBinding.inflate(layoutInflater)
        // With no extras at all, layoutResId stays 0 and the bound layout is shown unstyled.
        val extras = intent?.extras
        if (extras != null) {
            layoutResId = extras.getInt("EXTRAS_RATE_LAYOUT_RES_ID", 0)
            // Styling runs only when no layout id was passed. If the extra names activity_rate
            // itself, the bound root is shown but every styling step is skipped.
            if (layoutResId == 0) {
                layoutResId = R.layout.activity_rate
                val backgroundColor: Int = extras.getInt("EXTRAS_RATE_BACKGROUND_COLOR")
                val backgroundRadius = extras.getInt("EXTRAS_RATE_RADIUS", 0)
                val titleText = extras.getString("EXTRAS_RATE_TITLE", "")
                val messageText = extras.getString("EXTRAS_RATE_MESSAGE", "")

                // The shape starts white with square corners. A colour extra of 0, or a radius of
                // 0 or less, keeps those defaults; a radius of 12 gives corners of 12f pixels.
                val backgroundShape: GradientDrawable = GradientDrawable()
                backgroundShape.setColor(Color.WHITE)
                backgroundShape.cornerRadius = 0f
                if (backgroundColor != 0) {
                    backgroundShape.setColor(backgroundColor)
                }
                if (backgroundRadius > 0) {
                    backgroundShape.cornerRadius = backgroundRadius.toFloat()
                }
                binding.itemBackground.background = backgroundShape
                if (titleText.isNotEmpty()) {
                    binding.tvTitle.text = titleText
                }
                else {
                    binding.tvTitle.visibility = View.GONE
                }
                // An empty message falls back to rate_desc formatted with app_name, while an empty
                // title hides the title view instead.
                if (messageText.isNotEmpty()) {
                    binding.tvMessage.text = messageText
                }
                else {
                    binding.tvMessage.text = getString(R.string.rate_desc, getString(R.string.app_name))
                }
            }
        }

        // The default layout is the bound one; a custom layout is shown as given
        if (layoutResId == 0 || layoutResId == R.layout.activity_rate) {
            setContentView(binding.root)
        }
        else {
            setContentView(layoutResId)
        }
        findViewById<RatingBar>(R.id.ratingBar)?.onRatingBarChangeListener = RatingBarChangeListener(this)

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
