// Stand-in for MaterialDialog-Android's DialogInterface.OnClickListener (dev.shreyaspatil, not
// served here).
package e5;

public interface b_2 {
    void onClick(f5.a_2 dialog, int which);
}
