package com.lorvavex.photorecovery.Activities.del.deletemsg.adapter;

import android.content.Context;

import androidx.fragment.app.d1_2;
import androidx.fragment.app.y0_2;
import androidx.fragment.app.y_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Only addFragment fills the two lists, and it fills them together, so a page's title shares its
 * fragment's index. Positions must be below getCount.
 */
public class ViewPagerAdapter extends d1_2 {
    private final List<y_2> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    Context context;

    public ViewPagerAdapter(y0_2 fm) {
        super(fm);
    }

    @Override
    public y_2 getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    public void addFragment(y_2 fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }

}
