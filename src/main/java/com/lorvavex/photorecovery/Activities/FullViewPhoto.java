/*
 * Shows a swipeable full-screen pager over the image paths that AllMethod.getArrayList returns for
 * the key "Arraylist_imagespath", opening at the index in the "pos" extra. Each page loads its
 * image with Glide and has two buttons: close finishes the activity, and share sends the file
 * through a FileProvider content URI. When no list is stored, a "NO Picture" toast appears and the
 * pager gets no adapter.
 */
package com.lorvavex.photorecovery.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.lorvavex.photorecovery.Classes.AllMethod;
import com.lorvavex.photorecovery.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;

public class FullViewPhoto extends AppCompatActivity {
    ViewPager viewPager;
    FullScreenImageAdapter adapter;
    FirebaseAnalytics mFirebaseAnalytics;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Portrait is requested again on every configuration change, before the base handler runs.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onConfigurationChanged(configuration);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_super_full_restore_view_photos);
        viewPager = (ViewPager) findViewById(R.id.pager);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        String Arraylist_imagespath = "Arraylist_imagespath";
        ArrayList<String> images = new ArrayList<>();
        AllMethod allMethod = new AllMethod(FullViewPhoto.this);
        // The empty list created above is replaced by this result, and a null result leads to the
        // toast branch.
        images = allMethod.getArrayList(Arraylist_imagespath, FullViewPhoto.this);

        if(images != null) {
            adapter = new FullScreenImageAdapter(FullViewPhoto.this, images);
            viewPager.setAdapter(adapter);
        }
        else {
            Toast.makeText(FullViewPhoto.this, "NO Picture", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Intent i = getIntent();
        // onStart runs after onCreate and again whenever the activity becomes visible, so each
        // time the pager returns to "pos", or to 0 without the extra.
        int current_image = i.getIntExtra("pos", 0);
        viewPager.setCurrentItem(current_image);
    }

    public class FullScreenImageAdapter extends PagerAdapter {

        private Activity _activity;
        private ArrayList<String> _imagePaths;
        private LayoutInflater inflater;

        // constructor
        public FullScreenImageAdapter(Activity activity, ArrayList<String> imagePaths) {
            this._activity = activity;
            this._imagePaths = imagePaths;
        }

        @Override
        public int getCount() {
            // A null list gives no pages.
            return this._imagePaths == null ? 0 : this._imagePaths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check
            // matches view to key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            inflater = (LayoutInflater) _activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View viewLayout = inflater.inflate(R.layout.super_restore_view_layout,
                    container, false);

            ImageView imgDisplay = (ImageView) viewLayout.findViewById(R.id.imgDisplay);
            Button btnClose = (Button) viewLayout.findViewById(R.id.btnClose);
            Button btnshare = (Button) viewLayout.findViewById(R.id.btnshare);

            Glide.with(_activity)
                    .load(_imagePaths.get(position))
                    .dontAnimate()
                    .into(imgDisplay);

            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    _activity.finish();
                }
            });

            // Captured per page, so each share button sends its own page's file.
            File file = new File(_imagePaths.get(position));

            btnshare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    // The authority is the package name plus ".provider", which has to match a
                    // FileProvider declared for the app, or getUriForFile throws.
                    Uri imageURI = FileProvider.getUriForFile(_activity, _activity.getApplicationContext()
                            .getPackageName() + ".provider", file);

                    sendIntent.setType("image/*");
                    // setFlags replaces any flags with read permission on the URI for the
                    // receiving app, then addFlags adds NEW_TASK.
                    sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sendIntent.putExtra(Intent.EXTRA_STREAM, imageURI);
                    try {
                        // When no app can take the share, the exception is ignored and nothing is
                        // shown.
                        _activity.startActivity(sendIntent);
                    } catch (android.content.ActivityNotFoundException ex) {
                    }

                }
            });
            container.addView(viewLayout);

            return viewLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires super_restore_view_layout's root to be a RelativeLayout.
            container.removeView((RelativeLayout) object);
        }
    }
}
