/*
 * Handles the player's overflow menu actions for the track currently shown. Favorite posts a
 * notification bundle, add-to-playlist hands the track to the player view, and share opens the
 * system share chooser; each does nothing when no track is current. Delete and rename have empty
 * handlers, matching the items hidden by the menu's click listener.
 */
package app.player.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.utils.AppUtils;
import androidx.core.utils.NotifyUtils;
import androidx.media.player.ui.PlayerView;

import app.model.TrackModel;
import app.menu.MenuActionCallback;

import com.kpopmusic.kpopmusicplayer.R;

import kotlin.jvm.internal.Intrinsics;

public final class ShareMenuCallback implements MenuActionCallback {

    public ShareMenuCallback(PlayerView playerView, Context context) {
        this.playerView = playerView;
        this.context = context;
    }

    @Override
    public void onDelete() {
    }

    @Override
    public void onRename() {
    }

    @Override
    public void onFavorite() {
        TrackModel track = playerView.currentTrack;
        if (track != null) {
            Bundle bundle = new Bundle();
            // These fixed keys must match whatever reads the NOTIFY_FAVORITE_CHANGED bundle; the
            // remove flag is always false here.
            bundle.putParcelable("EXTRAS_TRACK_MODEL", track);
            bundle.putBoolean("EXTRAS_IS_REMOVE", false);
            NotifyUtils.sendNotify(context, "NOTIFY_FAVORITE_CHANGED", bundle);
        }
    }

    @Override
    public void onAddToPlaylist() {
        TrackModel track = playerView.currentTrack;
        if (track != null) {
            playerView.addToPlaylist(track);
        }
    }

    @Override
    public void onShare() {
        TrackModel track = playerView.currentTrack;
        if (track != null) {
            String link = track.link;
            // An empty link is treated the same as a missing one.
            if (link == null || link.length() == 0) {
                // No track link: share the app's store page instead
                String storeUrl = Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", context.getPackageName());
                // The text is the share message, the app name and the store address, separated by
                // spaces.
                String text = String.format("%s %s %s", context.getResources().getString(R.string.share_content),
                        AppUtils.getAppName(context), storeUrl);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name));
                intent.putExtra("android.intent.extra.TEXT", text);
                context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.share_via)));
            } else {
                // With a link, the format puts a colon after the app name and the link on its own
                // line.
                String text = String.format("%s %s:\n%s", context.getResources().getString(R.string.share_content),
                        AppUtils.getAppName(context), link);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name));
                intent.putExtra("android.intent.extra.TEXT", text);
                context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.share_via)));
            }
        }
    }

    public final Context context;
    public final PlayerView playerView;
}
