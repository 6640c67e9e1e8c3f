/*
 * Fills the library screen from MusicViewModel's DAO. onCreate wires click and menu listeners into
 * the two adapters once, and onCreateView binds the three required views by hand. onViewCreated
 * registers the player-attached receiver, starts observing recent tracks and playlists with
 * TrackListObserver and PlaylistListObserver, and attaches the lists. The observers and the
 * receiver live with the view, while the lists, adapters and their listeners live with the
 * fragment. Each resume asks AdManager for an interstitial.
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
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.TrackPlaybackFragment
import app.model2.ViewTypedItem
import app.model.TrackModel
import app.music.viewmodel.MusicViewModel
import app.ui.adapter.LibraryMultiTypeAdapter
import app.ui.adapter.RecentTrackAdapter
import app.ui.binding.DualListBinding
import app.ui.decoration.BottomSpacingDecoration
import com.kpopmusic.kpopmusicplayer.R
import com.mediation.ads.AdManager

/**
 * Library screen with two lists: a horizontal strip of recent tracks and a vertical list of
 * library items.
 */
class MyLibraryFragment : TrackPlaybackFragment() {

    /**
     * Set in onCreateView. onViewCreated and the receiver read it, so neither may run earlier.
     */
    lateinit var binding: DualListBinding

    /**
     * recentAdapter is built on this list object, so assigning a new list to recentList would
     * leave the adapter showing the old one.
     */
    @JvmField
    var recentList = ArrayList<TrackModel>()
    @JvmField
    val libraryList = ArrayList<ViewTypedItem>()

    @JvmField
    var recentAdapter = RecentTrackAdapter(recentList)
    @JvmField
    var libraryAdapter = LibraryMultiTypeAdapter(libraryList)

    /**
     * This is lazy because requireActivity() throws before the fragment is attached. The ViewModel
     * is kept in this fragment's own store, so it is not shared with the activity.
     */
    val musicViewModelLazy = lazy {

        ViewModelProvider(viewModelStore, MusicViewModel.MusicViewModelFactory(requireActivity().application))[MusicViewModel::class.java]
    }

    /**
     * The first read runs the lazy. onViewCreated is the first reader here, inside an activity
     * check.
     */
    val musicViewModel: MusicViewModel
        get() = musicViewModelLazy.value

    /**
     * The receiver uses binding, so it may only run after onCreateView. It is registered in
     * onViewCreated and unregistered in onDestroyView, so it hears broadcasts while the view
     * lives.
     */
    val playerAttachedReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {

            if (intent.action == "NOTIFY_PLAYER_ATTACHED") {

                // Without this check, repeated attach broadcasts would stack a second spacing
                // decoration on the library list. The recent strip gets no decoration.
                if (BottomSpacingDecoration.isAddedTo(binding.libraryList)) return
                binding.libraryList.run {

                    addItemDecoration(BottomSpacingDecoration(resources.getDimensionPixelOffset(R.dimen.space_68dp)))
                }
            }
        }
    }

    /**
     * Listeners are attached once per fragment instance, before any view exists, so recreated
     * views reuse the same adapters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        recentAdapter.run {

            // Taps on ivMore go to the child listener instead of the row listener.
            addChildClickViewIds(R.id.ivMore)
            setOnItemChildClickListener(RecentItemMenuListener(this@MyLibraryFragment))
            setOnItemClickListener(TrackItemClickListener(this@MyLibraryFragment))
        }

        libraryAdapter.run {

            addChildClickViewIds(R.id.ivMore)
            // The library rows use the same ivMore child id for their own menu listener.
            setOnItemChildClickListener(PlaylistItemMenuListener(this@MyLibraryFragment))
            setOnItemClickListener(LibraryItemClickListener(this@MyLibraryFragment))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_library, container, false)

        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.rvLibrary
        val rvLibrary = view.findViewById<RecyclerView>(R.id.rvLibrary)

        // Each lookup records its id before running, so the exception below names the first view
        // that was missing.
        if (rvLibrary != null) {

            missingId = R.id.rvRecently
            val rvRecently = view.findViewById<RecyclerView>(R.id.rvRecently)

            if (rvRecently != null) {

                missingId = R.id.tvRecentlyTitle
                val tvRecentlyTitle = view.findViewById<TextView>(R.id.tvRecentlyTitle)

                if (tvRecentlyTitle != null) {

                    // The cast assumes the layout root is a ConstraintLayout; any other root
                    // throws ClassCastException.
                    val root = view as ConstraintLayout
                    // The order rvLibrary, rvRecently must match DualListBinding's constructor, or
                    // libraryList and recentList would point at each other's view.
                    binding = DualListBinding(root, rvLibrary, rvRecently, tvRecentlyTitle)

                    return root
                }
            }
        }

        // This is reached only when one of the three required views is absent from
        // fragment_library.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Paired with the unregister in onDestroyView, so one registration exists per view.
        context?.run { LocalBroadcastManager.getInstance(this).registerReceiver(playerAttachedReceiver, IntentFilter("NOTIFY_PLAYER_ATTACHED")) }

        activity?.run {

            // The activity check keeps the lazy's requireActivity from throwing.
            // viewLifecycleOwner drops these observers when the view is destroyed, so a recreated
            // view does not add a second pair.
            musicViewModel.repository.musicDao.getRecentTracks().observe(viewLifecycleOwner, TrackListObserver(this@MyLibraryFragment))
            musicViewModel.repository.musicDao.getPlaylists().observe(viewLifecycleOwner, PlaylistListObserver(this@MyLibraryFragment))
        }

        binding.recentList.run {

            // Recent tracks scroll sideways in a single row.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // With fixed size, content changes do not trigger a re-measure of the RecyclerView
            // itself.
            setHasFixedSize(true)
            adapter = recentAdapter
        }

        // Shown in the strip while recentList is empty.
        recentAdapter.setEmptyView(R.layout.layout_library_recently_empty)

        binding.libraryList.run {

            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            // Unlike the strip, the library list is given no empty view here.
            adapter = libraryAdapter
        }
    }

    override fun onResume() {

        super.onResume()

        activity?.run {

            // An interstitial load is requested on every resume. When AdManager.get() returns
            // null, nothing loads.
            AdManager.get()?.loadInterstitialAd(this)
        }
    }

    override fun onDestroyView() {

        // Here super runs first and the receiver is removed after it, the reverse of HomeFragment.
        // Either way, the receiver stops with the view.
        super.onDestroyView()

        context?.run { LocalBroadcastManager.getInstance(this).unregisterReceiver(playerAttachedReceiver) }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
