// Stand-in for DuoNavigationDrawer's option view holder (not served here): the views of one menu
// row.
package viewholder;

import android.view.View;

public class MenuItemViewHolder {
    public View titleView;
    public View subtitleView;
    public View iconView;
    public View endIconView;
}
