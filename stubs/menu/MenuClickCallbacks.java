// Stand-in for DuoNavigationDrawer's DuoMenuView.OnMenuClickListener (not served here). The
// stand-in menu has no header or footer views, so only onOptionClicked is ever called.
package menu;

public interface MenuClickCallbacks {
    void onFooterClicked();

    void onHeaderClicked();

    void onOptionClicked(int position, Object objectClicked);
}
