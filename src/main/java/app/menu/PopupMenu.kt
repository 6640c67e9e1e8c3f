/*
 * Wraps the platform popup menu built from menu_action, lets callers hide items before showing it,
 * and routes a click to the matching callback method.
 */
package app.menu

import android.content.Context
import android.view.View
import com.kpopmusic.kpopmusicplayer.R

/** A row's popup menu: rename, delete, favourite, add to playlist and share, less the hidden ones. */
class PopupMenu(context: Context, anchor: View) {
    private val menu = android.widget.PopupMenu(context, anchor).apply { inflate(R.menu.menu_action) }

    fun hideItem(itemId: Int) {
        // findItem returns null for an id not in menu_action, and setting the property then
        // throws.
        menu.menu.findItem(itemId).isVisible = false
    }

    fun show(callback: MenuActionCallback) {
        // The listener is set on every show, so the last callback passed handles all clicks.
        menu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.miRename -> callback.onRename()
                R.id.miDelete -> callback.onDelete()
                R.id.miAddFavorite -> callback.onFavorite()
                R.id.miAddTo -> callback.onAddToPlaylist()
                R.id.miShare -> callback.onShare()
            }
            // Every click counts as handled, including an id with no branch here.
            true
        }
        menu.show()
    }
}
