// Stand-in for DuoNavigationDrawer's DuoMenuView (not served here): a list of the menu adapter's
// rows; a tap on a row is reported as onOptionClicked(position, item). The stand-in menu has no
// header or footer views, so only onOptionClicked is ever called.
package nl.psdcompany.duonavigationdrawer.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ListView;

public class DuoMenuView extends ListView {
    private OnMenuClickListener listener;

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

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    public interface OnMenuClickListener {
        void onFooterClicked();

        void onHeaderClicked();

        void onOptionClicked(int position, Object objectClicked);
    }
}
