// Stand-in for MaterialDialog-Android's DialogInterface (dev.shreyaspatil, not served here): the
// dialog object handed to a button's listener (AbstractDialog implements it).
package dev.shreyaspatil.MaterialDialog.interfaces;

/**
 * Empty here; the real interface declares cancel() and dismiss().
 */
public interface DialogInterface {
}
