// Stand-in for MaterialDialog-Android's DialogButton (dev.shreyaspatil, not served here): a
// button's text (d) and its click listener.
package V0;

public class c_2 {
    public Object d;
    public final e5.b_2 listener;

    public c_2(int kind, String text, e5.b_2 listener) {
        this.d = text;
        this.listener = listener;
    }
}
