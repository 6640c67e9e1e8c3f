/*
 * Carries out the row menu for one track in LocalPlaylistFragment. Share sends a text/plain
 * chooser, and add-to-playlist opens AddToPlaylistFragment with the track as an argument. Delete
 * removes the track from the stored playlist in the view model's scope and from the visible list
 * at once, and favorite broadcasts NOTIFY_FAVORITE_CHANGED. Every action indexes
 * fragment.trackList with position, so a position past the end throws IndexOutOfBoundsException.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.utils.AppUtils
import androidx.core.utils.NotifyUtils
import androidx.lifecycle.viewModelScope

import app.menu.MenuActionCallback
import com.kpopmusic.kpopmusicplayer.R
import kotlinx.coroutines.launch

/**
 * Menu actions for the track at position in the fragment's trackList. The list is read on every
 * call, so position refers to whatever track sits there at that moment.
 */
class LocalPlaylistTrackMenuActions(
    val fragment: LocalPlaylistFragment,
    val position: Int,
    val context: Context
) : MenuActionCallback {

    override fun onShare() {
        val track = fragment.trackList[position]

        val shareLink = track.link
        // When the track has no link, the share text points to this app's store listing; otherwise
        // it carries the track link after a colon and a newline.
        if (shareLink.isNullOrEmpty()) {
            // Built from the running package name, so each build shares its own listing.
            val shareApp = "https://play.google.com/store/apps/details?id=${context.packageName}"
            // Example: share_content "Listen on" and app name "Player" give "Listen on Player"
            // followed by the store URL, all joined by single spaces.
            val shareContent = java.lang.String.format(
                "%s %s %s",
                context.resources.getString(R.string.share_content),
                AppUtils.getAppName(context),
                shareApp
            )

            // text/plain lets the chooser offer any app that takes shared text, and the subject is
            // the app's name.
            val shareIntent = Intent(Intent.ACTION_SEND).apply { type = "text/plain" }
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent)

            context.startActivity(
                Intent.createChooser(
                    shareIntent,
                    context.getString(R.string.share_via)
                )
            )
        } else {
            // Example: with the same strings and a link L, the text is "Listen on Player:" with L
            // on the next line.
            val shareContent = java.lang.String.format(
                "%s %s:\n%s",
                context.resources.getString(R.string.share_content),
                AppUtils.getAppName(context),
                shareLink
            )

            val shareIntent = Intent(Intent.ACTION_SEND).apply { type = "text/plain" }
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent)

            context.startActivity(
                Intent.createChooser(
                    shareIntent,
                    context.getString(R.string.share_via)
                )
            )
        }
    }

    override fun onAddToPlaylist() {
        val track = fragment.trackList[position]
        // The track travels as a Parcelable under EXTRAS_TRACK_MODEL.
        val args = Bundle().apply { putParcelable("EXTRAS_TRACK_MODEL", track) }
        // The cast throws when fragment.context is null or not an AppCompatActivity.
        AddToPlaylistFragment().apply { arguments = args }.show((fragment.context as AppCompatActivity).supportFragmentManager, "javaClass")
    }

    override fun onDelete() {
        // Does nothing when the fragment has no playlist.
        fragment.playlist?.let {
            // Read before launching, so the coroutine deletes the track that sits at position now,
            // even if the list shifts before it runs.
            val track = fragment.trackList[position]

            val viewModel = fragment.getViewModel()
            // The delete runs in the view model's scope, so it outlives this menu. The list and
            // adapter below change at once, without waiting for it.
            viewModel.viewModelScope.launch {
                // it is the fragment's playlist, so only that playlist loses the track.
                viewModel.repository.musicDao.deleteTrackInPlaylist(track, it)
            }

            fragment.run {
                // Removes only the row while position is still inside the list; otherwise the
                // whole adapter is redrawn.
                if (trackList.size > position) {
                    // The same index goes to removeAt and notifyItemRemoved, which keeps the
                    // adapter's positions in step with trackList.
                    trackList.removeAt(position).let { adapter.notifyItemRemoved(position) }
                } else {
                    // Example: size 3 with position 3 lands here, and nothing is removed.
                    adapter.notifyDataSetChanged()
                }
            }

            // The toast shows right away, before the database delete has finished.
            Toast.makeText(context, R.string.delete_track_successfully, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFavorite() {
        // EXTRAS_IS_REMOVE is always false here, whatever the track's current state.
        NotifyUtils.sendNotify(
            context,
            "NOTIFY_FAVORITE_CHANGED",
            Bundle().apply {
                // The track is read when this bundle is built, that is, at the moment the menu
                // action runs.
                putParcelable("EXTRAS_TRACK_MODEL", fragment.trackList[position])
                putBoolean("EXTRAS_IS_REMOVE", false)
            }
        )
    }

    /**
     * Required by MenuActionCallback, but for a track here it does nothing.
     */
    override fun onRename() {}
}
