// Stand-in for KProgressHUD (com.kaopiz:kprogresshud, not served here): a dialog with a spinning
// ProgressBar and a label on a dark rounded box.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {
    public float dimAmount;         // behind the box
    public boolean cancellable = true;
    public int animationSpeed = 1;  // the ProgressBar keeps its own pace
    public String label;
    private final Context context;
    private Dialog dialog;
    private TextView labelView;

    public enum Style {
        SPIN_INDETERMINATE
    }

    public KProgressHUD(Context context) {
        this.context = context;
    }

    // SPIN_INDETERMINATE is the only style here
    public void setStyle(Style style) {
        // Each call builds a fresh Dialog, and show() needs one, so show() before setStyle fails;
        // the real KProgressHUD makes its dialog up front, and setStyle only picks the indicator.
        dialog = new Dialog(context);
        labelView = new TextView(context);
        hud(dialog, labelView);
    }

    public void show() {
        if (label != null) {
            labelView.setText(label);
            labelView.setVisibility(View.VISIBLE);
        }
        dialog.setCancelable(cancellable);
        dialog.getWindow().setDimAmount(dimAmount);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Gives the dialog the HUD's look: spinner and label (hidden until one is set). */
    public static void hud(Dialog dialog, TextView label) {
        Context context = dialog.getContext();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xB0000000);
        background.setCornerRadius(pad / 2f);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.setBackground(background);
        box.addView(new ProgressBar(context));
        label.setTextColor(Color.WHITE);
        label.setVisibility(View.GONE);
        box.addView(label);
        dialog.setContentView(box);
    }
}
