/*
 * Save handler for EditPlaylistDialog. It refuses an empty name with a toast and keeps the dialog
 * open. Otherwise it creates a playlist when the dialog has none, or renames the existing one.
 * Either write is launched in the view model's scope. Afterwards it hides the keyboard and
 * dismisses the dialog.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.model.Playlist
import app.music.viewmodel.CreatePlaylistCoroutine
import app.music.viewmodel.UpdatePlaylistCoroutine
import com.kpopmusic.kpopmusicplayer.R
import kotlinx.coroutines.launch
import java.util.UUID

class SavePlaylistClickListener(private val fragment: EditPlaylistDialog) : View.OnClickListener {

    override fun onClick(v: View) {

        fragment.run {

            // Only a zero-length name is refused; a name made only of spaces passes.
            if (binding.inputField.text.toString().isEmpty()) {

                context?.run { Toast.makeText(this, R.string.enter_playlist_name, Toast.LENGTH_SHORT).show() }

                return
            }

            val current = playlist

            if (current == null) {

                val viewModel = musicViewModelLazy.value
                val name = binding.inputField.text.toString()
                // Each created playlist gets a fresh random UUID string as its id.
                val newPlaylist = Playlist(UUID.randomUUID().toString(), name, "You", "", 0L, 1)

                // The write runs asynchronously, so the success toast below appears before it
                // finishes.
                viewModel.viewModelScope.launch { CreatePlaylistCoroutine(viewModel, newPlaylist)() }

                context?.run { Toast.makeText(this, R.string.create_playlist_successfully, Toast.LENGTH_SHORT).show() }

            } else {

                val name = binding.inputField.text.toString()
                // The existing Playlist object is renamed in place before the update coroutine
                // receives it.
                current.name = name
                val viewModel = musicViewModelLazy.value

                viewModel.viewModelScope.launch { UpdatePlaylistCoroutine(viewModel, current)() }

                context?.run { Toast.makeText(this, R.string.update_playlist_successfully, Toast.LENGTH_SHORT).show() }
            }

            context?.run {

                val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                inputManager.hideSoftInputFromWindow(binding.inputField.windowToken, 0)
            }

            dismiss()
        }
    }
}
