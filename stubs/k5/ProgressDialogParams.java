// Stand-in for KProgressHUD's inner progress dialog (com.kaopiz:kprogresshud, not served here).
package k5;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class ProgressDialogParams extends Dialog {
    public String message;
    public TextView messageView;
    private final ProgressDialogManager owner;

    ProgressDialogParams(Context context, ProgressDialogManager owner) {
        super(context);
        this.owner = owner;
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setDimAmount(owner.dimAmount);
    }
}
