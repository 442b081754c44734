/*
 * Shows a set of image paths full screen in a swipeable pager, opening at a given index. onCreate
 * loads the list stored under "Arraylist_imagespath" through AppClass.getArrayList and sets a
 * FullScreenImageAdapter over it, or toasts "NO Picture" when nothing is stored. onStart then
 * moves the pager to the "pos" extra. Configuration changes lock the screen to portrait.
 */
package com.lorvavex.photorecovery.Activities;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.lorvavex.photorecovery.Classes.AppClass;
import com.lorvavex.photorecovery.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class Super_Full_RestoreView_Photo extends AppCompatActivity {
    ViewPager viewPager;
    FirebaseAnalytics mFirebaseAnalytics;
    FullScreenImageAdapter adapter;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_full_restore_view_photos);
        viewPager =findViewById(R.id.pager);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        ArrayList<String> arrayList = AppClass.getArrayList("Arraylist_imagespath", this);

        if (arrayList!=null)
        {
            adapter = new FullScreenImageAdapter(Super_Full_RestoreView_Photo.this,arrayList);
            viewPager.setAdapter(adapter);
        }
        else
        {
            Toast.makeText(Super_Full_RestoreView_Photo.this,"NO Picture",Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onStart()
    {
        super.onStart();
        // onStart runs after onCreate, so the adapter is already in place, and a missing "pos"
        // opens the first image. onStart runs again each time the screen returns to the
        // foreground, resetting the page to pos.
        int position = getIntent().getIntExtra("pos",0);
        viewPager.setCurrentItem(position);

    }

}
