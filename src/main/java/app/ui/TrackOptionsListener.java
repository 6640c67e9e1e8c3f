/*
 * Handles popup menu actions for the track at a given position in FavoriteFragment.songs. Share
 * builds chooser text from the track link, falling back to the app's store listing URL when the
 * link is null or empty. Add-to-playlist opens AddToPlaylistFragment with the track. Delete asks
 * for confirmation in a dialog whose positive button hands the position, adapter and context to
 * DeleteFavoriteDialogListener. Rename and favorite do nothing.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.utils.AppUtils;

import app.ui.adapter.FavoriteTrackAdapter;
import app.menu.MenuActionCallback;
import app.model.TrackModel;

import com.kpopmusic.kpopmusicplayer.R;

import java.util.Arrays;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class TrackOptionsListener implements MenuActionCallback {
    /**
     * Used here only to pass on to the delete confirmation's listener.
     */
    public final FavoriteTrackAdapter adapter;
    public final FavoriteFragment fragment;
    /**
     * An index into fragment.songs, read again each time an action runs.
     */
    public final int position;

    public TrackOptionsListener(FavoriteFragment favoriteFragment, int i, FavoriteTrackAdapter favoriteTrackAdapter) {
        this.fragment = favoriteFragment;
        this.position = i;
        this.adapter = favoriteTrackAdapter;
    }

    @Override
    public void onRename() {
    }

    @Override
    public void onShare() {
        String str = this.fragment.songs.get(this.position).link;
        // Null and empty links both take the store-listing path.
        if (str == null || str.length() == 0) {
            // requireContext throws IllegalStateException when the fragment is detached. onDelete,
            // by contrast, does nothing silently in that case.
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Intrinsics.checkNotNullParameter(context, "context");
            String url = Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", context.getPackageName());
            String string = context.getResources().getString(R.string.share_content);
            Object[] objArr = {string, AppUtils.getAppName(context), url};
            // The fallback text is joined by spaces. For example: "Listen with Player <store
            // url>".
            String format = String.format("%s %s %s", Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name));
            intent.putExtra("android.intent.extra.TEXT", format);
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
            return;
        }
        Context context2 = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
        // The link is read from the list again rather than reused from str. Both reads use the
        // same position.
        String str3 = fragment.songs.get(this.position).link;
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(str3, "link");
        String string2 = context2.getResources().getString(R.string.share_content);
        Object[] objArr2 = {string2, AppUtils.getAppName(context2), str3};
        // With a link, a colon and a line break come before it. For example: "Listen with
        // Player:\n<link>".
        String format2 = String.format("%s %s:\n%s", Arrays.copyOf(objArr2, objArr2.length));
        Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
        Intent intent2 = new Intent("android.intent.action.SEND");
        intent2.setType("text/plain");
        intent2.putExtra("android.intent.extra.SUBJECT", context2.getString(R.string.app_name));
        intent2.putExtra("android.intent.extra.TEXT", format2);
        context2.startActivity(Intent.createChooser(intent2, context2.getString(R.string.share_via)));
    }

    @Override
    public void onAddToPlaylist() {
        // The track is read first so it can be parceled into the dialog's arguments.
        TrackModel trackModel = fragment.songs.get(this.position);
        Intrinsics.checkNotNullExpressionValue(trackModel, "trackList[position]");
        Objects.requireNonNull(fragment);
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRAS_TRACK_MODEL", trackModel);
        AddToPlaylistFragment trackInfoFragment = new AddToPlaylistFragment();
        trackInfoFragment.setArguments(bundle);
        // requireActivity throws if the fragment is detached. "javaClass" is the fragment tag.
        trackInfoFragment.show(fragment.requireActivity().getSupportFragmentManager(), "javaClass");
    }

    @Override
    public void onDelete() {
        Context context = this.fragment.getContext();
        // When the fragment is detached, no confirmation dialog is shown.
        if (context != null) {
            int i = this.position;
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            String string = context.getString(R.string.confirm);
            builder.setTitle(string).setMessage(context.getString(R.string.delete_this_favorite));
            String string2 = context.getString(R.string.delete);
            // The position is captured now, when the dialog opens. If songs changes before the
            // user confirms, the listener still receives this index.
            DeleteFavoriteDialogListener deleteFavoriteDialogListener = new DeleteFavoriteDialogListener(fragment, i, adapter, context);
            builder.setPositiveButton(string2, deleteFavoriteDialogListener);
            String string3 = context.getString(R.string.cancel);
            // The cancel button uses one shared listener instance instead of creating a new one
            // each time.
            CloseDialogListener closeDialogListener = CloseDialogListener.INSTANCE;
            builder.setNegativeButton(string3, closeDialogListener).show();
        }
    }

    @Override
    public void onFavorite() {
    }
}
