/*
 * Strips the top, left and right padding from the item at adapter position 0 by editing the view
 * itself. Every offset rectangle is left untouched, so the decoration adds no spacing of its own.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class FirstItemPaddingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            // Clear the first item's top and side padding, keeping its bottom padding.
            view.setPadding(0, 0, 0, view.getPaddingBottom());
        }
    }

}
