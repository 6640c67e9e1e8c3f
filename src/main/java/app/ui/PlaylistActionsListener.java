/*
 * Handles the popup menu choices for one playlist shown in MyLibraryFragment. Rename opens
 * EditPlaylistDialog with the playlist as its argument. Share starts a system chooser with a text
 * message ending in the playlist link. Delete asks MusicViewModel to remove the playlist and shows
 * a toast. Add-to-playlist and favorite do nothing.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.utils.AppUtils;

import app.menu.MenuActionCallback;
import app.model.Playlist;
import app.music.viewmodel.DeletePlaylistCoroutine;
import app.music.viewmodel.MusicViewModel;

import com.kpopmusic.kpopmusicplayer.R;

import java.util.Arrays;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistActionsListener implements MenuActionCallback {
    public final MyLibraryFragment fragment;
    public final Playlist playlist;

    public PlaylistActionsListener(MyLibraryFragment myLibraryFragment, Playlist playlist) {
        this.fragment = myLibraryFragment;
        this.playlist = playlist;
    }

    @Override
    public void onRename() {
        Objects.requireNonNull(fragment);
        Bundle bundle = new Bundle();
        // The dialog receives the playlist under this key. Playlist must be Parcelable to be
        // stored here.
        bundle.putParcelable("EXTRAS_PLAYLIST_MODEL", playlist);
        EditPlaylistDialog dialogFragment = new EditPlaylistDialog();
        dialogFragment.setArguments(bundle);
        // requireActivity throws IllegalStateException if the fragment is not attached. The
        // dialog's tag is its class name.
        dialogFragment.show(fragment.requireActivity().getSupportFragmentManager(), EditPlaylistDialog.class.getName());
    }

    @Override
    public void onShare() {
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String str = this.playlist.link;
        Intrinsics.checkNotNullParameter(context, "context");
        // The link must be non-null, or this check throws before any intent is built.
        Intrinsics.checkNotNullParameter(str, "link");
        String string = context.getResources().getString(R.string.share_content);
        Object[] objArr = {string, AppUtils.getAppName(context), str};
        // The message is the share text, the app name and a period, then the link on a new line.
        // For example, share text "Listen with", app name "Player" and link L give "Listen with
        // Player.\nL".
        String format = String.format("%s %s.\n%s", Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name));
        intent.putExtra("android.intent.extra.TEXT", format);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
    }

    @Override
    public void onAddToPlaylist() {
    }

    @Override
    public void onDelete() {
        MusicViewModel musicViewModel = fragment.getMusicViewModel();
        Objects.requireNonNull(musicViewModel);
        Intrinsics.checkNotNullParameter(playlist, "playlistModel");
        // The toast appears as soon as deletePlaylist returns, and nothing here waits for a
        // result. In the toast call, 0 is Toast.LENGTH_SHORT.
        musicViewModel.deletePlaylist(playlist);
        Toast.makeText(this.fragment.getContext(), R.string.delete_playlist_successfully, 0).show();
    }

    @Override
    public void onFavorite() {
    }
}
