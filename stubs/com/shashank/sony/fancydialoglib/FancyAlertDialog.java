// Stand-in for FancyAlertDialog (com.shashank.sony.fancydialoglib, not served here), the alert
// dialog library behind the exit and rate-us dialogs: set the Builder's fields, build() makes an
// androidx AlertDialog (title, icon, two coloured buttons); a button runs its listener, then the
// dialog closes.
package com.shashank.sony.fancydialoglib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;

public class FancyAlertDialog {
    private FancyAlertDialog() {
    }

    public static class Builder {
        public String title;
        public String positiveBtnText;
        public String negativeBtnText;
        public int icon;
        public int iconVisibility;                  // the icon is always shown
        public int animation;                       // the AlertDialog keeps its own
        public FancyAlertDialogListener positiveListener;
        public FancyAlertDialogListener negativeListener;
        public int positiveBtnColor;
        public int negativeBtnColor;
        public int backgroundColor;                 // the AlertDialog keeps its theme's
        public boolean cancellable;
        public WeakReference<Context> context;

        public Builder() {
        }

        public Builder(Activity activity) {
            context = new WeakReference<>(activity);
        }

        public Dialog build() {
            AlertDialog dialog = new AlertDialog.Builder(context.get())
                    .setTitle(title)
                    .setIcon(icon)
                    .setCancelable(cancellable)
                    .create();
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveBtnText, (di, which) -> {
                if (positiveListener != null) positiveListener.onClick(dialog);
            });
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeBtnText, (di, which) -> {
                if (negativeListener != null) negativeListener.onClick(dialog);
            });
            dialog.setOnShowListener(di -> {
                colour(dialog.getButton(DialogInterface.BUTTON_POSITIVE), positiveBtnColor);
                colour(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), negativeBtnColor);
            });
            return dialog;
        }

        private static void colour(Button button, int colour) {
            button.setBackgroundColor(colour);
            button.setTextColor(Color.WHITE);
        }
    }
}
