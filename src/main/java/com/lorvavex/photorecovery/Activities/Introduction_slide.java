/*
 * Runs a three-page onboarding walkthrough: a ViewPager fed by SlideAdapter with title and detail
 * strings, a row of dot indicators, a shared image, and Back and Next buttons, with a Firebase
 * Analytics event logged for each page shown and each Next tap. The page-change listener keeps
 * mCureentPage, the dots, the image and the button labels in step with the pager. The buttons move
 * the pager relative to mCureentPage, and Next on the last page opens Super_MainActivity and
 * finishes this activity along with the ones below it in the task.
 */
package com.lorvavex.photorecovery.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorvavex.photorecovery.Classes.AppClass;
import com.lorvavex.photorecovery.Classes.SlideAdapter;
import com.lorvavex.photorecovery.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class Introduction_slide extends AppCompatActivity
{

    private ViewPager viewpager;
    private LinearLayout liner;
    /**
     * Rebuilt by adddots on every page change; its length also serves as the page count when the
     * listener tests for the last page.
     */
    private TextView[] mdots;
    private Button back, next;
    /**
     * Set to 3 in onCreate and must equal the number of slides handed to SlideAdapter, or the dots
     * and the last-page test fall out of step with the pager.
     */
    int dot_num;
    /**
     * Index of the page last reported by onPageSelected. It starts at 0, matching the pager's
     * first page, for which onPageSelected is not called.
     */
    private int mCureentPage;
    ImageView imageView;
    InterstitialAd mInterstitialAd;
    FirebaseAnalytics mFirebaseAnalytics;
    ArrayList<String> txt_list;
    ArrayList<String> txt_detail_list ;


    ViewPager.OnPageChangeListener viewlistener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            adddots(position);
            mCureentPage = position;
            // On page 0 Back is both disabled and made invisible, so it can never step below the
            // first page.
            if (position == 0) {
                next.setEnabled(true);
                back.setEnabled(false);
                back.setVisibility(View.INVISIBLE);
                imageView.setImageResource(R.drawable.intro_img_one);

                next.setText(getResources().getString(R.string.next));

                back.setText("");
                    Bundle bundle = new Bundle();

                    bundle.putString("onboarding1_screen","1");
                    mFirebaseAnalytics.logEvent("onboarding1_screen", bundle);

            } else if (position == mdots.length - 1) {
                Bundle bundle = new Bundle();

                bundle.putString("onboarding3_screen","1");
                mFirebaseAnalytics.logEvent("onboarding3_screen", bundle);

                next.setEnabled(true);
                back.setEnabled(true);
                back.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.intro_img_three);

                SharedPreferences mPrefsplash = Introduction_slide.this.getSharedPreferences("MySharedPrefslider", MODE_PRIVATE);
                Boolean result_firstlaunch= mPrefsplash.getBoolean("perslide",false);


                // The last page relabels Next as finish; the Next handler then leaves the
                // walkthrough instead of advancing, because the current item is 2.
                next.setText(getResources().getString(R.string.finish));

                back.setText(getResources().getString(R.string.back));
            } else {
                Bundle bundle = new Bundle();

                bundle.putString("onboarding2_screen","1");
                mFirebaseAnalytics.logEvent("onboarding2_screen", bundle);
                next.setEnabled(true);
                back.setEnabled(true);
                back.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.intro_img_two);

                next.setText(getResources().getString(R.string.next));
                back.setText(getResources().getString(R.string.back));
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Android calls this only for configuration changes the manifest says the activity handles
        // itself; on each one the screen is locked to portrait before the default handling runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction_slide);


        imageView =  findViewById(R.id.imageview);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AppClass.getSharedPref_Ads().getString("ads","");

        MobileAds.initialize(this, initializationStatus -> {
        });

        SharedPreferences mPrefsplash = Introduction_slide.this.getSharedPreferences("MySharedPrefslider", MODE_PRIVATE);
        Boolean result_firstlaunch= mPrefsplash.getBoolean("perslide",false);


        // The title and detail lists are index-aligned: title i pairs with detail i on slide i, so
        // both need the same length.
        txt_list = new ArrayList<>();
        txt_list.add(getResources().getString(R.string.sliderT1));
        txt_list.add(getResources().getString(R.string.sliderT2));
        txt_list.add(getResources().getString(R.string.sliderT3));

        txt_detail_list = new ArrayList<>();
        txt_detail_list.add(getResources().getString(R.string.sliderD1));
        txt_detail_list.add(getResources().getString(R.string.sliderD2));
        txt_detail_list.add(getResources().getString(R.string.sliderD3));

        viewpager = (ViewPager) findViewById(R.id.viewpager);
        liner = (LinearLayout) findViewById(R.id.dots);

        next = (Button) findViewById(R.id.nextBtn);
        back = (Button) findViewById(R.id.backBtn);

        dot_num = 3;

        PagerAdapter adapter = new SlideAdapter(this,txt_list,txt_detail_list);

        viewpager.setAdapter(adapter);

        // onPageSelected is not fired for the initial page, so the first dot is highlighted here
        // and Back is hidden just below by hand.
        adddots(0);

        adapter.notifyDataSetChanged();
        viewpager.addOnPageChangeListener(viewlistener);
        // Mirrors the position-0 branch of the listener for the first display; the image keeps
        // whatever the layout sets until a page change happens.
        if (viewpager.getCurrentItem() == 0) {
            back.setEnabled(false);
            back.setVisibility(View.INVISIBLE);
            Log.e("logboard", "0");
        }

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs which page Continue was pressed on before the pager moves, so the event
                // reflects the page the user was reading.
                if (viewpager.getCurrentItem() == 0) {
                    Bundle bundle = new Bundle();

                    bundle.putString("onboarding1_continue","1");
                    mFirebaseAnalytics.logEvent("onboarding1_continue", bundle);

                }
                else if (viewpager.getCurrentItem() == 1) {
                    Bundle bundle = new Bundle();

                    bundle.putString("onboarding2_continue","1");
                    mFirebaseAnalytics.logEvent("onboarding2_continue", bundle);

                }
                else if (viewpager.getCurrentItem() == 2) {
                    Bundle bundle = new Bundle();

                    bundle.putString("onboarding3_continue","1");
                    mFirebaseAnalytics.logEvent("onboarding3_continue", bundle);

                }


                // Pages 0 and 1 advance by one. For example, on page 1 mCureentPage is 1, so the
                // pager goes to 2 and onPageSelected updates the controls. On page 2 the
                // walkthrough ends.
                if (viewpager.getCurrentItem() < 2) {
                    viewpager.setCurrentItem(mCureentPage + 1);
                }
                else {
                    Intent i = new Intent(Introduction_slide.this, Super_MainActivity.class);
                    // CLEAR_TOP with NEW_TASK starts the main screen, and finish plus
                    // finishAffinity then remove this walkthrough, so Back from the main screen
                    // does not return here.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    AppClass.getSharedPref_Ads().getString("ads","");

                    startActivity(i);
                    finish();
                    finishAffinity();

                }

            }


        });


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is disabled and invisible on page 0, so this only runs from pages 1 and 2
                // and steps to 0 or 1.
                viewpager.setCurrentItem(mCureentPage - 1);
            }


        });


    }


    /**
     * Rebuilds the dot row from scratch: it removes the old views, adds dot_num grey bullets, then
     * colours the one at position yellow. position must be below dot_num, or the array access
     * throws.
     */
    public void adddots(int position) {
        mdots = new TextView[dot_num];

        liner.removeAllViews();
        for (int i = 0; i < mdots.length; i++) {
            mdots[i] = new TextView(this);
            mdots[i].setText(Html.fromHtml("&#8226;"));
            mdots[i].setTextSize(35);
            mdots[i].setTextColor(getResources().getColor(R.color.grey));
            liner.addView(mdots[i]);
        }

        // Guards the dot_num == 0 case, where there is no dot to highlight.
        if (mdots.length > 0) {
            mdots[position].setTextColor(getResources().getColor(R.color.yellow));
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
