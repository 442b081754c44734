// Stand-in for MaterialDialog-Android's styleable (dev.shreyaspatil, not served here): its six
// colour attributes (background, message text, negative text, positive background, positive text,
// title text). This app's themes set none of them, so every slot stays unset (0) and the dialog
// takes its default colours.
package dev.shreyaspatil.MaterialDialog;

public final class R {
    public static final class styleable {
        public static final int[] MaterialDialog = new int[6];
    }
}
