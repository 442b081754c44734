// Stand-in for the rate-us dialog's "cancel" action (not served here). The int is the kind of the
// merged action class; kind 3, the only one called, closes the dialog.
package U3;

import android.app.Dialog;

import g4.b_2;

public final class o_2 implements b_2.OnClick {
    public o_2(int kind) {
    }

    @Override
    public void onClick(Dialog dialog) {
        dialog.dismiss();
    }
}
