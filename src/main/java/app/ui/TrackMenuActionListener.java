/*
 * Carries out the popup menu actions for one search result: share, add to favorites and add to
 * playlist, each using the TrackModel at the captured position. Sharing builds a plain-text send
 * intent shown through the system chooser. Favoriting broadcasts a change notification carrying
 * the track, and adding to a playlist opens AddToPlaylistFragment with the track as its argument.
 * Delete and rename do nothing here.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.utils.AppUtils;
import androidx.core.utils.NotifyUtils;

import app.menu.MenuActionCallback;
import app.model.TrackModel;
import androidx.core.base.BaseActivity;
import com.kpopmusic.kpopmusicplayer.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * Menu actions for a search result. Each reads fragment.results at the captured position, so
 * that list must not shrink in the meantime.
 */
public final class TrackMenuActionListener implements MenuActionCallback {
    public final SearchFragment fragment;
    public final int position;
    /**
     * This context is used for resources, the app name and starting the share chooser, so it must
     * be able to start activities.
     */
    public final Context context;

    public TrackMenuActionListener(SearchFragment fragment, int position, Context context) {
        this.fragment = fragment;
        this.position = position;
        this.context = context;
    }

    @Override
    public final void onShare() {
        Object obj = fragment.results.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "trackList[position]");
        TrackModel track = (TrackModel) obj;
        // A null link and an empty link both count as no link, so the share falls back to the
        // app's store page.
        boolean noLink = true;
        if (track.link == null) {
            noLink = true;
        } else {
            noLink = track.link.length() == 0;
        }
        if (noLink) {
            Intrinsics.checkNotNullExpressionValue(context, "it");
            Intrinsics.checkNotNullParameter(context, "context");
            String appLink = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
            // The text is share_content, the app name and the store URL, separated by spaces;
            // Arrays.copyOf only copies the three arguments.
            String appShareText = String.format("%s %s %s", Arrays.copyOf(new Object[]{context.getResources().getString(R.string.share_content), AppUtils.getAppName(context), appLink}, 3));
            Intrinsics.checkNotNullExpressionValue(appShareText, "java.lang.String.format(format, *args)");
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name));
            intent.putExtra("android.intent.extra.TEXT", appShareText);
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
            return;
        }
        Intrinsics.checkNotNullExpressionValue(context, "it");
        String value = track.link;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(value, "link");
        // With a link, the text is share_content, then the app name followed by a colon, then the
        // link on its own line.
        String linkShareText = String.format("%s %s:\n%s", Arrays.copyOf(new Object[]{context.getResources().getString(R.string.share_content), AppUtils.getAppName(context), value}, 3));
        Intrinsics.checkNotNullExpressionValue(linkShareText, "java.lang.String.format(format, *args)");
        Intent intent2 = new Intent(Intent.ACTION_SEND);
        intent2.setType("text/plain");
        intent2.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name));
        intent2.putExtra("android.intent.extra.TEXT", linkShareText);
        context.startActivity(Intent.createChooser(intent2, context.getString(R.string.share_via)));
    }

    @Override
    public final void onFavorite() {
        Bundle bundle = new Bundle();
        // The results entry is cast straight to Parcelable, so it must be Parcelable or this
        // throws. It is sent with EXTRAS_IS_REMOVE set to false.
        bundle.putParcelable("EXTRAS_TRACK_MODEL", (Parcelable) this.fragment.results.get(this.position));
        bundle.putBoolean("EXTRAS_IS_REMOVE", false);
        Intrinsics.checkNotNullExpressionValue(context, "it");
        NotifyUtils.sendNotify(context, "NOTIFY_FAVORITE_CHANGED", bundle);
    }

    @Override
    public final void onAddToPlaylist() {
        Object obj = this.fragment.results.get(this.position);
        Intrinsics.checkNotNullExpressionValue(obj, "trackList[position]");
        TrackModel item = (TrackModel) obj;
        // Without a BaseActivity there is no fragment manager to show the dialog in, so the action
        // does nothing.
        BaseActivity activity = this.fragment.getBaseActivity();
        if (activity != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("EXTRAS_TRACK_MODEL", item);
            AddToPlaylistFragment dialogFragment = new AddToPlaylistFragment();
            dialogFragment.setArguments(bundle);
            dialogFragment.show(activity.getSupportFragmentManager(), "javaClass");
        }
    }

    @Override
    public void onDelete() {
    }

    @Override
    public void onRename() {
    }
}
