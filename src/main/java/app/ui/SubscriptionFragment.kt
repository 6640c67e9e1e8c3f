/*
 * Presents a bottom sheet with subscription plan buttons, feature rows and a continue button.
 * onCreateView inflates the layout and builds SubscriptionBinding by hand, throwing if any
 * required view is absent. onViewCreated makes sure the SubscriptionData singleton exists and
 * fills foreverLabel from resources when a context is available. It then hands this fragment to
 * five click-listener classes for back, continue and the three plan buttons.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.customview.ButtonSubsView
import com.kpopmusic.kpopmusicplayer.R
import app.dialog.MusicBottomSheetFragment
import app.ui.binding.SubscriptionBinding
import base.billing.data.SubscriptionData

class SubscriptionFragment : MusicBottomSheetFragment() {

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    /**
     * Assigned only in onCreateView; onViewCreated reads it to attach the click listeners.
     */
    lateinit var binding: SubscriptionBinding
    @JvmField
    var foreverLabel: String = ""
    @JvmField
    var priceLabel: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_subscription, container, false)
        // missingId follows the lookups in order, so the exception names the first missing view.
        // For example, if only tvPolicy1 is absent, it ends as R.id.tvPolicy1.
        var missingId = R.id.btn1Month
        val btn1Month: ButtonSubsView? = view.findViewById(R.id.btn1Month)
        if (btn1Month != null) {
            missingId = R.id.btn6Month
            val btn6Month: ButtonSubsView? = view.findViewById(R.id.btn6Month)
            if (btn6Month != null) {
                missingId = R.id.btnForever
                val btnForever: ButtonSubsView? = view.findViewById(R.id.btnForever)
                if (btnForever != null) {
                    missingId = R.id.ivBack
                    val ivBack: ImageView? = view.findViewById(R.id.ivBack)
                    if (ivBack != null) {
                        missingId = R.id.ivFeature1
                        val ivFeature1: ImageView? = view.findViewById(R.id.ivFeature1)
                        if (ivFeature1 != null) {
                            missingId = R.id.ivFeature2
                            val ivFeature2: ImageView? = view.findViewById(R.id.ivFeature2)
                            if (ivFeature2 != null) {
                                missingId = R.id.ivFeature3
                                val ivFeature3: ImageView? = view.findViewById(R.id.ivFeature3)
                                if (ivFeature3 != null) {
                                    missingId = R.id.tvContinue
                                    val tvContinue: TextView? = view.findViewById(R.id.tvContinue)
                                    if (tvContinue != null) {
                                        missingId = R.id.tvFeature1
                                        val tvFeature1: TextView? = view.findViewById(R.id.tvFeature1)
                                        if (tvFeature1 != null) {
                                            missingId = R.id.tvFeature2
                                            val tvFeature2: TextView? = view.findViewById(R.id.tvFeature2)
                                            if (tvFeature2 != null) {
                                                missingId = R.id.tvFeature3
                                                val tvFeature3: TextView? = view.findViewById(R.id.tvFeature3)
                                                if (tvFeature3 != null) {
                                                    missingId = R.id.tvPolicy1
                                                    val tvPolicy1: TextView? = view.findViewById(R.id.tvPolicy1)
                                                    if (tvPolicy1 != null) {
                                                        missingId = R.id.tvTitle
                                                        val tvTitle: TextView? = view.findViewById(R.id.tvTitle)
                                                        if (tvTitle != null) {
                                                            // Throws ClassCastException if the root of
                                                            // fragment_subscription is not a NestedScrollView.
                                                            val root = view as NestedScrollView
                                                            binding = SubscriptionBinding(
                                                                root,
                                                                btn1Month, btn6Month, btnForever, ivBack, ivFeature1, ivFeature2, ivFeature3,
                                                                tvContinue, tvFeature1, tvFeature2, tvFeature3, tvPolicy1, tvTitle
                                                            )
                                                            return root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // getResourceName returns the "package:id/name" form used in the message.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When there is no context, this whole block is skipped: foreverLabel stays empty and
        // SubscriptionData is not created here.
        context?.let { context ->
            if (SubscriptionData.instance == null) {
                // Creates the shared SubscriptionData only when none exists, so an existing
                // instance and its data are kept.
                SubscriptionData.instance = SubscriptionData()
            }
            SubscriptionData.instance?.let { it.priceText.length }
            if (SubscriptionData.instance == null) {
                SubscriptionData.instance = SubscriptionData()
            }
            SubscriptionData.instance?.let { it.planList.size }
            // Read from string resources on every view creation.
            foreverLabel = context.getString(R.string.subs_forever)
        }

        // Each listener gets this fragment. They are attached after foreverLabel is set, so a
        // handler that reads it sees the resource text whenever a context was present.
        binding.backButton.setOnClickListener(SubscriptionCloseClickListener(this))
        binding.continueButton.setOnClickListener(SubscriptionCheckClickListener(this))
        binding.oneMonthButton.setOnClickListener(OneMonthSubscriptionClickListener(this))
        binding.foreverButton.setOnClickListener(ForeverSubscriptionClickListener(this))
        binding.sixMonthButton.setOnClickListener(SixMonthSubscriptionClickListener(this))
    }
}
