// Stand-in for MaterialDialog-Android's DialogInterface (dev.shreyaspatil, not served here): the
// dialog object handed to a button's listener (the MaterialDialog object,
// com.google.firebase.messaging.s_2, implements it).
package f5;

public interface a_2 {
}
