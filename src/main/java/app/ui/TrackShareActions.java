/*
 * Handles popup menu actions for a single TrackModel from MyLibraryFragment. The track itself is
 * stored rather than a list index, so later list changes don't affect which track is acted on.
 * Share sends chooser text with the link, or with the store listing URL when the link is missing.
 * Add-to-playlist opens an AddToPlaylistFragment dialog, and favorite broadcasts an addition.
 * Rename and delete do nothing.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.utils.AppUtils;
import androidx.core.utils.NotifyUtils;

import app.menu.MenuActionCallback;
import app.model.TrackModel;

import com.kpopmusic.kpopmusicplayer.R;

import java.util.Arrays;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class TrackShareActions implements MenuActionCallback {
    public final MyLibraryFragment fragment;
    public final TrackModel track;
    /**
     * Used for resources, the chooser and the broadcast. The fragment is used only for its
     * activity's fragment manager.
     */
    public final Context context;

    public TrackShareActions(MyLibraryFragment myLibraryFragment, TrackModel trackModel, Context context) {
        this.fragment = myLibraryFragment;
        this.track = trackModel;
        this.context = context;
    }

    @Override
    public void onRename() {
    }

    @Override
    public void onShare() {
        String link = this.track.link;
        // Null and empty links both fall back to the app's store listing.
        if (link == null || link.length() == 0) {
            Intrinsics.checkNotNullExpressionValue(context, "it");
            Intrinsics.checkNotNullParameter(context, "context");
            // The URL ends with the package name. For example, package "a.b" gives a store URL
            // ending in "id=a.b".
            String url = Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", context.getPackageName());
            String string = context.getResources().getString(R.string.share_content);
            Object[] objArr = {string, AppUtils.getAppName(context), url};
            // The fallback text is joined by spaces with no line break.
            String format = String.format("%s %s %s", Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name));
            intent.putExtra("android.intent.extra.TEXT", format);
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
            return;
        }
        Intrinsics.checkNotNullExpressionValue(context, "it");
        String str = this.track.link;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "link");
        String string2 = context.getResources().getString(R.string.share_content);
        Object[] objArr2 = {string2, AppUtils.getAppName(context), str};
        // With a link, the message is the share text, the app name and a colon, then the link on
        // the next line.
        String format2 = String.format("%s %s:\n%s", Arrays.copyOf(objArr2, objArr2.length));
        Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
        Intent intent2 = new Intent("android.intent.action.SEND");
        intent2.setType("text/plain");
        intent2.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name));
        intent2.putExtra("android.intent.extra.TEXT", format2);
        context.startActivity(Intent.createChooser(intent2, context.getString(R.string.share_via)));
    }

    @Override
    public void onAddToPlaylist() {
        TrackModel trackModel = this.track;
        // Fails with NullPointerException if no fragment was given, before any bundle or dialog is
        // built.
        Objects.requireNonNull(fragment);
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRAS_TRACK_MODEL", trackModel);
        AddToPlaylistFragment trackInfoFragment = new AddToPlaylistFragment();
        trackInfoFragment.setArguments(bundle);
        // requireActivity throws if the fragment is detached. "javaClass" is the tag shared with
        // the other track menu handlers.
        trackInfoFragment.show(fragment.requireActivity().getSupportFragmentManager(), "javaClass");
    }

    @Override
    public void onDelete() {
    }

    @Override
    public void onFavorite() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRAS_TRACK_MODEL", this.track);
        // false asks for the track to be added to favorites rather than removed.
        bundle.putBoolean("EXTRAS_IS_REMOVE", false);
        Intrinsics.checkNotNullExpressionValue(context, "it");
        // Sent through the stored context, so it does not need the fragment to be attached.
        NotifyUtils.sendNotify(context, "NOTIFY_FAVORITE_CHANGED", bundle);
    }
}
