// Stand-in for MaterialDialog-Android's button click handler (dev.shreyaspatil, not served here):
// a click on the dialog's positive (0) or negative (1) button calls that button's listener with
// the dialog.
package e5;

import android.content.DialogInterface;
import android.view.View;

import com.google.firebase.messaging.s_2;

public final class a_2 implements View.OnClickListener {
    private final s_2 dialog;
    private final int button;

    public a_2(s_2 dialog, int button) {
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        if (button == 0) {
            ((V0.c_2) dialog.d).listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        } else {
            ((V0.c_2) dialog.k).listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
