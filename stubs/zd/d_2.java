// Stand-in for DuoNavigationDrawer's DuoDrawerToggle under the 13.7 screen's name (not served
// here): the same toggle as drawer.DrawerToggle, its parts under the letters that screen reads.
package zd;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

import drawer.DrawerToggle;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;

public class d_2 extends DrawerToggle {
    public final Nav a;
    public final DuoDrawerLayout b;
    public final Object c;
    public final int d;
    public final int e;
    public boolean f;

    public d_2(Activity activity, DuoDrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, 0, 0);
        a = new Nav(toolbar);
        b = this.drawerLayout;
        c = this.indicatorIcon;
        d = this.openDescriptionRes;
        e = this.closeDescriptionRes;
    }

    public static class Nav extends DrawerToggle.Delegate {
        Nav(Toolbar toolbar) {
            super(toolbar);
        }

        // isNavigationVisible
        public boolean e() {
            return isNavigationVisible();
        }

        // setNavigationIcon
        public void b(Drawable icon, int descriptionRes) {
            setNavigationIcon(icon, descriptionRes);
        }
    }
}
