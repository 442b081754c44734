// Stand-in for MaterialDialog-Android's AbstractDialog (dev.shreyaspatil, not served here): the
// shown Dialog, the two buttons and the animation view, and the buttons' click listener.
package dev.shreyaspatil.MaterialDialog;

import android.app.Dialog;

import com.airbnb.lottie.LottieAnimationView;

import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;
import dev.shreyaspatil.MaterialDialog.model.DialogButton;

public class AbstractDialog implements DialogInterface {
    public static final int NO_ICON = -111;

    /**
     * No show() or dismiss() here; the real AbstractDialog has both and builds the view itself.
     */
    public Dialog mDialog;
    public DialogButton mPositiveButton;
    public DialogButton mNegativeButton;
    public LottieAnimationView mAnimationView;

    public interface OnClickListener {
        void onClick(DialogInterface dialogInterface, int which);
    }
}
