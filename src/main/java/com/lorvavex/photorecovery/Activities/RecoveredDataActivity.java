/*
 * Shows the recovered files as tabs of DataFragment pages in a ViewPager. The same test decides
 * between four tabs (Data, Photo, Video, Doc) and three tabs (no Data): SDK 33 or later, or an
 * Oppo brand device, gives four, and anything else gives three. That test is repeated in
 * setupViewPager, setupTabIcons, the page listener, the icon array and the start-tab choice, so
 * all of them must change together. onCreate cancels background work, handles a
 * notification-cancel request, builds the pages, then the icons, then moves to a start tab chosen
 * from the saved scan type.
 */
package com.lorvavex.photorecovery.Activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.work.WorkManager;

import com.lorvavex.photorecovery.R;
import com.lorvavex.photorecovery.Classes.Alarm_Notification;
import com.lorvavex.photorecovery.Classes.AllMethod;
import com.lorvavex.photorecovery.Classes.AppClass;
import com.lorvavex.photorecovery.Fragment.DataFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Extends the generated Hilt_ base class, which performs the field injection that allMethod
 * depends on.
 */
@AndroidEntryPoint(AppCompatActivity.class)
public class RecoveredDataActivity extends Hilt_RecoveredDataActivity {
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Passed to each page as "myselection" in the four-tab layout. Index i must match the same
     * index in FragmentTitles and tabIcons.
     */
    String[] Fragments = {"Data", "Photo", "Video", "Doc"};
    /**
     * Used in the three-tab layout, which has no "Data" page. Index i lines up with
     * FragmentTitlesNoData and the three-entry tabIcons.
     */
    String[] FragmentsNoData = {"Photo", "Video", "Doc"};
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Drawable ids in tab order. onCreate assigns them before setupTabIcons reads them, and the
     * length must equal the tab count.
     */
    private int[] tabIcons;
    /**
     * Localized titles, rebuilt on each setupViewPager call. Index i is the title of Fragments[i].
     */
    String[] FragmentTitles;
    String[] FragmentTitlesNoData;
    /**
     * Static, so it is shared by every instance. setupViewPager clears it, and a page or tab
     * selection sets it.
     */
    public static boolean isFragLoaded = false;
    /**
     * Filled in through RecoveredDataActivity_MembersInjector and used for the rating dialog in
     * onCreate.
     */
    @Inject
    AllMethod allMethod;

    /**
     * Needs the tabs already created by setupWithViewPager and tabIcons already filled. Otherwise
     * getTabAt returns null, or tabIcons is null, and this throws NullPointerException. The
     * four-icon and three-icon branches mirror the page count from setupViewPager.
     */
    private void setupTabIcons() {
        if (Build.VERSION.SDK_INT >= 33) {
            tabLayout.getTabAt(0).setIcon(tabIcons[0]);
            tabLayout.getTabAt(1).setIcon(tabIcons[1]);
            tabLayout.getTabAt(2).setIcon(tabIcons[2]);
            tabLayout.getTabAt(3).setIcon(tabIcons[3]);
        } else {
            if (Build.BRAND.equalsIgnoreCase("oppo")) {
                tabLayout.getTabAt(0).setIcon(tabIcons[0]);
                tabLayout.getTabAt(1).setIcon(tabIcons[1]);
                tabLayout.getTabAt(2).setIcon(tabIcons[2]);
                tabLayout.getTabAt(3).setIcon(tabIcons[3]);

            } else {
                tabLayout.getTabAt(0).setIcon(tabIcons[0]);
                tabLayout.getTabAt(1).setIcon(tabIcons[1]);
                tabLayout.getTabAt(2).setIcon(tabIcons[2]);
            }
        }

    }

    /**
     * Builds one DataFragment per tab, giving each its index as myIntx and its type name as
     * myselection, then sets the adapter on the pager. In the three-tab layout myIntx 0 is Photo,
     * while in the four-tab layout 0 is Data, so myIntx alone does not identify a page type.
     */
    private void setupViewPager(ViewPager viewPager) {
        RecoveredDataActivity.ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Cleared each time the pages are rebuilt. Only a later page or tab selection sets it
        // again.
        isFragLoaded = false;
        FragmentTitles = new String[]{getResources().getString(R.string.data), getResources().getString(R.string.photo), getResources().getString(R.string.vid), getResources().getString(R.string.doc_)};
        FragmentTitlesNoData = new String[]{getResources().getString(R.string.photo), getResources().getString(R.string.vid), getResources().getString(R.string.doc_)};
        if (Build.VERSION.SDK_INT >= 33) {
            for (int i = 0; i < Fragments.length; i++) {
                Bundle bundle = new Bundle();
                bundle.putInt("myIntx", i);
                bundle.putString("myselection", Fragments[i]);
                Fragment fragobj = new DataFragment();
                fragobj.setArguments(bundle);
                adapter.addFrag(fragobj, FragmentTitles[i]);
            }
        } else {
            if (Build.BRAND.equalsIgnoreCase("oppo")) {
                for (int i = 0; i < Fragments.length; i++) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("myIntx", i);
                    bundle.putString("myselection", Fragments[i]);
                    Log.d("RFD", FragmentTitles[i] + " kk");
                    Fragment fragobj = new DataFragment();
                    fragobj.setArguments(bundle);
                    adapter.addFrag(fragobj, FragmentTitles[i]);
                }
            } else {
                // Titles come from FragmentTitlesNoData here, so its length must equal
                // FragmentsNoData.
                for (int i = 0; i < FragmentsNoData.length; i++) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("myIntx", i);
                    bundle.putString("myselection", FragmentsNoData[i]);
                    Fragment fragobj = new DataFragment();
                    fragobj.setArguments(bundle);
                    adapter.addFrag(fragobj, FragmentTitlesNoData[i]);
                }
            }
        }
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps pages and titles in two parallel lists. addFrag appends to both, so position i always
     * has a fragment and a title. Pages must be added before setAdapter, because the adapter is
     * not notified of later additions.
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in setupViewPager rather than creating a new one. A
            // position outside the list throws IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Clears AppClass.finish_process and lets the default back handling run. It then opens
     * HomeActivity and finishes this activity explicitly.
     */
    @Override
    public void onBackPressed() {
        AppClass.finish_process = false;
        super.onBackPressed();
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Set portrait orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onConfigurationChanged(newConfig);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_viewphotos);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Logs a photorecovery_screen analytics event on every creation, including recreation
        // after a configuration change.
        Bundle bundle = new Bundle();
        bundle.putString("photorecovery_screen", "1");

        mFirebaseAnalytics.logEvent("photorecovery_screen", bundle);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Stops queued work with these five tags. onResume repeats this, and cancelAllWork further
        // down covers these tags as well.
        WorkManager.getInstance(this).cancelAllWorkByTag("folder");
        WorkManager.getInstance(this).cancelAllWorkByTag("list");
        WorkManager.getInstance(this).cancelAllWorkByTag("win");
        WorkManager.getInstance(this).cancelAllWorkByTag("mix");
        WorkManager.getInstance(this).cancelAllWorkByTag("mn");

        // The can_notify extra takes priority. If it is present, only the value "cancel" cancels
        // the alarm and the action is not checked. If it is absent, the action
        // CANCEL_NOTIFICATION_ACTION triggers the cancel.
        String canNotify = getIntent().getStringExtra("can_notify");
        if (canNotify == null) {
            if (getIntent().getAction() != null) {
                if (getIntent().getAction().equals("CANCEL_NOTIFICATION_ACTION")) {
                    Alarm_Notification.cancel(this);
                }
            }
        } else {
            if (canNotify.equals("cancel")) {
                Alarm_Notification.cancel(this);
            }
        }

        // Skipped once the activity is finishing. The title comes from HomeActivity's static list
        // only when that list has an entry, which avoids IndexOutOfBoundsException.
        if (!isFinishing()) {
            if (HomeActivity.mTitles.size() > 0) {
                setTitle(HomeActivity.mTitles.get(0));
            }
            allMethod.Rate_Us_Dialog(this);
        }

        // Writes setupstart as false through apply(), which commits asynchronously. Nothing in
        // this class reads it back.
        SharedPreferences prefs = getSharedPreferences("MySharedPrefc", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("setupstart", false);
        editor.apply();
        // The order matters: build the pages, then create the tabs from the adapter, and only
        // later put icons on those tabs.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        String brandName = Build.BRAND;
        // This listener is registered before the start tab is set below. A start page other than 0
        // therefore already sets isFragLoaded, while starting on page 0 triggers no selection and
        // leaves it false.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // The accepted positions are exactly the pages built for the same branch, so every
                // real page change sets isFragLoaded.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (position == 0 || position == 1 || position == 2 || position == 3) {
                        isFragLoaded = true;
                    }
                } else {
                    if (brandName.equalsIgnoreCase("oppo")) {
                        if (position == 0 || position == 1 || position == 2 || position == 3) {
                            isFragLoaded = true;
                        }
                    } else {
                        if (position == 0 || position == 1 || position == 2) {
                            isFragLoaded = true;
                        }
                    }
                }
            }
        });

        // The length is 4 or 3 to match the tab count of the same branch, and it must be assigned
        // before setupTabIcons runs.
        if (Build.VERSION.SDK_INT >= 33) {
            tabIcons = new int[]{R.drawable.photo_video, R.drawable.scanimage, R.drawable.scanvideo, R.drawable.scandocument};
        } else {
            if (brandName.equalsIgnoreCase("oppo")) {
                tabIcons = new int[]{R.drawable.photo_video, R.drawable.scanimage, R.drawable.scanvideo, R.drawable.scandocument};
            } else {
                tabIcons = new int[]{R.drawable.scanimage, R.drawable.scanvideo, R.drawable.scandocument};
            }
        }
        setupTabIcons();
        SharedPreferences sharedPreferences = getSharedPreferences("MySearch", Context.MODE_PRIVATE);
        // The empty default means no scan type was saved. With four tabs: deep goes to 1 (Photo),
        // trash to 0 (Data), doc to 3, any other saved value to 2 (Video), and empty to 1.
        String scanr = sharedPreferences.getString("scanr", "");
        if (Build.VERSION.SDK_INT >= 33) {
            if (!scanr.equals("")) {
                if (scanr.equals("deep")) {
                    viewPager.setCurrentItem(1);
                } else {
                    if (scanr.equals("trash")) {
                        viewPager.setCurrentItem(0);
                    } else if (scanr.equals("doc")) {
                        viewPager.setCurrentItem(3);
                    } else {
                        viewPager.setCurrentItem(2);
                    }
                }
            } else {
                viewPager.setCurrentItem(1);
            }
        } else {
            if (brandName.equalsIgnoreCase("oppo")) {
                if (!scanr.equals("")) {
                    if (scanr.equals("deep")) {
                        viewPager.setCurrentItem(1);
                    } else {
                        if (scanr.equals("trash")) {
                            viewPager.setCurrentItem(0);
                        } else if (scanr.equals("doc")) {
                            viewPager.setCurrentItem(3);
                        } else {
                            viewPager.setCurrentItem(2);
                        }
                    }
                } else {
                    viewPager.setCurrentItem(1);
                }

            } else {
                // With three tabs the indices shift down by one: deep goes to 0 (Photo), doc to 2,
                // any other saved value, trash included, to 1 (Video), and empty to 0.
                if (!scanr.equals("")) {
                    if (scanr.equals("deep")) {
                        viewPager.setCurrentItem(0);
                    } else {
                        if (scanr.equals("doc")) {
                            viewPager.setCurrentItem(2);
                        } else {
                            viewPager.setCurrentItem(1);
                        }
                    }
                } else {
                    viewPager.setCurrentItem(0);
                }
            }
        }

        // Cancels all of this app's unfinished WorkManager requests, not only the five tags
        // cancelled above.
        WorkManager.getInstance(this).cancelAllWork();
        // Selecting a tab sets isFragLoaded and moves the pager to that tab's position. It is
        // registered after the start tab is chosen, so the setCurrentItem calls above do not reach
        // it.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                isFragLoaded = true;
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        WorkManager.getInstance(this).cancelAllWorkByTag("folder");
        WorkManager.getInstance(this).cancelAllWorkByTag("list");
        WorkManager.getInstance(this).cancelAllWorkByTag("win");
        WorkManager.getInstance(this).cancelAllWorkByTag("mix");
        WorkManager.getInstance(this).cancelAllWorkByTag("mn");
    }

    @Override
    public void onStop() {
        super.onStop();

    }

}
