// Stand-in for DuoNavigationDrawer's DuoDrawerLayout (not served here): an androidx DrawerLayout
// whose DuoMenuView child is the start drawer; the other child is the content.
package nl.psdcompany.duonavigationdrawer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class DuoDrawerLayout extends DrawerLayout {
    public float mDragOffset; // how far the menu is open, 0 closed to 1 open
    private View menuView;

    public DuoDrawerLayout(Context context) {
        this(context, null);
    }

    public DuoDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                mDragOffset = slideOffset;
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof DuoMenuView) {
                menuView = getChildAt(i);
            }
        }
        ((LayoutParams) menuView.getLayoutParams()).gravity = GravityCompat.START;
        // drawn above the content
        bringChildToFront(menuView);
    }

    public View getMenuView() {
        return menuView;
    }

    // here without the slide animation, so the drawer is settled at once
    public void closeDrawer() {
        closeDrawer(menuView, false);
    }

    public boolean isDrawerOpen() {
        return isDrawerOpen(menuView);
    }

    // likewise without the slide animation
    public void openDrawer() {
        openDrawer(menuView, false);
    }
}
