/*
 * Shows a bottom sheet for picking the playlists a track should be added to. The track comes from
 * the arguments, and the playlist list is observed from the database and handed to
 * PlaylistObserver. The adapter is built over the shared playlists list. Checkbox and row taps
 * keep selectedPlaylists in step with each row's box, and the done view hands control to
 * AddToPlaylistClickListener. onCreate must run before onViewCreated, which attaches the adapter
 * it built, and onCreateView must set binding before onViewCreated reads it.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import app.dialog.MusicBottomSheetFragment
import app.model.Playlist
import app.model.TrackModel
import app.model2.ViewTypedItem
import app.ui.adapter.LibraryAddToPlaylistAdapter
import app.ui.binding.AppBarHeaderBinding
import com.kpopmusic.kpopmusicplayer.R

class AddToPlaylistFragment : MusicBottomSheetFragment() {

    /**
     * Assigned only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AppBarHeaderBinding
    lateinit var adapter: LibraryAddToPlaylistAdapter

    @JvmField
    var trackModel: TrackModel? = null

    @JvmField
    val playlists = ArrayList<ViewTypedItem>()
    @JvmField
    val selectedPlaylists = ArrayList<Playlist>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        trackModel = arguments?.getParcelable("EXTRAS_TRACK_MODEL")
        // dismiss does not stop onCreate; the setup below runs whether or not a track was
        // passed.
        if (trackModel == null) dismiss()

        // The fragment is passed as lifecycle owner, so the subscription follows the fragment's
        // lifecycle instead of being removed by hand.
        getViewModel().repository.musicDao.getPlaylists().observe(this, PlaylistObserver(this))

        adapter = LibraryAddToPlaylistAdapter(playlists).apply {
            // Checkbox taps go to TrackCheckListener and row taps to AddToPlaylistItemClickListener;
            // both keep selectedPlaylists in step with the box.
            addChildClickViewIds(R.id.chkSelect)
            onItemChildClickListener = TrackCheckListener(this@AddToPlaylistFragment)
            onItemClickListener = AddToPlaylistItemClickListener(this@AddToPlaylistFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_add_to_playlist, container, false)
        // missingId always names the view being looked up, so the exception reports the first one
        // absent; e.g. if appBar and ivBack exist but rvAddTo does not, it still holds
        // R.id.rvAddTo when the throw runs.
        var missingId = R.id.appBar
        val appBar = view.findViewById<AppBarLayout>(R.id.appBar)
        if (appBar != null) {
            missingId = R.id.ivBack
            val backView = view.findViewById<ImageView>(R.id.ivBack)
            if (backView != null) {
                missingId = R.id.rvAddTo
                val recyclerView = view.findViewById<RecyclerView>(R.id.rvAddTo)
                if (recyclerView != null) {
                    missingId = R.id.tvDone
                    val doneView = view.findViewById<TextView>(R.id.tvDone)
                    if (doneView != null) {
                        missingId = R.id.tvTitle
                        val titleView = view.findViewById<TextView>(R.id.tvTitle)
                        if (titleView != null) {
                            // Assumes the layout's root is a ConstraintLayout; any other root type
                            // throws ClassCastException here.
                            val root = view as ConstraintLayout
                            binding = AppBarHeaderBinding(root, appBar, backView, recyclerView, doneView, titleView)
                            return root
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" form, which makes the message name
        // the exact view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back icon hands the close action to AddToPlaylistCloseClickListener.
        binding.backView.setOnClickListener(AddToPlaylistCloseClickListener(this))

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Tells the RecyclerView that item changes never change its own size, so it can skip
            // re-measuring itself on updates.
            setHasFixedSize(true)
            // The qualified this is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@AddToPlaylistFragment.adapter
        }

        binding.doneView.setOnClickListener(AddToPlaylistClickListener(this))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
