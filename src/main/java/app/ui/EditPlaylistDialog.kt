/*
 * Shows a dialog for entering a playlist name, and switches to editing mode when a playlist
 * arrives in the fragment arguments. onCreate reads that playlist, onCreateView inflates the
 * layout and wraps five required views in binding, and onViewCreated then uses binding: it raises
 * the keyboard, fills in the title and name for an existing playlist, and wires OK and cancel.
 * Both click listeners receive this dialog instance. onDismiss clears the playlist before the base
 * class handles the dismissal.
 */
package app.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout

import app.dialog.MusicDialogFragment
import app.model.Playlist
import app.ui.binding.SearchInputBinding
import com.kpopmusic.kpopmusicplayer.R

class EditPlaylistDialog : MusicDialogFragment() {

    var playlist: Playlist? = null

    lateinit var binding: SearchInputBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, playlist stays null and the dialog keeps the layout's own title and
        // an empty field.
        arguments?.let {
            playlist = it.getParcelable("EXTRAS_PLAYLIST_MODEL")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(
            R.layout.fragment_new_edit_playlist,
            container,
            false
        )

        // Id of the first required view that is missing from the layout
        var missingId = R.id.etPlaylistName
        // Each lookup sets missingId before it can fail, so a return@run leaves it naming the
        // absent view. For example, if tvOk is missing, the exception below reports R.id.tvOk.
        run {
            val etPlaylistName = rootView.findViewById<AppCompatEditText>(R.id.etPlaylistName) ?: return@run
            missingId = R.id.itemHeader
            val itemHeader = rootView.findViewById<RelativeLayout>(R.id.itemHeader) ?: return@run
            missingId = R.id.tvCancel
            val tvCancel = rootView.findViewById<TextView>(R.id.tvCancel) ?: return@run
            missingId = R.id.tvOk
            val tvOk = rootView.findViewById<TextView>(R.id.tvOk) ?: return@run
            missingId = R.id.tvTitle
            val tvTitle = rootView.findViewById<TextView>(R.id.tvTitle) ?: return@run

            // The cast requires the layout root to be a ConstraintLayout, and throws
            // ClassCastException otherwise.
            binding = SearchInputBinding(
                rootView as ConstraintLayout,
                etPlaylistName,
                itemHeader,
                tvCancel,
                tvOk,
                tvTitle
            )

            // This return skips the throw below, which is reached only through a return@run.
            return rootView
        }

        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let {
            (it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }

        playlist?.let {
            // The title and name are changed only when both a playlist and a context are present.
            context?.let { context ->
                binding.titleView.text = context.getString(R.string.edit_playlist)

                binding.inputField.run {
                    setText(it.name)
                }
            }
        }

        // Focus is requested after the text is set, so the keyboard raised above types into the
        // name field.
        binding.inputField.requestFocus()

        binding.okView.setOnClickListener(SavePlaylistClickListener(this))

        binding.cancelView.setOnClickListener(DismissInputClickListener(this))
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Clears the reference first, so nothing tied to the dismissed dialog keeps the playlist.
        playlist = null

        super.onDismiss(dialog)
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
