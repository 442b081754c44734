// Stand-in for the same dialog builder as g4.b_2 (FancyAlertDialog.Builder, not served here) as
// Super_Viewphotos uses it, with its fields in another order and the icon visibility: it hands on
// to g4.b_2; a() builds it and returns it in `a`.
package bb;

import android.app.Activity;
import android.app.Dialog;

import java.lang.ref.WeakReference;

public class b_2 {
    public String a;          // title
    public String b;          // positive button text
    public String c;          // negative button text
    public int d;             // icon
    public int e;             // icon visibility; the icon is always shown
    public int f;             // animation; the AlertDialog keeps its own
    public g4.b_2.OnClick g;  // positive action
    public g4.b_2.OnClick h;  // negative action
    public int i;             // positive button colour
    public int j;             // negative button colour
    public int k;             // background colour; the AlertDialog keeps its theme's
    public boolean l;         // cancellable
    private final Activity activity;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    public static final class Built {
        public final Dialog a;

        Built(Dialog dialog) {
            a = dialog;
        }
    }

    // build
    public Built a() {
        g4.b_2 builder = new g4.b_2();
        builder.a = a;
        builder.b = b;
        builder.c = c;
        builder.d = d;
        builder.f = g;
        builder.g = h;
        builder.h = i;
        builder.i = j;
        builder.k = l;
        builder.l = new WeakReference<>(activity);
        return new Built((Dialog) builder.a().d);
    }
}
