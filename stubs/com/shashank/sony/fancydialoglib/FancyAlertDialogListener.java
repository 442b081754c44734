// Stand-in for FancyAlertDialog's button listener (com.shashank.sony.fancydialoglib, not served
// here): called with the shown dialog.
package com.shashank.sony.fancydialoglib;

import android.app.Dialog;

public interface FancyAlertDialogListener {
    void onClick(Dialog dialog);
}
