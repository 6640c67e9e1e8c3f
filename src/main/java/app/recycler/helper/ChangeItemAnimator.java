/*
 * Supplies the change-animation entry point a for a RecyclerView.j_2 subclass that must be a
 * StandardItemAnimator, because the method casts this to that type. When both holders are the same
 * object, a passes the start and end coordinates to animateChangeInternal and returns its result.
 * Otherwise a prepares both views and queues a StandardItemAnimator.ChangeInfo in pendingChanges,
 * then returns true.
 */
package app.recycler.helper;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ChangeItemAnimator extends RecyclerView.j_2 {

    public boolean supportsChangeAnimations = true;

    @Override
    public boolean a(RecyclerView.b0 oldHolder, RecyclerView.b0 newHolder, RecyclerView.j_2.c preInfo, RecyclerView.j_2.c postInfo) {
        final int fromLeft = preInfo.a;
        final int fromTop = preInfo.b;
        final int toLeft;
        final int toTop;
        // When newHolder reports shouldIgnore, the end values are copied from preInfo, so the end
        // equals the start and no offset is produced.
        if (newHolder.shouldIgnore()) {
            toLeft = preInfo.a;
            toTop = preInfo.b;
        } else {
            toLeft = postInfo.a;
            toTop = postInfo.b;
        }
        // Any subclass that is not a StandardItemAnimator fails on this cast with
        // ClassCastException.
        StandardItemAnimator animator = (StandardItemAnimator) this;
        if (oldHolder == newHolder) {
            return animator.animateChangeInternal(oldHolder, fromLeft, fromTop, toLeft, toTop);
        } else {
            // The old view's translation and alpha are read before endAnimation runs and written
            // back after it, so whatever endAnimation does to these properties, the old view keeps
            // its current on-screen state.
            final float prevTranslationX = oldHolder.itemView.getTranslationX();
            final float prevTranslationY = oldHolder.itemView.getTranslationY();
            final float prevAlpha = oldHolder.itemView.getAlpha();
            animator.endAnimation(oldHolder);
            // The leftover translation is subtracted from the move. Going from 100 to 160 with 20
            // of translation gives deltaLeft 40, and the int cast truncates toward zero.
            int deltaLeft = (int) ((float) (toLeft - fromLeft) - prevTranslationX);
            int deltaTop = (int) ((float) (toTop - fromTop) - prevTranslationY);
            oldHolder.itemView.setTranslationX(prevTranslationX);
            oldHolder.itemView.setTranslationY(prevTranslationY);
            oldHolder.itemView.setAlpha(prevAlpha);

            animator.endAnimation(newHolder);
            // Shifting back by the delta puts the new view at fromLeft plus the old translation,
            // which is where the old view appears. It also starts fully transparent.
            newHolder.itemView.setTranslationX((float) (-deltaLeft));
            newHolder.itemView.setTranslationY((float) (-deltaTop));
            newHolder.itemView.setAlpha(0.0F);
            StandardItemAnimator.ChangeInfo changeInfo = new StandardItemAnimator.ChangeInfo(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop);
            // Nothing is animated for the two-holder case at this point; the change only waits in
            // pendingChanges.
            animator.pendingChanges.add(changeInfo);
            return true;
        }
    }

    /**
     * Handles a holder that changes in place. It receives the start x, y and the end toX, toY, and
     * a returns its result directly.
     */
    public abstract boolean animateChangeInternal(RecyclerView.b0 oldItem, int x, int y, int toX, int toY);
}
