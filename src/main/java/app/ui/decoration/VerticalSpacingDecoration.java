/*
 * Adds half the spacing above the first item and below the last item of a vertical list, leaving
 * inner items with no offset. A one-item list gets both.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class VerticalSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public VerticalSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        final int itemCount = state.getItemCount();
        if (parent.getChildAdapterPosition(view) == 0) {
            // Integer division rounds the half down, so spacing 7 gives 3 at each end.
            outRect.top = spacing / 2;
        }
        if (itemCount - 1 == parent.getChildAdapterPosition(view)) {
            outRect.bottom = spacing / 2;
        }
    }

}
