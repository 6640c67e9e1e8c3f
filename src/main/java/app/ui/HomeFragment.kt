/*
 * Loads and shows the home sections. onCreateView binds the two required views by hand, and
 * onViewCreated registers the player-attached receiver, sends the first request through loadNews,
 * then wires the list and pull-to-refresh. onDestroyView removes the receiver. Every load, first
 * or swiped, goes through loadNews, which fills the reused HomeRequest and hands the answer to
 * HomeDataCallback along with this fragment. items is shared with newsAdapter, so the list shows
 * whatever that list holds once the adapter is notified.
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.utils.PrefsUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog.TrackPlaybackFragment
import app.model2.HomeSectionType
import app.request.HomeRequest
import app.ui.adapter.CategoryAdapter
import app.ui.binding.RefreshListBinding
import app.ui.decoration.BottomSpacingDecoration
import com.kpopmusic.kpopmusicplayer.R
import com.mediation.ads.AdManager

/**
 * Refreshable list of home sections. It adds bottom spacing when the player is attached and loads
 * an interstitial ad on each resume.
 */
class HomeFragment : TrackPlaybackFragment() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Set in onCreateView. onViewCreated, loadNews and the receiver all read it, so none of them
     * may run earlier.
     */
    lateinit var binding: RefreshListBinding

    /**
     * newsAdapter is built on this very list, so the rows follow changes made to items.
     */
    val items = ArrayList<HomeSectionType>()
    var newsAdapter = CategoryAdapter(items)

    /**
     * One request object serves every load, and loadNews overwrites its parameters each time.
     */
    val newsRequest = HomeRequest()

    // Broadcast receiver to handle player status changes
    val playerAttachReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "NOTIFY_PLAYER_ATTACHED") {
                val recyclerView = binding.recyclerView
                // Without this check, repeated attach broadcasts would stack a second spacing
                // decoration.
                if (BottomSpacingDecoration.isAddedTo(recyclerView)) return
                recyclerView.addItemDecoration(
                    BottomSpacingDecoration(recyclerView.resources.getDimensionPixelOffset(R.dimen.space_68dp))
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_category, container, false)

        // Bind the required views, failing with the id of the first missing one
        var missingId = R.id.rvCategory
        val recyclerView = root.findViewById<RecyclerView>(R.id.rvCategory)
        if (recyclerView != null) {
            // missingId moves forward before each lookup, so the error names the first view not
            // found. For example, with srlReload absent the message names srlReload.
            missingId = R.id.srlReload
            val refreshLayout = root.findViewById<SwipeRefreshLayout>(R.id.srlReload)
            if (refreshLayout != null) {
                // The layout root must be a ConstraintLayout, or the cast throws
                // ClassCastException.
                binding = RefreshListBinding(
                    root as ConstraintLayout,
                    recyclerView,
                    refreshLayout
                )

                return binding.rootView
            }
        }
        // Reached only when a lookup returned null.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // With no context the unregister is skipped.
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(playerAttachReceiver)
        }
        // The receiver reads binding, so it is taken off before the view that binding points at
        // goes away.
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        activity?.let {
            // AdManager.get() may return null, in which case no ad is loaded.
            AdManager.get()?.loadInterstitialAd(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered per view and paired with the unregister in onDestroyView, so at most one
        // registration exists at a time.
        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(
                playerAttachReceiver,
                IntentFilter("NOTIFY_PLAYER_ATTACHED")
            )
        }

        // The request is sent before the adapter is attached. The spinner covers the wait.
        loadNews()

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // With a fixed size, changes in the adapter's rows do not re-measure the RecyclerView
            // itself.
            setHasFixedSize(true)
            adapter = newsAdapter
        }
        // Shown by the adapter while items is empty.
        newsAdapter.setEmptyView(R.layout.layout_category_view_empty)

        binding.refreshLayout.apply {
            setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorAccent))
            // Each swipe calls loadNews again, which sends the same request with fresh parameters.
            setOnRefreshListener(HomeSectionsRefreshListener(this@HomeFragment))
        }
    }

    fun loadNews() {
        // The spinner is shown on every load, including the first one and each pull-to-refresh.
        binding.refreshLayout.isRefreshing = true

        // The ?: also turns a null from PrefsUtils into an empty token.
        val deviceToken = PrefsUtils.getString("PREFS_DEVICE_TOKEN", "") ?: ""

        // news_duration is fixed at 1 on every call.
        newsRequest.parameter["news_duration"] = 1
        newsRequest.parameter["device_token"] = deviceToken
        newsRequest.request(HomeDataCallback(this))
    }
}
