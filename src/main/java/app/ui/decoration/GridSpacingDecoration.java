/*
 * Gives grid items half the spacing on every side, then raises the first row's top, the last row's
 * bottom and one side chosen by position parity to the full spacing. The list's layout manager
 * must be a GridLayoutManager, or the cast fails.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import static java.util.Objects.requireNonNull;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    // Item spacing.
    public final int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        final int itemCount = state.getItemCount();
        final int spanCount = requireNonNull(layoutManager).getSpanCount();
        final int adapterPosition = parent.getChildAdapterPosition(view);
        final int spanIndex = layoutManager.getSpanSizeLookup().getSpanIndex(adapterPosition,
                spanCount);

        outRect.top = spacing / 2;
        outRect.bottom = spacing / 2;
        outRect.left = spacing / 2;
        outRect.right = spacing / 2;

        if (adapterPosition % 2 == 0) {
            outRect.left = spacing;
        } else {
            outRect.right = spacing;
        }

        if (adapterPosition < spanCount) {
            outRect.top = spacing;
        }

        // Rows are found by integer division. With spacing 16, 2 spans and 5 items, position 4 is
        // in row 4/2 = 2, the same row as (5-1)/2. It therefore gets bottom 16, left 16 as an even
        // position, and top and right 8.
        if (adapterPosition / spanCount == (itemCount - 1) / spanCount) {
            outRect.bottom = spacing;
        }
    }

}
