/*
 * Runs a three-page introduction in a ViewPager, with a row of dot indicators and Next and Back
 * buttons, and then opens HomeActivity. onCreate builds the title and detail text lists for
 * SlideAdapter, draws the dots and sets up page 0. viewlistener then updates the dots, current
 * page, image, button labels and analytics event each time a page is selected. The buttons go
 * through NavButtonListener to onNextClick and onBackClick, which move the pager one page from
 * mCureentPage. Only viewlistener keeps mCureentPage in step, so page moves depend on that
 * listener being attached.
 */
package com.lorvavex.photorecovery.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorvavex.photorecovery.Adapter.SlideAdapter;
import com.lorvavex.photorecovery.AppResources;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class OnBoardingActivity extends AppCompatActivity {
    private ViewPager viewpager;
    private Button next;
    private Button back;
    private TextView[] mdots;
    /**
     * Defaults to 0 and is changed only in onPageSelected; Next and Back compute their target from
     * this value, not from the pager.
     */
    private int mCureentPage;
    private LinearLayout liner;
    ArrayList<String> txt_list, txt_detail_list;

    ImageView imageView;

    /**
     * Must equal the number of slides, because adddots draws this many dots and onPageSelected
     * treats index dot_num - 1 as the last page.
     */
    int dot_num;
    FirebaseAnalytics mFirebaseAnalytics;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_introduction_slide);

        imageView = findViewById(AppResources.id.imageview);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        SharedPreferences sharedPreferences = getSharedPreferences("MySharedPrefslider", MODE_PRIVATE);
        sharedPreferences.getBoolean("perslide", false);

        txt_list = new ArrayList<>();
        txt_list.add(getResources().getString(AppResources.string.sliderT1));
        txt_list.add(getResources().getString(AppResources.string.sliderT2));
        txt_list.add(getResources().getString(AppResources.string.sliderT3));

        txt_detail_list = new ArrayList<>();
        txt_detail_list.add(getResources().getString(AppResources.string.sliderD1));
        txt_detail_list.add(getResources().getString(AppResources.string.sliderD2));
        txt_detail_list.add(getResources().getString(AppResources.string.sliderD3));

        viewpager = (ViewPager) findViewById(AppResources.id.viewpager);
        liner = (LinearLayout) findViewById(AppResources.id.dots);
        next = (Button) findViewById(AppResources.id.nextBtn);
        back = (Button) findViewById(AppResources.id.backBtn);

        // Three slides, matching the three entries in each text list and the fixed < 2 check in
        // onNextClick; adding a slide means changing all of these together.
        dot_num = 3;
        SlideAdapter slideAdapter = new SlideAdapter(this, txt_list, txt_detail_list);
        viewpager.setAdapter(slideAdapter);

        // Page 0 is already current when the adapter is set, and the listener is added afterwards,
        // so the first dot and the hidden Back button are set up here by hand rather than through
        // onPageSelected.
        adddots(0);
        slideAdapter.notifyDataSetChanged();
        viewpager.addOnPageChangeListener(viewlistener);

        if (viewpager.getCurrentItem() == 0) {
            back.setEnabled(false);
            back.setVisibility(View.INVISIBLE);
        }

        next.setOnClickListener(new NavButtonListener(this, 0));
        back.setOnClickListener(new NavButtonListener(this, 1));
    }

    /**
     * Holds the activity only through its own field; buttonType 0 means Next and 1 means Back, and
     * any other value makes a click do nothing.
     */
    private static class NavButtonListener implements View.OnClickListener {

        private OnBoardingActivity activity;
        private int buttonType;

        NavButtonListener(OnBoardingActivity activity, int buttonType) {
            this.activity = activity;
            this.buttonType = buttonType;
        }

        @Override
        public void onClick(View v) {
            // Handle button actions based on buttonType
            switch (buttonType) {
                case 0: // Next Button
                    activity.onNextClick(v);
                    break;
                case 1: // Back Button
                    activity.onBackClick(v);
                    break;
            }
        }
    }


    // Entry points used by the top-level NavButtonListener.
    static void onNextClick(OnBoardingActivity activity, View view) {
        // Forwards to the private instance handler of the given activity.
        activity.onNextClick(view);
    }

    static void onBackClick(OnBoardingActivity activity, View view) {
        activity.onBackClick(view);
    }

    // Methods for next and back button actions
    private void onNextClick(View view) {
        // Logs a continue event named after the page being left, for pages 0, 1 and 2 only.
        if (viewpager.getCurrentItem() == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("onboarding1_continue", "1");
            mFirebaseAnalytics.logEvent("onboarding1_continue", bundle);
        } else if (viewpager.getCurrentItem() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("onboarding2_continue", "1");
            mFirebaseAnalytics.logEvent("onboarding2_continue", bundle);
        } else if (viewpager.getCurrentItem() == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("onboarding3_continue", "1");
            mFirebaseAnalytics.logEvent("onboarding3_continue", bundle);
        }

        // Pages 0 and 1 advance by one; from page 2 the introduction ends.
        if (viewpager.getCurrentItem() < 2) {
            viewpager.setCurrentItem(mCureentPage + 1);
        } else {
            Intent i = new Intent(OnBoardingActivity.this, HomeActivity.class);
            // With NEW_TASK and CLEAR_TOP, plus finish and finishAffinity below, Back from
            // HomeActivity does not return to the introduction.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
            finishAffinity();
        }
    }

    private void onBackClick(View view) {
        // Back is disabled and hidden on page 0, so through this button the target index stays at
        // 0 or above.
        viewpager.setCurrentItem(mCureentPage - 1);
    }
    public void adddots(int index)
    {
        // Rebuilds every dot on each call: the old views are removed, dot_num new grey dots are
        // added, and then the one at index turns yellow. index must lie between 0 and dot_num - 1,
        // or the array access throws ArrayIndexOutOfBoundsException; for example adddots(2) with
        // three dots highlights the last one.
        mdots= new TextView[dot_num];
        liner.removeAllViews();

        for(int i=0; i<mdots.length; i++)
        {
            mdots[i]= new TextView(this);
            mdots[i].setText(Html.fromHtml("&#8226;"));
            mdots[i].setTextSize(35);
            mdots[i].setTextColor(getResources().getColor(AppResources.color.grey));
            liner.addView(mdots[i]);

        }
        if(mdots.length > 0)
        {
            mdots[index].setTextColor(getResources().getColor(AppResources.color.yellow));
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    ViewPager.OnPageChangeListener viewlistener= new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int pos) {
            // Dots are redrawn before mCureentPage is updated; the button handlers read only the
            // updated value.
            adddots(pos);
            mCureentPage=pos;

            // Page 0 hides Back and clears its label, matching the setup done in onCreate.
            if(pos==0)
            {
                next.setEnabled(true);
                back.setEnabled(false);
                back.setVisibility(View.INVISIBLE);
                imageView.setImageResource(AppResources.drawable.intro_img_one);
                next.setText(getResources().getString(AppResources.string.next));
                back.setText("");

                Bundle bundle = new Bundle();
                bundle.putString("onboarding1_screen", "1");
                mFirebaseAnalytics.logEvent("onboarding1_screen", bundle);

            }else if(pos== mdots.length-1){

                // With three dots this branch is page 2; Next shows the finish label here, and
                // pressing it leaves for HomeActivity instead of moving the pager.
                Bundle bundle = new Bundle();
                bundle.putString("onboarding3_screen", "1");
                mFirebaseAnalytics.logEvent("onboarding3_screen", bundle);

                next.setEnabled(true);
                back.setEnabled(true);
                back.setVisibility(View.VISIBLE);
                imageView.setImageResource(AppResources.drawable.intro_img_three);
                SharedPreferences sharedPreferences = getSharedPreferences("MySharedPrefslider", MODE_PRIVATE);
                next.setText(getResources().getString(AppResources.string.finish));
                back.setText(getResources().getString(AppResources.string.back));

            }else {

                // Any page that is neither first nor last, which with three slides is page 1.
                Bundle bundle = new Bundle();
                bundle.putString("onboarding2_screen", "1");
                mFirebaseAnalytics.logEvent("onboarding2_screen", bundle);

                next.setEnabled(true);
                back.setEnabled(true);
                back.setVisibility(View.VISIBLE);
                imageView.setImageResource(AppResources.drawable.intro_img_two);
                next.setText(getResources().getString(AppResources.string.next));
                back.setText(getResources().getString(AppResources.string.back));
            }

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };


}
