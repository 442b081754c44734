// Stand-in for the click handling of MaterialDialog-Android's buttons (dev.shreyaspatil, not served
// here): a click on the dialog's positive (0) or negative (1) button calls that button's listener
// with the dialog.
package dev.shreyaspatil.MaterialDialog;

import android.content.DialogInterface;
import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    private final AbstractDialog dialog;
    private final int button;

    public ButtonClickListener(AbstractDialog dialog, int button) {
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        if (button == 0) {
            dialog.mPositiveButton.getOnClickListener().onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        } else {
            dialog.mNegativeButton.getOnClickListener().onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
