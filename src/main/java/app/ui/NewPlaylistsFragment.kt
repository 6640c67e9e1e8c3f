/*
 * Pages through one category of playlists in a bottom sheet grid. onCreate reads the category and
 * sets up the adapter's click listener and load-more module, and onCreateView inflates
 * PlaylistBinding. onViewCreated sends the first load before wiring the back button, title, grid
 * and pull-to-refresh. Every load goes through loadPlaylists, which fills the reused
 * NewPlaylistsRequest with the device token and page. page and isLoadingMore are public @JvmField
 * fields, open to the listeners and the callback that hold this fragment.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.utils.PrefsUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MusicBottomSheetFragment
import app.model.PlaylistModel
import app.request.NewPlaylistsRequest
import app.ui.adapter.PlaylistAdapter
import app.ui.binding.PlaylistBinding
import app.ui.decoration.GridSpacingDecoration
import com.kpopmusic.kpopmusicplayer.R

/**
 * Bottom sheet showing playlists in a two-column grid. Pages are appended to playlists, and the
 * adapter is built on that same list.
 */
class NewPlaylistsFragment : MusicBottomSheetFragment() {

    /**
     * Assigned in onCreateView. Callbacks that touch binding before that throw
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PlaylistBinding

    // List: ArrayList
    @JvmField
    val playlists: ArrayList<PlaylistModel> = arrayListOf()

    // Adapter: Playlist
    val adapter: PlaylistAdapter = PlaylistAdapter(playlists)

    // API:
    val playlistApi: NewPlaylistsRequest = NewPlaylistsRequest()

    // Category type:
    var catType: String = "PLAYLISTS"

    // LOAD MORE:
    @JvmField
    var isLoadingMore: Boolean = false

    // Request page:
    @JvmField
    var page: Int = 1

    /**
     * Runs before onViewCreated, which relies on binding being set. The sheet's view is the
     * inflated root, not attached to container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflater:
        binding = PlaylistBinding.inflate(inflater, container, false)

        // Root view:
        return binding.root
    }

    /**
     * loadPlaylists reads binding.refreshLayout, so it can only run once onCreateView has set
     * binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The first load runs here, before the adapter is attached, and turns the spinner on
        // through binding. The grid has two columns spaced 16dp apart by GridSpacingDecoration.
        // The fixed-size flag and the adapter are set in a second apply on the same RecyclerView,
        // so both blocks configure one view. Each view comes with a new RecyclerView, so the
        // decoration is added once per view.
        super.onViewCreated(view, savedInstanceState)

        // Load playlists:
        loadPlaylists()

        // Back button:
        binding.backButton.setOnClickListener(
                NewPlaylistsCloseClickListener(this)
        )

        // Title:
        binding.titleView.text = catType

        // Recycler view:
        binding.recyclerView.apply {

            // Layout manager:
            layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)

            // Decoration:
            addItemDecoration(
                    GridSpacingDecoration(
                            resources.getDimensionPixelOffset(R.dimen.space_16dp)
                    )
            )

        }

        // Recycler view:
        binding.recyclerView.apply {

            // Fixed
            setHasFixedSize(true)

            // Adapter:
            adapter = this@NewPlaylistsFragment.adapter

        }

        // Swipe refresh layout:
        binding.refreshLayout.apply {

            // Colors:
            setColorSchemeColors(
                    ContextCompat.getColor(requireContext(), R.color.colorAccent)
            )

            // Listener:
            setOnRefreshListener(
                    RefreshListener(this@NewPlaylistsFragment)
            )

        }

    }

    /**
     * Runs before onCreateView, so catType and the load-more setup are ready before the title is
     * set and the adapter is attached. With arguments present but no key, catType becomes
     * "BRANDS". With no arguments, it stays "PLAYLISTS". Load-more does not fire while the first
     * page doesn't fill the list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Bundle.getString with a default also returns "BRANDS" when EXTRAS_CAT_TYPE is mapped to
        // null. The adapter is set up once per fragment, so a recreated view reuses the same
        // listener and load-more module. PlaylistLoadMoreView is set before the load-more listener
        // is attached and before load-more is enabled.
        super.onCreate(savedInstanceState)

        // Arguments
        arguments?.let { args ->

            // Cat type:
            catType = args.getString("EXTRAS_CAT_TYPE", "BRANDS")

        }

        // Adapter:
        adapter.apply {

            // Click:
            setOnItemClickListener(
                    PlaylistItemClickListener(this@NewPlaylistsFragment)
            )

            // View: Load more
            loadMoreModule.loadMoreView = (
                    PlaylistLoadMoreView()
            )

            // If fully loaded:
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false

            // Listener:
            loadMoreModule.setOnLoadMoreListener(
                    NextPageListener(this@NewPlaylistsFragment)
            )

            // Initial:
            loadMoreModule.isEnableLoadMore = true

        }

    }

    /**
     * The spinner shows only when isLoadingMore is false, i.e. on first load or refresh. page is
     * sent as is, so callers set page and isLoadingMore before calling. The result is handled by
     * PlaylistLoadCallback.
     */
    fun loadPlaylists() {

        // Refresh layout:
        binding.refreshLayout.isRefreshing = !isLoadingMore

        // API:
        playlistApi.apply {

            // Parameter: device token
            parameter["device_token"] = PrefsUtils.getString("PREFS_DEVICE_TOKEN", "") ?: ""

            // Parameter: page
            parameter["page"] = page

            // Request:
            request(
                    PlaylistLoadCallback(this@NewPlaylistsFragment)
            )

        }
    }


    companion object {
        const val INITIAL_OFFSET = 0
    }
}
