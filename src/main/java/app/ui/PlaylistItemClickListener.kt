/*
 * Opens the detail dialog for a tapped playlist. It takes the model at the clicked position from
 * the owner's list and passes it to a new PlaylistFragment as a Parcelable argument. It then shows
 * that fragment on the host activity's support fragment manager and dismisses the owner.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.model.PlaylistModel

class PlaylistItemClickListener(
        private val owner: NewPlaylistsFragment) : OnItemClickListener {

    /**
     * position indexes owner.playlists directly, so that list must hold the same items in the same
     * order as the adapter rows; the cast below needs the owner to be attached to an
     * AppCompatActivity host.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // Playlist:
        val playlist: PlaylistModel = owner.playlists[position]

        // Bundle:
        val bundle: Bundle = Bundle().apply {
            putParcelable("EXTRAS_PLAYLIST_MODEL", playlist)
        }

        // Fragment:
        val playlistFragment: PlaylistFragment = PlaylistFragment().apply {
            arguments = bundle
        }

        // Show:
        playlistFragment.show((owner.activity as AppCompatActivity).supportFragmentManager, "javaClass")

        // Dismiss:
        owner.dismiss()

    }

}
