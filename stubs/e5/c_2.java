// Stand-in for MaterialDialog-Android's styleable (dev.shreyaspatil, not served here): its six
// colour attributes (background, message text, negative text, positive background, positive text,
// title text). This app's themes set none of them, so every slot stays unset (0) and the dialog
// takes its default colours.
package e5;

public final class c_2 {
    public static final int[] a = new int[6];
}
