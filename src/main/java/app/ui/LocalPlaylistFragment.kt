/*
 * Shows one playlist's tracks in a bottom sheet, with artwork, name, track count and play, shuffle
 * and back controls. onCreate reads the playlist from the arguments. It then loads that playlist's
 * tracks on an IO coroutine, refills trackList on the main thread and notifies the adapter, which
 * was built with that list. It also registers row and "more" click listeners on the adapter.
 * onCreateView binds fourteen required views into binding. onViewCreated then observes the stored
 * playlist for cover changes, loads the artwork with Glide, shows the name and count, and attaches
 * the adapter to the RecyclerView.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.appbar.AppBarLayout
import com.kpopmusic.kpopmusicplayer.R

import app.dialog.MusicBottomSheetFragment
import app.model.Playlist
import app.model.TrackModel
import app.ui.adapter.LocalPlaylistAdapter
import app.ui.binding.SongCardBinding
import app.ui.decoration.BottomSpacingDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocalPlaylistFragment : MusicBottomSheetFragment() {

    @JvmField
    var playlist: Playlist? = null

    @JvmField
    var trackList = ArrayList<TrackModel>()

    lateinit var binding: SongCardBinding

    /**
     * Property initializers run in declaration order, so trackList already exists when the adapter
     * is built here. Moving this above trackList would hand the adapter null.
     */
    @JvmField
    val adapter: LocalPlaylistAdapter = LocalPlaylistAdapter(trackList)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        playlist = arguments?.getParcelable("EXTRAS_PLAYLIST_MODEL")
        // onCreate carries on after dismiss, so the load and listener setup below still run
        // with playlist null.
        if (playlist == null) {
            dismiss()
        }

        // Loads the playlist's tracks off the main thread
        CoroutineScope(Dispatchers.IO).launch {
            // Only the first element of the DAO result is read, and its trackList supplies the
            // rows.
            val tracks = getViewModel().repository.musicDao.getPlaylistTrackList(playlist!!.id)[0].trackList
            // The list and the adapter are changed only on the main thread, so the RecyclerView
            // never lays out a list being refilled from the IO thread.
            withContext(Dispatchers.Main) {
                trackList.clear()
                trackList.addAll(tracks)
                adapter.notifyDataSetChanged()
            }
        }

        // Taps on a row's ivMore view go to MoreMenuListener, and other taps on a row go to
        // LocalPlaylistTrackClickListener. Both listeners receive this fragment.
        adapter.run {
            addChildClickViewIds(R.id.ivMore)

            setOnItemChildClickListener(MoreMenuListener(this@LocalPlaylistFragment))

            setOnItemClickListener(LocalPlaylistTrackClickListener(this@LocalPlaylistFragment))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(
            R.layout.fragment_local_playlist,
            container,
            false
        )

        // Id of the first required view that is missing from the layout
        var missingId = R.id.appBar
        // Same pattern as the dialog: a missing view leaves missingId set to its id, and the throw
        // below names it.
        run {
            val appBar = rootView.findViewById<AppBarLayout>(R.id.appBar) ?: return@run
            missingId = R.id.btnPlay
            val btnPlay = rootView.findViewById<RelativeLayout>(R.id.btnPlay) ?: return@run
            missingId = R.id.btnShuffle
            val btnShuffle = rootView.findViewById<RelativeLayout>(R.id.btnShuffle) ?: return@run
            missingId = R.id.cvArtwork
            val cvArtwork = rootView.findViewById<CardView>(R.id.cvArtwork) ?: return@run
            missingId = R.id.ivArtwork
            val ivArtwork = rootView.findViewById<ImageView>(R.id.ivArtwork) ?: return@run
            missingId = R.id.ivBack
            val ivBack = rootView.findViewById<ImageView>(R.id.ivBack) ?: return@run
            missingId = R.id.ivPlay
            val ivPlay = rootView.findViewById<ImageView>(R.id.ivPlay) ?: return@run
            missingId = R.id.ivShuffle
            val ivShuffle = rootView.findViewById<ImageView>(R.id.ivShuffle) ?: return@run
            missingId = R.id.rvSongList
            val rvSongList = rootView.findViewById<RecyclerView>(R.id.rvSongList) ?: return@run
            missingId = R.id.tvPlay
            val tvPlay = rootView.findViewById<TextView>(R.id.tvPlay) ?: return@run
            missingId = R.id.tvPlaylistName
            val tvPlaylistName = rootView.findViewById<TextView>(R.id.tvPlaylistName) ?: return@run
            missingId = R.id.tvShuffle
            val tvShuffle = rootView.findViewById<TextView>(R.id.tvShuffle) ?: return@run
            missingId = R.id.tvSubtitle
            val tvSubtitle = rootView.findViewById<TextView>(R.id.tvSubtitle) ?: return@run
            missingId = R.id.tvTitle
            val tvTitle = rootView.findViewById<TextView>(R.id.tvTitle) ?: return@run

            binding = SongCardBinding(
                rootView as ConstraintLayout,
                appBar,
                btnPlay,
                btnShuffle,
                cvArtwork,
                ivArtwork,
                ivBack,
                ivPlay,
                ivShuffle,
                rvSongList,
                tvPlay,
                tvPlaylistName,
                tvShuffle,
                tvSubtitle,
                tvTitle
            )

            // A successful bind returns here, so the throw is reached only when a view is missing.
            return rootView
        }

        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cover observation starts only when getBaseActivity() is non-null and the playlist has an
        // id.
        getBaseActivity()?.let { activity ->
            playlist?.id?.let {
                // The view is the lifecycle owner, so cover updates stop when this view goes.
                getViewModel().repository.musicDao.getPlaylistById(it).observe(viewLifecycleOwner, PlaylistCoverObserver(this))
            }
        }

        // Update playlist information to layout
        context?.let { context ->
            Glide.with(context)
                .load(playlist?.artwork)
                .thumbnail(0.8f)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_playlist_square_default)
                .into(binding.artworkView)

            // The name set below may be null, which leaves the TextView empty.
            binding.backButton.setOnClickListener(LocalPlaylistCloseClickListener(this))
            binding.playlistNameView.text = playlist?.name

            // Counts below 2, meaning 0 and 1, use n_track, and larger counts use n_tracks, with
            // the count as the format argument. For example, 1 gives n_track with 1, and 7 gives
            // n_tracks with 7.
            playlist?.trackCount!!.let {
                context.getString(
                    if (it < 2L) R.string.n_track else R.string.n_tracks, playlist?.trackCount
                )
            }.let {
                binding.subtitleView.text = it
            }
        }

        binding.run {
            playButton.setOnClickListener(PlayInOrderClickListener(this@LocalPlaylistFragment))

            shuffleButton.setOnClickListener(ShuffleAllClickListener(this@LocalPlaylistFragment))

            songList.run {
                if (context != null) {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                }

                // This tells the RecyclerView that adapter changes do not alter its own size, so
                // it can skip re-measuring its parent.
                setHasFixedSize(true)

                // getDimensionPixelOffset turns space_32dp into whole pixels for the bottom gap.
                addItemDecoration(
                    BottomSpacingDecoration(
                        resources.getDimensionPixelOffset(R.dimen.space_32dp)
                    )
                )

                // The label is needed because, inside songList.run, a bare adapter means the
                // RecyclerView's own property. this@LocalPlaylistFragment picks the fragment's
                // field instead.
                adapter = this@LocalPlaylistFragment.adapter
            }
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
