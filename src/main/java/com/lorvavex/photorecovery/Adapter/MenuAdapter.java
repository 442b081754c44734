package com.lorvavex.photorecovery.Adapter;

import nl.psdcompany.duonavigationdrawer.views.DuoOptionView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvavex.photorecovery.R;

import java.util.ArrayList;

/**
 * The MenuAdapter class is used to show the menu items with a title and a subtitle
 */
public class MenuAdapter extends BaseAdapter {

    /**
     * These lists run in parallel. mOptions holds the titles and sets the count; mSubtitles holds
     * the subtitle at the same index, so it must be at least as long.
     */
    private ArrayList<String> mOptions    = new ArrayList<>();
    private ArrayList<String> mSubtitles   = new ArrayList<>();
    private ArrayList<DuoOptionView> mOptionViews = new ArrayList<>();


    /**
     * The constructor arguments replace the initial empty lists. A null list fails on the first
     * getCount or getView.
     */
    public MenuAdapter(ArrayList<String> options, ArrayList<String> subtitles) {

        mOptions = options;
        mSubtitles = subtitles;
    }

    @Override
    public int getCount() {
        return mOptions.size();
    }

    @Override
    public Object getItem(int i) {
        return mOptions.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        DuoOptionView rowView = null;

        String lblTexts = mOptions.get(i);
        String lblTexts1= mSubtitles.get(i);


        // A fresh row is built only when no recycled view is passed in. A recycled view must be a
        // DuoOptionView that carries its viewHolder.
        if (view == null) {
            rowView = new DuoOptionView(viewGroup.getContext(), null, 0);
            rowView.selectorEnabled = false;
            rowView.sideSelectorEnabled = false;

            ViewGroup row = (ViewGroup) View.inflate(rowView.getContext(), R.layout.menu_item_view, rowView);
            DuoOptionView.OptionViewHolder viewHolder = new DuoOptionView.OptionViewHolder();
            viewHolder.titleView = row.findViewById(R.id.title);
            viewHolder.subtitleView = row.findViewById(R.id.subtitle);
            viewHolder.iconView = row.findViewById(R.id.icon);
            viewHolder.endIconView = row.findViewById(R.id.endIcon);
            viewHolder.iconView.setVisibility(View.INVISIBLE);
            viewHolder.endIconView.setVisibility(View.GONE);
            rowView.viewHolder = viewHolder;

        } else {
            rowView = (DuoOptionView)view;
        }

        rowView.viewHolder.titleView.setText(lblTexts);
        rowView.viewHolder.subtitleView.setText(lblTexts1);
        rowView.viewHolder.titleView.setAlpha(0.5f);
        rowView.viewHolder.iconView.setAlpha(0.5f);

// Seting SideSelector view Enabled value
        rowView.setSelectorEnabled(true);
        // These calls run on every bind, so recycled rows are re-enabled and dimmed to half alpha
        // again.
        rowView.setSideSelectorEnabled(true);

        final DuoOptionView cView = rowView;

        // Kept at index i, the row's list position, so a recycled view replaces the entry of the
        // row it now shows. Positions not fetched yet hold this view until they are.
        while (mOptionViews.size() <= i) {
            mOptionViews.add(cView);
        }
        mOptionViews.set(i, cView);

        return rowView;
    }

    /**
     * position indexes mOptionViews, which holds the view last fetched for each list position.
     */
    public void setViewSelected(int position, boolean state) {

        for (int i = 0; i < mOptionViews.size(); i++) {

            if (i == position)

                mOptionViews.get(i).setSelected(state);
            else if (position >= mOptionViews.size() || mOptionViews.get(i) != mOptionViews.get(position)) {
                // give any other items the opposite state; a stale entry of the view now showing
                // position is skipped

                mOptionViews.get(i).setSelected(!state);


            }
        }
    }

}
