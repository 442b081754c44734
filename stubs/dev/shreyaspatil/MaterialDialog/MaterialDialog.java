// Stand-in for MaterialDialog-Android's MaterialDialog (dev.shreyaspatil, not served here): the
// dialog object of AllMethod.perm_dialog, which builds the view and sets the fields itself.
package dev.shreyaspatil.MaterialDialog;

/**
 * Empty here; the real class has a Builder that creates the dialog.
 */
public class MaterialDialog extends AbstractDialog {
}
