/*
 * Opens a PlaylistFragment for the playlist at the tapped position and closes the list dialog. The
 * playlist is passed as a parcelable argument, and the new dialog is shown on the host activity's
 * fragment manager.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class PlaylistClickListener(val fragment: PlaylistListFragment): OnItemClickListener {
    
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Position indexes fragment.playlists, so the adapter must show that same list.
        val playlist = fragment.playlists[position]
        val bundle = Bundle()
        bundle.putParcelable("EXTRAS_PLAYLIST_MODEL", playlist)
        val playlistFragment = PlaylistFragment()
        playlistFragment.arguments = bundle
        playlistFragment.show((fragment.context as AppCompatActivity).supportFragmentManager, "javaClass")
        fragment.dismiss()
    }
}
