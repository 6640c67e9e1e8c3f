/*
 * A stateless dialog button handler that only dismisses the dialog; one shared INSTANCE serves
 * every dialog that uses it.
 */
package app.ui;

import android.content.DialogInterface;

public final class CloseDialogListener implements DialogInterface.OnClickListener {
    public static final CloseDialogListener INSTANCE = new CloseDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
