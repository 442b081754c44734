// Stand-in for DiscreteScrollView.ScrollStateChangeListener (com.yarolegovich:discrete-scrollview,
// not served here).
package pc;

import androidx.recyclerview.widget.RecyclerView;

public interface o_2<T extends RecyclerView.ViewHolder> {
    void onScrollStart(T currentItemHolder, int adapterPosition);

    void onScrollEnd(T currentItemHolder, int adapterPosition);

    void onScroll(float scrollPosition, int currentPosition, int newPosition, T currentHolder, T newCurrent);
}
