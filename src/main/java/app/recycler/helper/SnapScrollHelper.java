/*
 * Snaps a RecyclerView so that a chosen child lands on a target position once scrolling stops.
 * attachToRecyclerView moves the shared scrollListener and the fling listener from any previous
 * RecyclerView to the new one, then snaps once right away. The listener records that movement
 * happened, and when the state returns to idle it calls snapToTargetExistingView. That method asks
 * subclasses for the view and its remaining distance, and passes any nonzero distance to
 * recyclerView.m0.
 */
package app.recycler.helper;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class SnapScrollHelper extends RecyclerView.p {

    public RecyclerView recyclerView;

    /**
     * A single listener object serves every attachment, so the object removed from the previous
     * RecyclerView is the same one that was added to it.
     */
    public final RecyclerView.r scrollListener = new RecyclerView.r() {

        // Set by any nonzero dx or dy and cleared before snapping, so reaching idle without having
        // moved does not trigger a snap.
        public boolean scrolled = false;

        @Override
        public void a(RecyclerView recyclerView, int newState) {
            // state 0 is the idle scroll state
            if (newState == 0 && scrolled) {
                scrolled = false;
                snapToTargetExistingView();

            }
        }

        @Override
        public void b(RecyclerView recyclerView, int dx, int dy) {
            if (dx != 0 || dy != 0) {
                scrolled = true;
            }
        }

    };

    public void attachToRecyclerView(RecyclerView recyclerView) {
        // Attaching the same view again, including null after null, returns early so the listener
        // is not registered twice.
        if (this.recyclerView == recyclerView) {
            return;
        }
        if (this.recyclerView != null) {
            List<RecyclerView.r> scrollListeners = this.recyclerView.C0;
            if (scrollListeners != null) {
                scrollListeners.remove(scrollListener);
            }
            this.recyclerView.setOnFlingListener(null);
        }

        this.recyclerView = recyclerView;

        if (this.recyclerView != null) {

            // The throw happens after the previous view has been detached and the field already
            // points at the new view.
            if (this.recyclerView.getOnFlingListener() != null) {
                throw new IllegalStateException("An instance of OnFlingListener already set.");
            }

            this.recyclerView.h(scrollListener);
            this.recyclerView.setOnFlingListener(this);

            new Scroller(this.recyclerView.getContext(), new DecelerateInterpolator());
            snapToTargetExistingView();
        }
    }

    public void snapToTargetExistingView() {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.m layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View snapView = findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int[] snapDistance = calculateDistanceToFinalSnap(layoutManager, snapView);
        // The scroll is skipped only when both axes are zero. A result of {0, 12} still scrolls 12
        // on the second axis.
        if (snapDistance[0] != 0 || snapDistance[1] != 0) {
            recyclerView.m0(snapDistance[0], snapDistance[1], null, Integer.MIN_VALUE, false);
        }
    }

    public abstract View findSnapView(RecyclerView.m layoutManager);

    /**
     * Must return at least two entries, because index 0 and index 1 are read as the two axis
     * distances.
     */
    public abstract int[] calculateDistanceToFinalSnap(RecyclerView.m layoutManager, View view);
}
