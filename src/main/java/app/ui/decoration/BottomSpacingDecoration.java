/*
 * Adds extra space below the final item of a RecyclerView so the last row is not flush with the
 * list's bottom edge. A static check scans the list's decorations for an instance that is already
 * present.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public BottomSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        final int itemCount = state.getItemCount();
        // Only the view at the last adapter position, taken from the layout state's item count,
        // gets the bottom offset. All other offsets are left as passed in.
        if (parent.getChildAdapterPosition(view) == itemCount - 1) {
            outRect.bottom = spacing;
        }
    }

    /** Whether the list has a bottom space already, so a second one is not stacked on it. */
    public static boolean isAddedTo(RecyclerView list) {
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof BottomSpacingDecoration) return true;
        }
        return false;
    }

}
