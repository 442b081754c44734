/*
 * Feeds a ViewPager with introduction pages built from R.layout.item_introduction, one page per
 * entry of txt_list. Each page shows the heading from txt_list and the detail text from
 * txt_detail_list at the same index. instantiateItem adds the inflated view to the container and
 * returns it as the page key. isViewFromObject compares that key by identity, and destroyItem
 * removes it.
 */
package com.lorvavex.photorecovery.Classes;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.lorvavex.photorecovery.R;

import java.util.ArrayList;

public class SlideAdapter extends PagerAdapter{

    //variables
    Context context;
    ArrayList<String>txt_list;
    /**
     * Must have at least as many entries as txt_list, because getCount counts only txt_list.
     */
    ArrayList<String>txt_detail_list;
    LayoutInflater inflater;
    public int[] list_color =
            {Color.rgb(193,66,44), Color.rgb(193,172,44),
                    Color.rgb(193,41,249), Color.rgb(68,83,242)};

    public SlideAdapter(Context context, ArrayList<String> text,ArrayList<String> textdetail)
    {
        this.context=context;
        this.txt_list=text;
        this.txt_detail_list=textdetail;

    }

    @Override
    public int getCount() {
        return txt_list.size();

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the layout parameters of the XML root; the view is
        // attached by addView below instead.
        View view=inflater.inflate(R.layout.item_introduction,null);
        LinearLayout slideLinearLayout=(LinearLayout) view.findViewById(R.id.slidelinearlayout);
        TextView textView_detail=view.findViewById(R.id.textView);
        TextView textViewtxt=view.findViewById(R.id.textView1);
        textView_detail.setText(txt_detail_list.get(position));
        textViewtxt.setText(txt_list.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the item layout's root to be a LinearLayout; otherwise it throws
        // ClassCastException.
        container.removeView((LinearLayout)object);

    }
}
