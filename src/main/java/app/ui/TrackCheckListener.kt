package app.ui

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import app.model.Playlist
import app.model2.ViewTypedItem
import com.kpopmusic.kpopmusicplayer.R

class TrackCheckListener(private val fragment: AddToPlaylistFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.chkSelect) {
            // The checkbox has already toggled itself before this runs, so its state is read here
            // rather than flipped as AddToPlaylistItemClickListener does.
            val chkSelect = view.findViewById<CheckBox>(R.id.chkSelect)
            val item = adapter.data[position] as ViewTypedItem
            val playlist = item.item as Playlist
            if (chkSelect.isChecked) {
                fragment.selectedPlaylists.add(playlist)
            } else {
                fragment.selectedPlaylists.remove(playlist)
            }
        }
    }
}
