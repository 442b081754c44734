// Stand-in for KProgressHUD (com.kaopiz:kprogresshud, not served here) under the list screen's
// names: create, prepare (the spinner style), then the caller labels and shows `dialog`.
package progressdialog;

import android.content.Context;
import android.widget.TextView;

import com.kaopiz.kprogresshud.f_2;

public class ProgressDialogManager {
    public final ProgressDialogParams dialog;
    public int animationSpeed = 1; // the ProgressBar keeps its own pace
    public float dimAmount;

    private ProgressDialogManager(Context context) {
        dialog = new ProgressDialogParams(context, this);
    }

    public static ProgressDialogManager create(Context context) {
        return new ProgressDialogManager(context);
    }

    // setStyle(SPIN_INDETERMINATE)
    public void prepare() {
        dialog.labelView = new TextView(dialog.getContext());
        f_2.hud(dialog, dialog.labelView);
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
