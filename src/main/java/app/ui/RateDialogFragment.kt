/*
 * Builds a rating dialog. onCreateView inflates RatingItemBinding and keeps it in binding.
 * onViewCreated then gives the bottom layout, content layout, rating bar, rate button and later
 * button their listeners, passing this fragment to all but the content layout's shared instance.
 * The rate button starts disabled, and each view creation stores the current time under
 * PREFS_RATE_TRACKING_DATE.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.utils.DateTimeUtils
import androidx.core.utils.PrefsUtils
import app.dialog.MusicDialogFragment
import app.ui.binding.RatingItemBinding
import com.kpopmusic.kpopmusicplayer.R

class RateDialogFragment : MusicDialogFragment() {

    /**
     * Assigned only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RatingItemBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment framework adds the returned root to
        // container itself.
        binding = RatingItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs after onCreateView, so binding is set. This class never re-enables rateView, and the
     * tracking timestamp is rewritten on every view recreation, such as after a rotation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // View:
        binding.bottomLayout.setOnClickListener(RateDismissClickListener(this))

        // Content:
        binding.contentLayout.setOnClickListener(
                NoOpClickListener.INSTANCE
        )

        // Rating bar:
        binding.ratingBar.apply {

            // Listener:
            onRatingBarChangeListener = RatingChangeListener(this@RateDialogFragment)

        }

        // Rating view:
        binding.rateView.apply {

            // Disable:
            isEnabled = false

            // Background:
            backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.tintColorSecondary)

            // Listener:
            setOnClickListener(RateAppClickListener(this@RateDialogFragment))

        }

        // Close title:
        binding.laterView.setOnClickListener(CloseButtonClickListener(this))

        // Tracking date:
        PrefsUtils.putLong("PREFS_RATE_TRACKING_DATE", DateTimeUtils.getCurrentTimeMillis())

    }


    companion object {
        const val INITIAL_RATING_STATE = 0
    }
}
