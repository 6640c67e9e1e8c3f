/*
 * Handles row taps in the add-to-playlist list. Each row is a ViewTypedItem whose viewType picks
 * the action, and selections build up in the fragment's selectedPlaylists.
 */
package app.ui

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.model.Playlist
import app.model2.ViewTypedItem
import com.kpopmusic.kpopmusicplayer.R

class AddToPlaylistItemClickListener(private val fragment: AddToPlaylistFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Throws ClassCastException if the adapter holds anything other than ViewTypedItem rows.
        val item = (adapter.data[position] as ViewTypedItem)

        // Type 1 opens EditPlaylistDialog; type 2 toggles the row's checkbox; other types do
        // nothing.
        when (item.viewType) {
            1 -> {
                val dialog = EditPlaylistDialog()
                // The dialog's class name serves as its fragment tag.
                dialog.show(fragment.requireActivity().supportFragmentManager, EditPlaylistDialog::class.java.name)
            }

            2 -> {
                val chkSelect = view.findViewById<CheckBox>(R.id.chkSelect)
                // A row tap flips the checkbox itself, so selectedPlaylists follows its new state.
                chkSelect.isChecked = !chkSelect.isChecked

                // Type 2 rows must carry a Playlist in item, or this cast throws.
                val playlist = item.item as Playlist
                if (chkSelect.isChecked) {
                    // There is no duplicate check here. Each tap flips the box, so adds and
                    // removes take turns for one row.
                    fragment.selectedPlaylists.add(playlist)
                } else {
                    // remove drops only the first entry equal to playlist.
                    fragment.selectedPlaylists.remove(playlist)
                }
            }
        }
    }
}
