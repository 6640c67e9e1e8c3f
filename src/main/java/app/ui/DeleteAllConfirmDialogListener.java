/*
 * Runs when the user confirms deleting all favorites: the FavoriteFragment's whole songs list is
 * handed to its MusicViewModel, which returns a job that this listener attaches a completion
 * callback to. The success toast and the dismiss run at once, before that job has finished.
 * DeleteAllFavoritesClickListener creates it with the fragment and the dialog's context, and that
 * context supplies the toast text.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.kpopmusic.kpopmusicplayer.R;

import app.model.TrackModel;
import app.music.viewmodel.DeleteAllTrackInFavoriteCoroutine;
import app.music.viewmodel.MusicViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

public final class DeleteAllConfirmDialogListener implements DialogInterface.OnClickListener {
    public final FavoriteFragment fragment;
    public final Context context;

    public DeleteAllConfirmDialogListener(FavoriteFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(context, "$it");
        MusicViewModel value = fragment.getViewModel();
        ArrayList<TrackModel> trackList = fragment.songs;
        // Throws here if the fragment has no view model, so nothing is deleted and no toast is
        // shown.
        Objects.requireNonNull(value);
        Intrinsics.checkNotNullParameter(trackList, "trackList");
        // Removes all favorite tracks in the view model's coroutine scope
        // The list is reloaded once the delete has committed.
        value.deleteAllTrackInFavorite(trackList).invokeOnCompletion(cause -> {
            fragment.loadData();
            return kotlin.Unit.INSTANCE;
        });
        Toast.makeText(fragment.getContext(), context.getString(R.string.delete_all_favorite_successfully), 0).show();
        dialog.dismiss();
    }
}
