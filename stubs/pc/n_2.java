// Stand-in for DiscreteScrollView.OnItemChangedListener (com.yarolegovich:discrete-scrollview, not
// served here).
package pc;

import androidx.recyclerview.widget.RecyclerView;

public interface n_2<T extends RecyclerView.ViewHolder> {
    void onCurrentItemChanged(T viewHolder, int adapterPosition);
}
