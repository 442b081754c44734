/*
 * Pager adapter that builds one introduction page per entry of txt_list. It inflates
 * item_introduction, filling textView from txt_detail_list and textView1 from txt_list at the same
 * index, so txt_detail_list must be at least as long as txt_list. Each page's root view is itself
 * the key object the pager tracks and later removes.
 */
package com.lorvavex.photorecovery.Adapter;

import androidx.viewpager.widget.PagerAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavex.photorecovery.R;

import java.util.ArrayList;

public class SlideAdapter extends PagerAdapter {
    Context context;

    LayoutInflater inflater;

    ArrayList<String> txt_detail_list, txt_list;


    public int[] list_color = {
            Color.rgb(193, 66, 44),
            Color.rgb(193, 172, 44),
            Color.rgb(193, 41, 249),
            Color.rgb(68, 83, 242)

    };

    public SlideAdapter(Context context, ArrayList<String> txt_list, ArrayList<String> txt_detail_list) {
        this.context = context;
        this.txt_list = txt_list;
        this.txt_detail_list = txt_detail_list;
    }

    @Override
    public int getCount() {
        return txt_list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity check is enough to match a
        // page with its key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast needs item_introduction's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        container.removeView((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.item_introduction, null);
        TextView textView = v.findViewById(R.id.textView);

        TextView textView1 = v.findViewById(R.id.textView1);
        textView.setText(txt_detail_list.get(position));
        textView1.setText(txt_list.get(position));

        container.addView(v);
        return v;
    }
}
