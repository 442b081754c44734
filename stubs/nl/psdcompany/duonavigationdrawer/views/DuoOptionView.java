// Stand-in for DuoNavigationDrawer's DuoOptionView (not served here): one menu row; the selected
// row is highlighted and shown at full strength, the others dimmed.
package nl.psdcompany.duonavigationdrawer.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class DuoOptionView extends FrameLayout {
    public boolean selectorEnabled;
    public boolean sideSelectorEnabled;
    public OptionViewHolder viewHolder;

    public DuoOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSelectorEnabled(boolean enabled) {
        selectorEnabled = enabled;
    }

    // the side bar of the original row is not drawn here
    public void setSideSelectorEnabled(boolean enabled) {
        sideSelectorEnabled = enabled;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setBackgroundColor(selected && selectorEnabled ? 0x1F000000 : Color.TRANSPARENT);
        if (viewHolder != null) {
            viewHolder.titleView.setAlpha(selected ? 1f : 0.5f);
            viewHolder.iconView.setAlpha(selected ? 1f : 0.5f);
        }
    }

    /** The views of one menu row. */
    public static class OptionViewHolder {
        public TextView titleView;
        public TextView subtitleView;
        public ImageView iconView;
        public ImageView endIconView;
    }
}
