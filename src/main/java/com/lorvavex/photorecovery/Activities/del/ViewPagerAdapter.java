/*
 * Supplies a ViewPager with fragments held in two parallel lists, one of pages and one of their
 * tab titles, matched by index. Because getItemPosition returns POSITION_NONE, every
 * notifyDataSetChanged makes the pager rebuild all its pages from the current lists.
 */
package com.lorvavex.photorecovery.Activities.del;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();
    private final List<String> mFragmentIconList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    /**
     * Appends to both lists together, so a page and its title share the index that getItem and
     * getPageTitle read.
     */
    public void addFragment(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }
    public void removeFragment(Fragment fragment, String title) {
        mFragmentList.remove(fragment);
        mFragmentTitleList.remove(title);
    }
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
    @Override
    public int getItemPosition(Object pos) {
        // position none: pages are recreated on every data change
        return POSITION_NONE;
    }
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem( container, position, object);
    }

}
