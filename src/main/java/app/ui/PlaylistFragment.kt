/*
 * A bottom sheet that lists a playlist's tracks, loaded page by page through
 * PlaylistDetailsRequest. onCreate reads the playlist from the arguments and sets up the adapter's
 * click listeners and load-more module. onViewCreated starts the first load and configures the
 * list and the refresh layout. loadSongs sends the current page, the playlist id and the stored
 * device token. page and isLoading are shared state that loadSongs reads.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.utils.PrefsUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.MusicBottomSheetFragment
import app.model.PlaylistModel
import app.model.TrackModel
import app.request.PlaylistDetailsRequest
import app.ui.adapter.CategoryDetailAdapter
import app.ui.binding.CategoryDetailBinding
import app.ui.decoration.BottomSpacingDecoration
import com.kpopmusic.kpopmusicplayer.R

class PlaylistFragment : MusicBottomSheetFragment() {
    /**
     * Stays an empty model when no arguments arrive.
     */
    var playlist = PlaylistModel()
    @JvmField
    val songs = ArrayList<TrackModel>()
    val adapter = CategoryDetailAdapter(songs)
    @JvmField
    var isLoading = false
    @JvmField
    var page = 1
    val request = PlaylistDetailsRequest()
	lateinit var binding: CategoryDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        arguments?.let {
            // A missing key also falls back to an empty PlaylistModel.
            playlist = it.getParcelable("EXTRAS_PLAYLIST_MODEL") ?: PlaylistModel()
        }

        adapter.apply {
            addChildClickViewIds(R.id.ivMore)
	        setOnItemChildClickListener(MusicItemMenuListener(this@PlaylistFragment))
	        setOnItemClickListener(PlaylistTrackClickListener(this@PlaylistFragment))
            loadMoreModule.apply {
	            loadMoreView = PlaylistLoadMoreView()
                // Tapping the end footer does not start another load.
                enableLoadMoreEndClick = false
	            setOnLoadMoreListener(PageLoadListener(this@PlaylistFragment))
                isEnableLoadMore = true
            }
        }
    }

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        CategoryDetailBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the response listener once the view and its binding are gone.
        request.responseListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the refresh layout is touched here, so it is safe to call before the list gets its
        // adapter.
        loadSongs()

        binding.backButton.setOnClickListener(PlaylistCloseClickListener(this))
		binding.titleView.text = playlist.name
		
	    binding.recyclerView.apply {
		    layoutManager = LinearLayoutManager(context)
		    val spacing = resources.getDimensionPixelOffset(R.dimen.space_32dp)
		    addItemDecoration(BottomSpacingDecoration(spacing))
		    setHasFixedSize(true)
		    adapter = this@PlaylistFragment.adapter
	    }
	
	    binding.refreshLayout.apply {
		    setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorAccent))
		    setOnRefreshListener(PlaylistRefreshListener(this@PlaylistFragment))
	    }
    }

	fun loadSongs() {
        // For example, isLoading false gives isRefreshing true; during a load-more the pull
        // spinner stays hidden.
        binding.refreshLayout.isRefreshing = !isLoading

        // A null preference becomes an empty token.
        val curDeviceToken = PrefsUtils.getString("PREFS_DEVICE_TOKEN", "") ?: ""
        val playlistId = playlist.id.toString()
        request.parameter["playlistId"] = playlistId
        request.parameter["device_token"] = curDeviceToken
        // The parameter map is reused, so each call overwrites the previous page, id and token
        // values.
        request.parameter["page"] = page
        request.request(PlaylistDetailCallback(this))
    }


	companion object {
		const val DEFAULT_INT = 0

	}

}
