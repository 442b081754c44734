// Stand-in for an R8-merged Google Mobile Ads internal class (not served here); its caller uses it as
// an AlertDialog builder: (context, theme), k() = create().
package com.google.android.gms.internal.ads;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public final class gq0 extends AlertDialog.Builder {
    public gq0(Context context, int themeResId) {
        super(context, themeResId);
    }

    public AlertDialog k() {
        return create();
    }
}
