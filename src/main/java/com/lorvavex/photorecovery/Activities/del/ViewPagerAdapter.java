package com.lorvavex.photorecovery.Activities.del;

import android.view.ViewGroup;

import androidx.fragment.app.g1_2;
import androidx.fragment.app.y0_2;
import androidx.fragment.app.y_2;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends g1_2 {

    private final List<y_2> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();
    private final List<String> mFragmentIconList = new ArrayList<>();

    public ViewPagerAdapter(y0_2 manager) {
        super(manager);
    }

    @Override
    public y_2 getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    /**
     * Fragments and titles are kept in parallel lists, so index i of each must describe the same
     * page; getPageTitle depends on that.
     */
    public void addFragment(y_2 fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }
    /**
     * Each list drops its first equal element on its own, so only a pair that was added together
     * keeps the lists aligned.
     */
    public void removeFragment(y_2 fragment, String title) {
        mFragmentList.remove(fragment);
        mFragmentTitleList.remove(title);
    }
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
    @Override
    public int getItemPosition(Object pos) {
        // position none: pages are recreated on every data change
        return -2;
    }
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem( container, position, object);
    }

}
