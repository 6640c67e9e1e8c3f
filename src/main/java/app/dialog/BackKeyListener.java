package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Dialog key listener that passes the back key to the owning fragment's dismiss().
 */
public final class BackKeyListener
        implements DialogInterface.OnKeyListener {

    public final MusicBottomSheetFragment owner;

    public BackKeyListener(MusicBottomSheetFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean consumed = false;
        // Returning true consumes the back key, so the dialog's default handling does not run.
        // Other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            owner.dismiss();
            consumed = true;
        }
        return consumed;
    }
}
