// Stand-in for the rate-us dialog's "rate" action (not served here): opens this app's Play Store
// page.
package N0;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import g4.b_2;

public final class n_2 implements b_2.OnClick {
    private final Context context;

    public n_2(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(Dialog dialog) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
    }
}
