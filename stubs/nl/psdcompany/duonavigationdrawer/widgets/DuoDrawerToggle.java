// Stand-in for DuoNavigationDrawer's DuoDrawerToggle (not served here): the toolbar's drawer icon
// (appcompat's burger-to-arrow drawable) for a DuoDrawerLayout, following the drawer as it slides;
// a tap on it opens or closes the drawer.
package nl.psdcompany.duonavigationdrawer.widgets;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.recovery.ClickHandler;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;

public class DuoDrawerToggle implements DrawerLayout.DrawerListener {
    public final DuoDrawerLayout drawerLayout;
    public final DrawerArrowDrawable indicatorIcon;
    public final int openDescriptionRes;
    public final int closeDescriptionRes;
    public final Delegate delegate;
    public boolean warnedAboutIcon;

    public DuoDrawerToggle(Activity activity, DuoDrawerLayout drawerLayout, Toolbar toolbar,
                           int openDescriptionRes, int closeDescriptionRes) {
        this.drawerLayout = drawerLayout;
        this.indicatorIcon = new DrawerArrowDrawable(toolbar.getContext());
        this.openDescriptionRes = openDescriptionRes;
        this.closeDescriptionRes = closeDescriptionRes;
        this.delegate = new Delegate(toolbar);
        // ClickHandler kind 1 closes the drawer when it is partly or fully open, else opens it
        toolbar.setNavigationOnClickListener(new ClickHandler(this, 1));
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        indicatorIcon.setProgress(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        indicatorIcon.setProgress(1f);
        delegate.toolbar.setNavigationContentDescription(closeDescriptionRes);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        indicatorIcon.setProgress(0f);
        delegate.toolbar.setNavigationContentDescription(openDescriptionRes);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    /** Puts the drawer icon into the toolbar's navigation slot. */
    public static class Delegate {
        final Toolbar toolbar;

        public Delegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public boolean isNavigationVisible() {
            // a toolbar always shows its navigation slot
            return true;
        }

        public void setNavigationIcon(Drawable icon, int descriptionRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(descriptionRes);
        }
    }
}
