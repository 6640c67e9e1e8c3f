/*
 * Lists the playlists of one category in a two-column grid that loads page by page. onCreate reads
 * the category and type from the arguments and configures the adapter's load-more footer, and
 * onViewCreated fetches the first page through loadCategoryDetail. CategoryResponseListener writes
 * results back into playlists, playlistAdapter and isLoadingMore. Separate listener classes for
 * clicks, load-more, refresh and back are given this fragment and can reach that shared state
 * through its public fields.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.utils.PrefsUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import app.dialog.MusicBottomSheetFragment
import app.model.Category
import app.model.PlaylistModel
import app.request.CatDetailsRequest
import app.ui.adapter.PlaylistAdapter
import app.ui.binding.PlaylistBinding
import app.ui.decoration.GridSpacingDecoration
import com.kpopmusic.kpopmusicplayer.R

class PlaylistListFragment : MusicBottomSheetFragment() {

    companion object {

        const val DEFAULT_INT = 0
        // The response code indicates success
        const val SUCCESS_CODE = 0
    }

    lateinit var binding: PlaylistBinding

    @JvmField
    val playlists = ArrayList<PlaylistModel>()
    @JvmField
    val playlistAdapter = PlaylistAdapter(playlists)

    val categoryRequest = CatDetailsRequest()

    var category: Category = Category()
    var catType: String = "BRANDS"

    /**
     * Decides whether the next response appends (true) or replaces (false) the list; while it is
     * true, loadCategoryDetail keeps the refresh spinner off.
     */
    @JvmField
    var isLoadingMore = false
    /**
     * Sent unchanged as the page parameter; this class only ever sets it to 1.
     */
    @JvmField
    var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // A missing parcel falls back to an empty Category, whose id is still sent as cat_id.
            category = it.getParcelable<Category>("EXTRAS_CATEGORY_MODEL") ?: Category()
            catType = it.getString("EXTRAS_CAT_TYPE", "BRANDS")
        }

        playlistAdapter.setOnItemClickListener(PlaylistClickListener(this))

        playlistAdapter.loadMoreModule.apply {
            loadMoreView = LoadMoreViewFactory()
            // With auto load-more off, reaching the end of the list does not by itself fire
            // LoadMoreListener.
            isAutoLoadMore = false
            setOnLoadMoreListener(LoadMoreListener(this@PlaylistListFragment))
            isEnableLoadMore = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlaylistBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView, so binding is already initialised when loadCategoryDetail
        // touches the refresh layout.
        loadCategoryDetail()

        binding.backButton.setOnClickListener(PlaylistListCloseClickListener(this))
        binding.titleView.text = category.name

        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(
                GridSpacingDecoration(resources.getDimensionPixelOffset(R.dimen.space_16dp))
            )
            setHasFixedSize(true)
            adapter = playlistAdapter
        }

        binding.refreshLayout.apply {
            setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorAccent))
            setOnRefreshListener(PlaylistListRefreshListener(this@PlaylistListFragment))
        }
    }

    /**
     * Sends one CatDetailsRequest for the current page. The request object and its parameter map
     * are reused, so each call overwrites the previous values. It needs binding, so it must not
     * run before onCreateView.
     */
    fun loadCategoryDetail() {
        binding.refreshLayout.isRefreshing = !isLoadingMore

        val deviceToken = PrefsUtils.getString("PREFS_DEVICE_TOKEN", "") ?: ""

        categoryRequest.parameter["cat_type"] = catType
        categoryRequest.parameter["cat_id"] = category.id.toString()
        categoryRequest.parameter["device_token"] = deviceToken
        categoryRequest.parameter["page"] = page
        categoryRequest.request(CategoryResponseListener(this))
    }

    /**
     * Maps each load-more footer state to a child of layout_search_load_more_view; each looked-up
     * id has to exist in that layout.
     */
    class LoadMoreViewFactory : BaseLoadMoreView() {

        override fun getRootView(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_search_load_more_view, parent, false)
        }

        override fun getLoadingView(holder: BaseViewHolder): View {
            return holder.getView(R.id.load_more_loading_view)
        }

        override fun getLoadComplete(holder: BaseViewHolder): View {
            return holder.getView(R.id.load_more_load_complete_view)
        }

        override fun getLoadEndView(holder: BaseViewHolder): View {
            return holder.getView(R.id.load_more_load_end_view)
        }

        override fun getLoadFailView(holder: BaseViewHolder): View {
            return holder.getView(R.id.load_more_load_fail_view)
        }
    }
}
