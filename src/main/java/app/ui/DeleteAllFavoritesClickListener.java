/*
 * Handles the delete-all button on the favorites screen. An empty songs list only gets an "empty"
 * toast; otherwise a confirmation dialog is shown first. Its confirm button hands off to
 * DeleteAllConfirmDialogListener, which performs the delete, and its cancel button uses the shared
 * DismissDialogListener.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.kpopmusic.kpopmusicplayer.R;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class DeleteAllFavoritesClickListener implements View.OnClickListener {
    public final FavoriteFragment fragment;

    public DeleteAllFavoritesClickListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.songs.isEmpty()) {
            Context ctx = fragment.getContext();
            // A detached fragment has no context, so the tap is ignored and no toast is shown.
            if (ctx == null) {
                return;
            }
            Toast.makeText(ctx, ctx.getString(R.string.favorite_is_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        Context context = fragment.getContext();
        // Without a context the dialog cannot be built, so the tap does nothing.
        if (context == null) {
            return;
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(context.getString(R.string.confirm))
                .setMessage(context.getString(R.string.delete_all_favorite))
                .setPositiveButton(context.getString(R.string.delete_all), new DeleteAllConfirmDialogListener(fragment, context))
                .setNegativeButton(context.getString(R.string.cancel), DismissDialogListener.INSTANCE)
                .show();
    }
}
