// Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview, not served here): a
// horizontal RecyclerView carousel that snaps an item to the centre, scales items by their distance
// from it and reports scroll starts and ends and the current item.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class DiscreteScrollView extends RecyclerView {
    private final List<ScrollStateChangeListener> scrollStateChangeListeners = new ArrayList<>();
    private final List<OnItemChangedListener> onItemChangedListeners = new ArrayList<>();
    private SnapHelper snapHelper;
    private DiscreteScrollItemTransformer itemTransformer;
    private int current = NO_POSITION;
    private int requested; // scrollToPosition's item, centred once the side padding is known
    private boolean scrolling;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The real view lays items out with its own layout manager; here a LinearLayoutManager,
        // centred by the side padding that onLayout sets, does the job.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setClipToPadding(false);
        setSlideOnFling(false);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // a state already replaced (the snap started its own scroll) is skipped
                if (newState != getScrollState()) return;
                ViewHolder holder = holderAt(current);
                if (newState != SCROLL_STATE_IDLE && !scrolling) {
                    scrolling = true;
                    if (holder != null) {
                        for (ScrollStateChangeListener listener : scrollStateChangeListeners) listener.onScrollStart(holder, current);
                    }
                } else if (newState == SCROLL_STATE_IDLE) {
                    scrolling = false;
                    settle();
                    holder = holderAt(current);
                    if (holder != null) {
                        for (ScrollStateChangeListener listener : scrollStateChangeListeners) listener.onScrollEnd(holder, current);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                transformItems();
                View view = getLayoutManager().findViewByPosition(current);
                if (view == null || view.getWidth() == 0) return;
                float offset = (getWidth() / 2f - (view.getLeft() + view.getWidth() / 2f)) / view.getWidth();
                float position = Math.max(-1f, Math.min(1f, offset));
                int next = position > 0 ? current + 1 : current - 1;
                for (ScrollStateChangeListener listener : scrollStateChangeListeners) {
                    listener.onScroll(position, current, next, holderAt(current), holderAt(next));
                }
            }
        });
    }

    // one item per fling, or (true) several
    public void setSlideOnFling(boolean result) {
        if (snapHelper != null) snapHelper.attachToRecyclerView(null);
        snapHelper = result ? new LinearSnapHelper() : new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    // the snap keeps RecyclerView's own scroll timing
    public void setItemTransitionTimeMillis(int millis) {
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        transformItems();
    }

    public void addScrollStateChangeListener(ScrollStateChangeListener<?> listener) {
        scrollStateChangeListeners.add(listener);
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        onItemChangedListeners.add(listener);
    }

    // the item lands in the centre (the side padding is half the free width)
    @Override
    public void scrollToPosition(int position) {
        requested = position;
        super.scrollToPosition(position);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View first = getChildAt(0);
        if (first != null) {
            int side = (getWidth() - first.getWidth()) / 2;
            if (side != getPaddingLeft()) {
                // after this layout pass, which would drop a new layout request
                post(() -> {
                    setPadding(side, getPaddingTop(), side, getPaddingBottom());
                    scrollToPosition(current != NO_POSITION ? current : requested);
                });
                return;
            }
        }
        transformItems();
        if (getScrollState() == SCROLL_STATE_IDLE) settle();
    }

    /** Takes the centred item as current, telling the listeners when it changed. */
    private void settle() {
        View centred = snapHelper.findSnapView(getLayoutManager());
        int position = centred == null ? NO_POSITION : getChildAdapterPosition(centred);
        if (position == NO_POSITION || position == current) return;
        current = position;
        ViewHolder holder = holderAt(current);
        for (OnItemChangedListener listener : onItemChangedListeners) listener.onCurrentItemChanged(holder, current);
    }

    private ViewHolder holderAt(int position) {
        return position < 0 ? null : findViewHolderForAdapterPosition(position);
    }

    private void transformItems() {
        if (itemTransformer == null) return;
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getWidth() == 0) continue;
            float position = (child.getLeft() + child.getWidth() / 2f - centre) / child.getWidth();
            itemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, position)));
        }
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(T currentItemHolder, int adapterPosition);

        void onScrollEnd(T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition, T currentHolder, T newCurrent);
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }
}
