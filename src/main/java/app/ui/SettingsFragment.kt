/*
 * Builds a fixed list of settings rows, shows it in a RecyclerView under an app bar, and adds
 * bottom space to the list when a local "NOTIFY_PLAYER_ATTACHED" broadcast arrives. onCreate fills
 * settingItems once per fragment instance and wraps them in a SettingAdapter whose clicks go to
 * SettingsItemClickListener. onCreateView inflates the layout and builds the binding by hand.
 * onViewCreated then registers the receiver and attaches the adapter, and onDestroyView
 * unregisters it. The binding is the state shared by the receiver and the view setup, so both need
 * onCreateView to have run first.
 */
package app.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.utils.PrefsUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.kpopmusic.kpopmusicplayer.R
import app.ui.adapter.SettingAdapter
import app.model2.HeaderModel
import app.model2.ViewTypedRow
import app.ui.binding.AppBarRecyclerBinding
import app.ui.decoration.BottomSpacingDecoration
import app.dialog.TrackPlaybackFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class SettingsFragment : TrackPlaybackFragment() {

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException, and both the receiver and onViewCreated read it.
     */
    lateinit var binding: AppBarRecyclerBinding

    /**
     * Filled once in onCreate, so a recreated view reuses the same rows rather than building new
     * ones; the adapter is built over this list.
     */
    val settingItems = ArrayList<ViewTypedRow<*>>()
    /**
     * Null until onCreate. The same adapter instance is handed to each new RecyclerView when the
     * view is recreated.
     */
    var settingsAdapter: SettingAdapter? = null

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    /**
     * Receives only "NOTIFY_PLAYER_ATTACHED" on the app-local broadcaster while registered between
     * onViewCreated and onDestroyView. Only the first delivery adds the decoration; later ones
     * find it there, so the space is not stacked.
     */
    val settingsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "NOTIFY_PLAYER_ATTACHED") {
                if (BottomSpacingDecoration.isAddedTo(binding.recyclerView)) return
                // getDimensionPixelOffset converts the dimension to whole pixels, dropping any
                // fraction.
                binding.recyclerView.apply { addItemDecoration(BottomSpacingDecoration(resources.getDimensionPixelOffset(R.dimen.space_68dp))) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment has no context here, no rows are added and the adapter below is built
        // over an empty list.
        context?.let { context ->
            settingItems.add(
                ViewTypedRow(
                    type = 4,
                    data = HeaderModel(
                        id = 8,
                        icon = R.drawable.ic_theme,
                        label = context.getString(R.string.theme),
                        description = PrefsUtils.getString("PREFS_THEME_NAME", context.getString(R.string.theme_auto))!!

                    )
                )
            )
            // Row ids do not follow list order: the first row has id 8, then 1 and 2, then 4 to 7;
            // no row here uses id 3.
            settingItems.add(
                ViewTypedRow(
                    type = 4,
                    data = HeaderModel(
                        id = 1,
                        icon = R.drawable.ic_subscription,
                        label = context.getString(R.string.subscription),
                        description = context.getString(R.string.subscription_description)
                    )
                )
            )
            settingItems.add(
                ViewTypedRow(
                    type = 4,
                    data = HeaderModel(
                        id = 2,
                        icon = R.drawable.ic_timer,
                        label = getString(R.string.sleep_timer),
                        description = getString(R.string.sleep_timer_description)
                    )
                )
            )
            // This row carries a plain string instead of a HeaderModel and sits between the three
            // type-4 rows and the four type-2 rows.
            settingItems.add(ViewTypedRow(5, "APP INFO"))
            settingItems.add(
                ViewTypedRow(
                    type = 2, data = HeaderModel(
                        id = 4,
                        icon = R.drawable.ic_rate,
                        label = context.getString(R.string.rate_review),
                        description = context.getString(R.string.rate_review_description)
                    )
                )
            )

            settingItems.add(
                ViewTypedRow(
                    type = 2, data = HeaderModel(
                        id = 5,
                        icon = R.drawable.ic_feedback,
                        label = context.getString(R.string.feedback),
                        description = context.getString(R.string.feedback_description)
                    )
                )
            )

            settingItems.add(
                ViewTypedRow(
                    type = 2, data = HeaderModel(
                        id = 6,
                        icon = R.drawable.ic_share,
                        label = context.getString(R.string.share_app),
                        description = context.getString(R.string.share_app_description)
                    )
                )
            )

            settingItems.add(
                ViewTypedRow(
                    type = 2, data = HeaderModel(
                        id = 7,
                        icon = R.drawable.ic_lock,
                        label = context.getString(R.string.policy_tou),
                        description = context.getString(R.string.policy_tou_description)
                    )
                )
            )
        }

        settingsAdapter = SettingAdapter(settingItems)
        settingsAdapter?.setOnItemClickListener(SettingsItemClickListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_setting, container, false)
        // missingId always holds the id of the view about to be looked up. For example, if appBar
        // is found but rvSetting is not, it is left at R.id.rvSetting and that name goes into the
        // exception.
        var missingId = R.id.appBar
        val appBar: AppBarLayout? = view.findViewById(R.id.appBar)
        if (appBar != null) {
            missingId = R.id.rvSetting
            val rvSetting: RecyclerView? = view.findViewById(R.id.rvSetting)
            if (rvSetting != null) {
                missingId = R.id.tvTitle
                val tvTitle: TextView? = view.findViewById(R.id.tvTitle)
                if (tvTitle != null) {
                    // Throws ClassCastException if the layout root is not a ConstraintLayout.
                    val root = view as ConstraintLayout
                    binding = AppBarRecyclerBinding(root, appBar, rvSetting, tvTitle)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // getResourceName gives the full "package:type/name" form of the id.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // The receiver is unregistered before super.onDestroyView. If the context is already null,
        // unregistering is skipped.
        context?.let { context ->
            LocalBroadcastManager.getInstance(context).unregisterReceiver(settingsReceiver)
        }
        super.onDestroyView()
    }

    /**
     * Registration happens on every view creation. onDestroyView is the only place shown that unregisters
     * the receiver.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The receiver is registered each time a view is created, before the adapter is set. This
        // is paired with the unregister in onDestroyView.
        context?.let { context ->
            LocalBroadcastManager.getInstance(context).registerReceiver(
                settingsReceiver, IntentFilter(
                    "NOTIFY_PLAYER_ATTACHED"
                )
            )
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // setHasFixedSize tells the RecyclerView that changes to the adapter's contents do not
            // change its own size, so it can skip a full layout pass on item changes.
            setHasFixedSize(true)
            adapter = settingsAdapter
        }
    }
}
