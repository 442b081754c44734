// Stand-in for DuoNavigationDrawer's DuoMenuView.OnMenuClickListener under the 13.7 screen's name
// (not served here): the same listener as menu.MenuClickCallbacks.
package yd;

import menu.MenuClickCallbacks;

public interface d_2 extends MenuClickCallbacks {
}
