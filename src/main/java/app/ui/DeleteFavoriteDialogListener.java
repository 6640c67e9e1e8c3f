/*
 * Deletes one favorite track after the user confirms in a dialog. The track is looked up by the
 * position captured when the dialog was opened and deleted through the view model. It is then
 * dropped from the fragment's songs list and from the adapter, and a toast is shown.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.model.TrackModel;
import app.music.viewmodel.MusicViewModel;
import app.ui.adapter.FavoriteTrackAdapter;
import com.kpopmusic.kpopmusicplayer.R;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteFavoriteDialogListener implements DialogInterface.OnClickListener {
    public final FavoriteFragment fragment;
    public final int position;
    public final FavoriteTrackAdapter adapter;
    public final Context context;

    public DeleteFavoriteDialogListener(FavoriteFragment fragment, int position, FavoriteTrackAdapter adapter, Context context) {
        this.fragment = fragment;
        this.position = position;
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int position = this.position;
        RecyclerView.Adapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$this_apply");
        Intrinsics.checkNotNullParameter(context, "$it");
        MusicViewModel value = fragment.getViewModel();
        // The track is read before it is removed from the list. Position must still index the same
        // row, or the wrong track is deleted or get throws.
        Object obj = fragment.songs.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "trackList[position]");
        value.deleteTrackInFavorite((TrackModel) obj);
        fragment.songs.remove(position);
        // Tells the adapter one row left at this index; for example, position 2 in a 5-row list
        // leaves 4 rows, with the later rows shifted up.
        adapter.notifyItemRangeRemoved(position, 1);
        Toast.makeText(fragment.getContext(), context.getString(R.string.delete_this_favorite_successfully), Toast.LENGTH_SHORT).show();
        dialogInterface.dismiss();
    }
}
