// Stand-in for DuoNavigationDrawer's DuoMenuView (not served here): a list of the menu adapter's
// rows; a tap on a row is reported as onOptionClicked(position, item).
package nl.psdcompany.duonavigationdrawer.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ListView;

import menu.MenuClickCallbacks;

public class DuoMenuView extends ListView {
    private MenuClickCallbacks listener;

    public DuoMenuView(Context context) {
        this(context, null);
    }

    public DuoMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            // the drawer slides over the content, so it needs its own background
            setBackgroundColor(Color.WHITE);
        }
        setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onOptionClicked(position, getItemAtPosition(position));
            }
        });
    }

    public void setOnMenuClickListener(MenuClickCallbacks listener) {
        this.listener = listener;
    }
}
