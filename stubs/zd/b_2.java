// Stand-in for DuoNavigationDrawer's drawer icon (not served here): appcompat's burger-to-arrow
// drawable, set to how far the drawer is open.
package zd;

import android.content.Context;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

public class b_2 extends DrawerArrowDrawable {
    public b_2(Context context) {
        super(context);
    }

    public void setPosition(float position) {
        setProgress(position);
    }

    // setPosition, as the 13.7 screen calls it
    public void d(float position) {
        setPosition(position);
    }
}
