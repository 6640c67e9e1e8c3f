/*
 * Plain fragment base that starts playback by broadcasting a track list inside the app; unlike the
 * bottom sheet's version, playTrackList leaves the fragment on screen.
 */
package app.dialog

import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.core.base.BaseActivity
import app.model.TrackModel

open class TrackPlaybackFragment : Fragment() {

    fun getBaseActivity() = activity as? BaseActivity

    /**
     * Phát một danh sách các bài hát với một vị trí bắt đầu
     */
    fun playTrackList(
        trackList: java.util.ArrayList<TrackModel>,
        position: Int,
        isShuffleMode: Boolean
    ) {
        // Uses the same action and extra keys as MusicBottomSheetFragment.playTrackList, and only
        // receivers registered with LocalBroadcastManager in this process get it.
        Intent("NOTIFY_PLAY_MUSIC").also {
            it.putParcelableArrayListExtra("EXTRAS_TRACK_LIST", trackList)
            it.putExtra("EXTRAS_TRACK_POSITION", position)
            it.putExtra("EXTRAS_TRACK_SHUFFLE", isShuffleMode)

            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(it)
        }
    }
}
