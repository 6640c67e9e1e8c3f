/*
 * Carries out popup-menu actions for one track, which is found by its position in topChartView's
 * track list each time an action runs. Add-to-playlist opens an AddToPlaylistFragment dialog
 * carrying the track. Share builds a plain-text send intent and shows it in a chooser. Favorite
 * sends a NOTIFY_FAVORITE_CHANGED notification with the track and a remove flag. Rename and delete
 * do nothing.
 */
package app.ui.listeners

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.utils.AppUtils
import androidx.core.utils.NotifyUtils
import androidx.customview.TopChartView
import app.ui.AddToPlaylistFragment
import app.menu.MenuActionCallback
import com.kpopmusic.kpopmusicplayer.R

class TrackActionListener(
    val topChartView: TopChartView,
    val position: Int,
    val context: Context
) : MenuActionCallback {
    override fun onRename() {}
    override fun onAddToPlaylist() {
        // The list is read when the action fires, so position must still be a valid index at that
        // moment.
        val track = topChartView.trackList[position]
        if (topChartView.context != null) {
            val bundle = Bundle()
            bundle.putParcelable("EXTRAS_TRACK_MODEL", track)
            val innerFragment = AddToPlaylistFragment().apply { arguments = bundle }
            val activity =
                topChartView.context as AppCompatActivity
            innerFragment.show(activity.supportFragmentManager, "javaClass")
        }
    }

    override fun onShare() {
        val track = topChartView.trackList[position]
        val link: String
        val text: String
        // A track with an empty link falls back to the app's store page, built from the package
        // name; that text joins share_content, the app name and the link with single spaces, while
        // a track's own link follows a colon and a line break.
        if (track.link.isEmpty()) {
            link = ("https://play.google.com/store/apps/details?id="
                    + context.packageName)
            text = String.format(
                "%s %s %s",
                context.resources.getString(R.string.share_content),
                AppUtils.getAppName(context),
                link
            )
        } else {
            link = track.link
            text = String.format(
                "%s %s:\n%s",
                context.resources.getString(R.string.share_content),
                AppUtils.getAppName(context),
                link
            )
        }
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
        }
        // The subject is the app name, and the chooser title comes from share_via.
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
        intent.putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(
            Intent.createChooser(
                intent,
                context.getString(R.string.share_via)
            )
        )
    }

    override fun onFavorite() {
        val bundle = Bundle()
        bundle.putParcelable("EXTRAS_TRACK_MODEL", topChartView.trackList[position])
        // False marks this as adding a favorite; the notification carries the track together with
        // this flag.
        bundle.putBoolean("EXTRAS_IS_REMOVE", false)
        NotifyUtils.sendNotify(context, "NOTIFY_FAVORITE_CHANGED", bundle)
    }

    override fun onDelete() {}
}
