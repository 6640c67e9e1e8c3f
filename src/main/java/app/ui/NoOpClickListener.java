/*
 * A click listener that does nothing, with INSTANCE as a shared instance that can be reused.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener implements android.view.View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
