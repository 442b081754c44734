// Stand-in for the builder of the alert dialog library behind the exit and rate-us dialogs
// (FancyAlertDialog.Builder, not served here): set the fields, a() builds an androidx AlertDialog
// (title, icon, two coloured buttons) and returns it in `d`; a button runs its action (OnClick is
// the library's listener), then the dialog closes.
package g4;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;

public class b_2 {
    public String a;   // title
    public String b;   // positive button text
    public String c;   // negative button text
    public int d;      // icon
    public int e;      // animation; the AlertDialog keeps its own
    public OnClick f;  // positive action
    public OnClick g;  // negative action
    public int h;      // positive button colour
    public int i;      // negative button colour
    public int j;      // background colour; the AlertDialog keeps its theme's
    public boolean k;  // cancellable
    public WeakReference<Context> l;

    public interface OnClick {
        void onClick(Dialog dialog);
    }

    public static final class Built {
        public final Object d;

        Built(Dialog dialog) {
            d = dialog;
        }
    }

    // build
    public Built a() {
        AlertDialog dialog = new AlertDialog.Builder(l.get())
                .setTitle(a)
                .setIcon(d)
                .setCancelable(k)
                .create();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, b, (di, which) -> {
            if (f != null) f.onClick(dialog);
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, c, (di, which) -> {
            if (g != null) g.onClick(dialog);
        });
        dialog.setOnShowListener(di -> {
            colour(dialog.getButton(DialogInterface.BUTTON_POSITIVE), h);
            colour(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), i);
        });
        return new Built(dialog);
    }

    private static void colour(Button button, int colour) {
        button.setBackgroundColor(colour);
        button.setTextColor(Color.WHITE);
    }
}
