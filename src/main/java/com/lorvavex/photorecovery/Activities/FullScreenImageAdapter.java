/*
 * Supplies a ViewPager with one full-screen page per image file path; each page shows the image
 * loaded by Glide, a close button that finishes the host activity, and a share button that sends
 * the file through a FileProvider URI. instantiateItem inflates and attaches a page and returns
 * the root view itself as the page key. isViewFromObject matches that key by identity, and
 * destroyItem removes it, so all three rely on the key being the inflated view.
 */
package com.lorvavex.photorecovery.Activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.lorvavex.photorecovery.R;

import java.io.File;
import java.util.ArrayList;

class FullScreenImageAdapter extends PagerAdapter
{

    private Activity _activity;
    private ArrayList<String> _imagePaths;
    private LayoutInflater inflater;

    // constructor
    public FullScreenImageAdapter(Activity activity,
                                  ArrayList<String> imagePaths) {
        this._activity = activity;
        this._imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        // A null path list yields zero pages rather than an exception.
        return this._imagePaths == null ? 0 : this._imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        inflater = (LayoutInflater) _activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(R.layout.super_restore_view_layout, container,
                false);

        ImageView imgDisp = viewLayout.findViewById(R.id.imgDisplay);

        Button btnClose = viewLayout.findViewById(R.id.btnClose);

        Button btnshare = viewLayout.findViewById(R.id.btnshare);



        if( _activity == null)
        {
            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        }
        else {
            // The path at this position goes to Glide unchanged, and dontAnimate shows the image
            // without a crossfade.
            Glide.with(_activity).load(_imagePaths.get(position)).dontAnimate().into(imgDisp);
        }

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _activity.finish();
            }
        });


        // The File is captured per page, so the share listener always sends the image of the page
        // it was built for, not whichever page is currently visible.
        final File file = new File(_imagePaths.get(position));

        btnshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                Intent intentshareFile = new Intent(Intent.ACTION_SEND);


                // The authority is the package name plus ".provider", so a FileProvider must be
                // declared with exactly that authority and must cover this file's directory, or
                // getUriForFile throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(_activity,
                        _activity.getApplicationContext().getPackageName() + ".provider", file);

                intentshareFile.setType("image/*");
                // setFlags replaces every flag, so the read grant goes first and NEW_TASK is added
                // after it; reversing the two would drop the grant.
                intentshareFile.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intentshareFile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentshareFile.putExtra(Intent.EXTRA_STREAM, uri);



                // If no app handles ACTION_SEND for images, the tap simply does nothing.
                try {
                    _activity.startActivity(intentshareFile);
                } catch (ActivityNotFoundException ex) {
                    // no app available to share the image
                }

            }
        });



        // ViewPager expects instantiateItem to attach the page to the container itself before
        // returning its key.
        container.addView(viewLayout);

        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);

    }

}
