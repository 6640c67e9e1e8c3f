/*
 * Carries out the top chart overflow menu's choices for one row. Sharing sends the track's link as
 * plain text through a chooser, or the app's store page when the link is empty. Adding opens the
 * add-to-playlist sheet with the track in its arguments. Favoriting sends a
 * NOTIFY_FAVORITE_CHANGED notification carrying the track and a false remove flag. Every action
 * reads the track from the fragment's tracks at the stored position when the action runs, not when
 * the menu opened.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.utils.AppUtils;
import androidx.core.utils.NotifyUtils;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.kpopmusic.kpopmusicplayer.R;

import app.model.TrackModel;
import app.menu.MenuActionCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Objects;

/**
 * Menu actions for the track at position in TopChartFragment.tracks. Rename and delete do nothing
 * because the menu that creates this hides them.
 */
public final class TopChartTrackMenuActions implements MenuActionCallback {
    public final TopChartFragment fragment;
    /**
     * Row index into fragment.tracks, fixed when the popup is shown.
     */
    public final int position;
    /**
     * The popup's context, which is the fragment's context at that time. onFavorite and the
     * store-page share pass it on.
     */
    public final Context context;

    public TopChartTrackMenuActions(TopChartFragment fragment, int position, Context context) {
        this.fragment = fragment;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onRename() {
    }

    @Override
    public void onShare() {
        // position indexes tracks as of menu creation; if the list has changed since then, get may
        // throw or return another track.
        Object obj = this.fragment.tracks.get(this.position);
        // A null entry fails here, before the cast. The cast assumes tracks holds only TrackModel
        // entries.
        Intrinsics.checkNotNullExpressionValue(obj, "trackList[position]");
        TrackModel trackModel = (TrackModel) obj;
        // The track's own link is shared only when it is non-empty.
        if (!(trackModel.link.length() == 0)) {
            // This branch uses the fragment's context, while the fallback uses the context
            // captured at construction.
            Context context = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Intrinsics.checkNotNullParameter(context, "context");
            String link = trackModel.link;
            Intrinsics.checkNotNullParameter(link, "link");
            // Both branches start the text with the share_content string and the app's name. They
            // differ only in the link and the separators.
            String shareContent = context.getResources().getString(R.string.share_content);
            String appName = AppUtils.getAppName(context);

            Object[] formatArgs = new Object[]{shareContent, appName, link};
            // For share content "Listen", app name "Player" and link "L", the text is "Listen
            // Player:" followed by a newline and "L".
            String shareText = String.format("%s %s:\n%s", Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(shareText, "java.lang.String.format(format, *args)");

            // An ACTION_SEND of type text/plain lets any app that accepts plain text be offered in
            // the chooser.
            Intent intent = GeneratedOutlineSupport.intentOf("android.intent.action.SEND", "text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name));
            intent.putExtra("android.intent.extra.TEXT", shareText);

            // startChooser titles the picker with the share_via string and starts it from context.
            GeneratedOutlineSupport.startChooser(
                    context, R.string.share_via, intent);
            // Without this return, the store-page share would also run after the link share.
            return;
        }
        // Without a track link, share the app's store page instead
        Intrinsics.checkNotNullExpressionValue(context, "it");
        Intrinsics.checkNotNullParameter(context, "context");
        // The package name is appended as is to the fixed details URL, so the link points at this
        // app's own store listing.
        String storeUrl = Intrinsics.stringPlus(
                "https://play.google.com/store/apps/details?id=",
                context.getPackageName()
        );
        String shareContent = context.getResources().getString(R.string.share_content);
        String appName2 = AppUtils.getAppName(context);

        Object[] formatArgs = new Object[]{shareContent, appName2, storeUrl};
        // Unlike the track branch, this joins with spaces only and has no colon, for example
        // "Listen Player <store url>".
        String shareText = String.format("%s %s %s", Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkNotNullExpressionValue(shareText, "java.lang.String.format(format, *args)");

        Intent intent = GeneratedOutlineSupport.intentOf("android.intent.action.SEND", "text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name));
        intent.putExtra("android.intent.extra.TEXT", shareText);

        GeneratedOutlineSupport.startChooser(
                context, R.string.share_via, intent);
    }

    @Override
    public void onAddToPlaylist() {
        // The track is read from tracks at click time, under the same position rules as onShare.
        Object obj = fragment.tracks.get(this.position);
        Intrinsics.checkNotNullExpressionValue(obj, "trackList[position]");
        TrackModel track = (TrackModel) obj;
        Objects.requireNonNull(fragment);
        Bundle bundle = new Bundle();
        // The chosen track travels in the bundle under EXTRAS_TRACK_MODEL.
        bundle.putParcelable("EXTRAS_TRACK_MODEL", track);
        // The sheet goes on the hosting activity's fragment manager under the tag javaClass.
        // requireActivity throws if the fragment is no longer attached.
        GeneratedOutlineSupport.addToPlaylistSheet(bundle).show(fragment.requireActivity().getSupportFragmentManager(),
                "javaClass");
    }

    @Override
    public void onDelete() {
    }

    @Override
    public void onFavorite() {
        Bundle bundle = new Bundle();
        // The entry is stored as read from tracks, without the cast that the other actions make.
        bundle.putParcelable("EXTRAS_TRACK_MODEL", this.fragment.tracks.get(this.position));
        // EXTRAS_IS_REMOVE false marks this as an add; the notification carries the track itself
        // in the bundle.
        bundle.putBoolean("EXTRAS_IS_REMOVE", false);
        Intrinsics.checkNotNullExpressionValue(context, "it");
        // The construction-time context carries the event to NotifyUtils.sendNotify under
        // NOTIFY_FAVORITE_CHANGED.
        NotifyUtils.sendNotify(context, "NOTIFY_FAVORITE_CHANGED", bundle);
    }
}
