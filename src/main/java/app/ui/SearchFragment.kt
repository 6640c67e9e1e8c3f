/*
 * Runs a search screen: a text box with a suggestion dropdown, a result list that opens with
 * recent-search rows, pull-to-refresh, tap-driven load-more and voice input. Voice results and
 * history broadcasts put a query into the box and pass it to searchText, which updates the shared
 * searchRequest and hands the reply to RecentSearchResponseListener. The items list backs
 * searchAdapter, and the receivers edit or notify rows by position. binding is set in onCreateView
 * and must exist before onViewCreated or any receiver uses it.
 */
package app.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.utils.PrefsUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kpopmusic.kpopmusicplayer.R
import com.mediation.ads.AdManager
import app.dialog.TrackPlaybackFragment
import app.model.TrackModel
import app.model2.ViewTypedEntry
import app.request.SearchRequest
import app.request.SuggestTask
import app.ui.adapter.SearchResultAdapter
import app.ui.adapter.SuggestionAdapter
import app.ui.binding.SearchResultsBinding
import app.ui.decoration.BottomSpacingDecoration
import app.ui.decoration.FirstItemPaddingDecoration
import java.util.ArrayList

class SearchFragment : TrackPlaybackFragment() {

    lateinit var binding: SearchResultsBinding
    /**
     * Rows handed to searchAdapter, both at construction and through setNewData. The receivers
     * index into this list and notify the adapter at the same positions, so its order must match
     * the adapter's rows.
     */
    val items: ArrayList<ViewTypedEntry> = ArrayList()

    val searchAdapter = SearchResultAdapter(items)
    lateinit var suggestionAdapter: SuggestionAdapter

    @JvmField
    val results = ArrayList<TrackModel>()
    val searchRequest = SearchRequest()
    @JvmField
    var suggestTask: SuggestTask? = null
    @JvmField
    var isLoadMore: Boolean = false

    val playerAttachedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("NOTIFY_PLAYER_ATTACHED" == intent.action) {
                // This broadcast can arrive more than once per view, and the check stops a second
                // bottom gap from stacking on the first.
                if (BottomSpacingDecoration.isAddedTo(binding.resultsList)) return
                binding.resultsList.addItemDecoration(BottomSpacingDecoration(
                        binding.resultsList.resources.getDimensionPixelOffset(R.dimen.space_68dp)))
            }
        }
    }

    val countryChangedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("NOTIFY_COUNTRY_CHANGED" == intent.action) {
                val size = items.size
                if (size > 0) {
                    // Only the first row with viewType 3 is redrawn, because the return ends the
                    // loop at that match. If no row has that type, nothing is notified.
                    for (idx in 0 until size) {
                        val item = items[idx]
                        if (item.viewType == 3) {
                            searchAdapter.notifyItemChanged(idx)
                            return
                        }
                    }
                }
            }
        }
    }

    val searchHistoryReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("NOTIFY_SEARCH_HISTORY_CHANGED" == intent.action) {
                // A missing size extra reads as -1 and means the broadcast carries a query to run
                // again. Any other value is the new history size.
                val size = intent.getIntExtra("EXTRAS_SEARCH_HISTORY_SIZE", -1)
                if (size == -1) {
                    val query = intent.getStringExtra("EXTRAS_SEARCH_HISTORY_QUERY")
                    if (!query.isNullOrEmpty()) {
                        binding.searchInput.setText(query)
                        binding.searchInput.dismissDropDown()
                        isLoadMore = false
                        searchText(query)
                    }
                } else {
                    if (size == 0) {
                        // history cleared: drop its two leading rows
                        items.removeAt(0)
                        items.removeAt(0)
                        searchAdapter.notifyItemRangeRemoved(0, 2)
                    } else {
                        // Index 1 holds the viewType 1 row that loadRecentSearches adds for a
                        // non-empty history.
                        searchAdapter.notifyItemChanged(1)
                    }
                }
            }
        }
    }

    /**
     * This is a field initializer, so the launcher is registered while the fragment is
     * constructed, before the lifecycle step after which registration is refused. The data!!
     * throws if RESULT_OK arrives without an intent.
     */
    val speechLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: ArrayList<String>? = result.data!!.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (data != null && data.size > 0) {
                // Only the first recognition candidate is used. It is lowercased for both the box
                // and the search, so the two match.
                val text = data[0]
                if (!text.isNullOrEmpty()) {
                    binding.searchInput.setText(text.lowercase())
                    binding.searchInput.dismissDropDown()
                    isLoadMore = false
                    searchText(text.lowercase())
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        searchAdapter.addChildClickViewIds(R.id.ivMore)
        searchAdapter.onItemChildClickListener = SearchItemMenuListener(this)
        searchAdapter.onItemClickListener = SearchItemClickListener(this)
        searchAdapter.loadMoreModule.loadMoreView = SearchLoadMoreView()
        // With auto load off, reaching the end of the list does not start a load by itself.
        searchAdapter.loadMoreModule.isAutoLoadMore = false
        searchAdapter.loadMoreModule.apply {
            setOnLoadMoreListener(SearchQueryListener(this@SearchFragment))
            isEnableLoadMore = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchResultsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        context?.apply {
            // Mirrors the registrations in onViewCreated, so each view lifetime adds and removes
            // the same three receivers.
            val manager = LocalBroadcastManager.getInstance(this)
            manager.unregisterReceiver(playerAttachedReceiver)
            manager.unregisterReceiver(countryChangedReceiver)
            manager.unregisterReceiver(searchHistoryReceiver)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        activity?.apply {
            AdManager.get()?.loadInterstitialAd(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Rebuilds items before the adapter is attached to the list below.
        loadRecentSearches()
        context?.apply {
            LocalBroadcastManager.getInstance(this).apply {
                registerReceiver(playerAttachedReceiver, IntentFilter("NOTIFY_PLAYER_ATTACHED"))
                registerReceiver(countryChangedReceiver, IntentFilter("NOTIFY_COUNTRY_CHANGED"))
                registerReceiver(searchHistoryReceiver, IntentFilter("NOTIFY_SEARCH_HISTORY_CHANGED"))
            }
        }
        binding.clearButton.setOnClickListener(ClearSearchClickListener(this))
        binding.micButton.setOnClickListener(VoiceClickListener(this))
        suggestionAdapter = SuggestionAdapter(requireContext())
        binding.searchInput.apply {
            setAdapter(suggestionAdapter)
            addTextChangedListener(SearchTextWatcher(this@SearchFragment))
            setOnEditorActionListener(SearchEditorActionListener(this@SearchFragment))
            onItemClickListener = SuggestionItemClickListener(this@SearchFragment)
        }
        binding.refreshLayout.apply {
            context?.let { ctx ->
                setColorSchemeColors(ContextCompat.getColor(ctx, R.color.colorAccent))
            }
            setOnRefreshListener(SearchRefreshListener(this@SearchFragment))
        }
        binding.resultsList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            addItemDecoration(FirstItemPaddingDecoration())
            adapter = searchAdapter
        }
        // Set once the list has its adapter. The layout is the adapter's empty-state view.
        searchAdapter.setEmptyView(R.layout.layout_search_empty_view)
    }

    fun searchText(newText: String) {
        // For a blank query, any spinner is stopped and a pending load-more is ended, so neither
        // stays stuck in its loading state.
        if (newText.trim().isNotEmpty()) {
            activity?.apply {
                AdManager.get()?.showInterstitialAd(this)
            }
            binding.refreshLayout.isRefreshing = (!isLoadMore)
            // A new query, or an empty stored one, clears the cursor so paging starts over.
            // Repeating the same query keeps the cursor and continues from it: with query "abc"
            // and a stored cursor, searching "abc" again asks for the next page.
            if (newText != searchRequest.query || searchRequest.query.isEmpty()) {
                searchRequest.query = newText
                searchRequest.cursor = null
            }
            // The query parameter is set on every call, including repeats that keep the cursor.
            searchRequest.parameter["query"] = newText
            searchRequest.request(RecentSearchResponseListener(this, newText))
        } else {
            binding.refreshLayout.isRefreshing = false
            if (LoadMoreStatus.Loading == searchAdapter.loadMoreModule.loadMoreStatus) {
                searchAdapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    fun loadRecentSearches() {
        val history = PrefsUtils.getJSONArrayString("PREFS_RECENTLY_SEARCH").toMutableList()
        // Clearing first keeps repeat calls from stacking rows.
        if (items.isNotEmpty()) items.clear()
        if (history.size > 0) {
            // Gives history a viewType 5 row followed by a viewType 1 row. With three saved
            // queries items becomes [5, 1, 5]; with none it is just [5]. searchHistoryReceiver
            // depends on these positions.
            items.add(ViewTypedEntry(5, ""))
            items.add(ViewTypedEntry(1, ""))
        }
        items.add(ViewTypedEntry(5, ""))
        searchAdapter.setNewData(items)
    }

    /**
     * Maps each load-more state to its child view inside layout_search_load_more_view; the adapter
     * shows whichever one matches the current status.
     */
    class SearchLoadMoreView : BaseLoadMoreView() {
        override fun getRootView(viewGroup: ViewGroup) = LayoutInflater.from(viewGroup.context).inflate(
                R.layout.layout_search_load_more_view, viewGroup, false)

        override fun getLoadingView(holder: BaseViewHolder) = holder.getView<View>(R.id.load_more_loading_view)

        override fun getLoadComplete(holder: BaseViewHolder) = holder.getView<View>(R.id.load_more_load_complete_view)

        override fun getLoadEndView(holder: BaseViewHolder) = holder.getView<View>(R.id.load_more_load_end_view)

        override fun getLoadFailView(holder: BaseViewHolder) = holder.getView<View>(R.id.load_more_load_fail_view)
    }

    companion object {
        const val initialPosition: Int = 0
    }
}
