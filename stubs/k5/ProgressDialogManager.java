// Stand-in for KProgressHUD (com.kaopiz:kprogresshud, not served here) under the restored-files
// screen's names: create, show (puts in the spinner style), then the caller labels and shows
// `params`.
package k5;

import android.content.Context;
import android.widget.TextView;

import com.kaopiz.kprogresshud.f_2;

public class ProgressDialogManager {
    public final ProgressDialogParams params;
    public int style = 1; // animation speed; the ProgressBar keeps its own pace
    public float dimAmount;

    private ProgressDialogManager(Context context) {
        params = new ProgressDialogParams(context, this);
    }

    public static ProgressDialogManager create(Context context) {
        return new ProgressDialogManager(context);
    }

    // setStyle(SPIN_INDETERMINATE); the dialog itself is shown by the caller
    public void show() {
        params.messageView = new TextView(params.getContext());
        f_2.hud(params, params.messageView);
    }

    public void dismiss() {
        if (params.isShowing()) {
            params.dismiss();
        }
    }
}
