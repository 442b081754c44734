/*
 * An activity that shows restored files as tabs of DataFragment pages in a ViewPager joined to a
 * TabLayout. On API 33 and above, or when Build.BRAND matches the one brand checked, there are
 * four tabs (Data, Photo, Video, Doc); otherwise there are three (Photo, Video, Doc). The same
 * test is repeated in setupViewPager, the icon choice, setupTabIcons and the start-tab choice, so
 * all four must agree. onCreate builds the pages, then the icons, then picks the opening tab from
 * the saved "scanr" value, and it also cancels WorkManager jobs, logs an analytics event and shows
 * a rate dialog. Back starts Super_MainActivity.
 */
package com.lorvavex.photorecovery.ViewRestoredData;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.work.WorkManager;

import com.shashank.sony.fancydialoglib.FancyAlertDialog;

import com.lorvavex.photorecovery.Activities.Super_MainActivity;
import com.lorvavex.photorecovery.Classes.Alarm_Notification;
import com.lorvavex.photorecovery.Classes.AppClass;
import com.lorvavex.photorecovery.Fragment.DataFragment;
import com.lorvavex.photorecovery.R;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

@AndroidEntryPoint(AppCompatActivity.class)
public class Super_Viewphotos extends Hilt_Super_Viewphotos
{
    ViewPager viewPager;
    TabLayout tabLayout;
    FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Positive button handler: logs a Rate_App event, then opens the app's store page with an
     * ACTION_VIEW intent.
     */
    private void onRateApp(Dialog dialog)
    {
        Bundle param = new Bundle();
        param.putString("Rate_App","1");
        mFirebaseAnalytics.logEvent("Rate_App", param);

        startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.lorvavex.photorecovery&pli=1")));
    }
    /**
     * Shows the rate dialog unless the activity is finishing; onCreate calls it each time the
     * activity is created.
     */
    public void Rate_Us_Dialog()
    {
        try {
            if (!isFinishing())
            {
                // Before the dialog, the activity title is set to the first entry of
                // Super_MainActivity.mTitles, but only when that list is non-empty.
                if(!Super_MainActivity.mTitles.isEmpty())
                {
                    setTitle(Super_MainActivity.mTitles.get(0));
                }
                FancyAlertDialog.Builder simpleDialog = new FancyAlertDialog.Builder(this);
                simpleDialog.backgroundColor = Color.parseColor("#830707");
                simpleDialog.title = getString(R.string.rate_us_dialog_recover);
                simpleDialog.negativeBtnText = getString(R.string.cancel);
                simpleDialog.positiveBtnColor = Color.parseColor("#F15A25");
                simpleDialog.positiveBtnText = getString(R.string.rate_app);
                simpleDialog.negativeBtnColor = Color.parseColor("#830707");
                simpleDialog.animation = 1;
                simpleDialog.cancellable = true;
                simpleDialog.icon = R.drawable.rateus;
                simpleDialog.iconVisibility = 0;

                simpleDialog.positiveListener = dialog -> onRateApp(dialog);
                simpleDialog.negativeListener = dialog -> onRateCancel(dialog);

                // If the window token is no longer valid, show() throws BadTokenException, which
                // the catch below swallows, so the dialog is simply skipped.
                simpleDialog.build().show();
            }
        }
        catch (WindowManager.BadTokenException e)
        {}

    }

    /**
     * Negative button handler: logs a Rate_Cancel event and closes the dialog.
     */
    private void onRateCancel(Dialog dialog)
    {
        try
        {
            Bundle param = new Bundle();
            param.putString("Rate_Cancel","1");
            mFirebaseAnalytics.logEvent("Rate_Cancel", param);
            dialog.dismiss();


        } catch(ActivityNotFoundException e) {
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_viewphotos);

        // Analytics must be set up here, before Rate_Us_Dialog, since both button handlers log
        // through mFirebaseAnalytics.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle param = new Bundle();
        param.putString("photorecovery_screen","1");
        mFirebaseAnalytics.logEvent("photorecovery_screen", param);
        viewPager = this.findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tabs);
        // onResume cancels the same five tags. Keep both lists in step.
        WorkManager.getInstance().cancelAllWorkByTag("folder");
        WorkManager.getInstance().cancelAllWorkByTag("list");
        WorkManager.getInstance().cancelAllWorkByTag("win");
        WorkManager.getInstance().cancelAllWorkByTag("mix");
        WorkManager.getInstance().cancelAllWorkByTag("mn");

        String cancelNotify = getIntent().getStringExtra("can_notify");

        // With no "can_notify" extra, the notification is cancelled only when the intent action is
        // CANCEL_NOTIFICATION_ACTION. With the extra present, the action is ignored and only the
        // value "cancel" counts, so the extra "keep" plus that action cancels nothing.
        if (cancelNotify == null ? getIntent().getAction()!=null && getIntent().getAction().equals("CANCEL_NOTIFICATION_ACTION")
                : cancelNotify.equals("cancel")) {
            Alarm_Notification.cancel(this);

        }
        Rate_Us_Dialog();

        SharedPreferences  st_pref = getSharedPreferences("MySharedPrefc", MODE_PRIVATE);
        SharedPreferences.Editor  editor = st_pref.edit();
        {
            // Writes setupstart = false on every create; apply() saves it in the background.
            editor.putBoolean("setupstart", false);
            editor.apply();
        }
        // Pages must exist and be linked to the TabLayout before setupTabIcons runs, because
        // getTabAt only returns tabs created from the adapter.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        String brand = Build.BRAND;

        // One icon per tab, in the same order in which setupViewPager adds pages: four entries
        // where four tabs exist, three otherwise.
        if(Build.VERSION.SDK_INT>=33) {
            tabIcons = new int[]{
                    R.drawable.photo_video,
                    R.drawable.scanimage,
                    R.drawable.scanvideo,
                    R.drawable.scandocument
            };
        } else if(brand.equalsIgnoreCase("oppo"))
        {
            tabIcons = new int[]{
                    R.drawable.photo_video,
                    R.drawable.scanimage,
                    R.drawable.scanvideo,
                    R.drawable.scandocument
            };
        }
        else if(Build.VERSION.SDK_INT>=30)
        {
            tabIcons = new int[]{
                    R.drawable.scanimage,
                    R.drawable.scanvideo,
                    R.drawable.scandocument
            };
        }
        else
        {
            tabIcons = new int[]{
                    R.drawable.scanimage,
                    R.drawable.scanvideo,
                    R.drawable.scandocument
            };

        }



        setupTabIcons();

        SharedPreferences  st_prefA = getSharedPreferences("MySearch", MODE_PRIVATE);
        // Empty when no scan type was saved, which the branches below treat like "deep".
        String scanType = st_prefA.getString("scanr","");

        // Maps the saved scan type to a tab index; with four tabs, "" or "deep" opens 1 (Photo),
        // "trash" opens 0 (Data), "doc" opens 3 (Doc), and any other value opens 2 (Video).
        if(Build.VERSION.SDK_INT>=33)
        {
            if (scanType.equals("") || scanType.equals("deep"))
            {
                viewPager.setCurrentItem(1);

            }
            else if (scanType.equals("trash")) {
                viewPager.setCurrentItem(0);
            }
            else if (scanType.equals("doc")) {
                viewPager.setCurrentItem(3);
            }
            else
                viewPager.setCurrentItem(2);

        }
        else if(brand.equalsIgnoreCase("oppo"))
        {
            if (scanType.equals("") || scanType.equals("deep"))
            {
                viewPager.setCurrentItem(1);

            }

            else if (scanType.equals("trash")) {
                viewPager.setCurrentItem(0);
            }

            else if (scanType.equals("doc")) {
                viewPager.setCurrentItem(3);
            }
            else
                viewPager.setCurrentItem(2);

        }
        else
        {
            // With three tabs there is no Data page: "" or "deep" opens 0 (Photo), "doc" opens 2
            // (Doc), and anything else, "trash" included, opens 1 (Video).
            if (scanType.equals("") || scanType.equals("deep"))
            {
                viewPager.setCurrentItem(0);

            }
            else if (scanType.equals("doc")) {
                viewPager.setCurrentItem(2);
            }
            else
                viewPager.setCurrentItem(1);
        }

        // Cancels all enqueued WorkManager work, not only the five tags cancelled above.
        WorkManager.getInstance().cancelAllWork();
        // Selecting a tab moves the pager to the page at the same index.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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



    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Adds the four-page set with titles from string resources; the index given to tab() is
        // the page's position, so it matches the order of the addFrag calls.
        if(Build.VERSION.SDK_INT>=33) {
            adapter.addFrag(tab(0, "Data"), getResources().getString(R.string.data));
            adapter.addFrag(tab(1, "Photo"), getResources().getString(R.string.picture_count));
            adapter.addFrag(tab(2, "Video"), getResources().getString(R.string.vid));
            adapter.addFrag(tab(3, "Doc"), getResources().getString(R.string.doc_));
        }
        else if(Build.BRAND.equalsIgnoreCase("oppo"))
        {
            adapter.addFrag(tab(0, "Data"), getResources().getString(R.string.data));
            adapter.addFrag(tab(1, "Photo"), getResources().getString(R.string.picture_count));
            adapter.addFrag(tab(2, "Video"), getResources().getString(R.string.vid));
            adapter.addFrag(tab(3, "Doc"), getResources().getString(R.string.doc_));
        }
        else
        {
            // Three-page set: without Data, the indices shift down by one, so Photo is 0.
            adapter.addFrag(tab(0, "Photo"), getResources().getString(R.string.picture_count));
            adapter.addFrag(tab(1, "Video"), getResources().getString(R.string.vid));
            adapter.addFrag(tab(2, "Doc"), getResources().getString(R.string.doc_));

        }
        viewPager.setAdapter(adapter);

    }

    /**
     * A DataFragment page for one kind of restored file, with the arguments it reads: its page
     * index ("myIntx") and its kind ("myselection": Data, Photo, Video or Doc).
     */
    private static Fragment tab(int index, String kind) {
        Bundle bundle = new Bundle();
        bundle.putInt("myIntx", index);
        bundle.putString("myselection", kind);
        Fragment fragment = new DataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    private int[] tabIcons;
    /**
     * Each getTabAt index must exist: getTabAt(3) returns null when there are only three tabs, and
     * tabIcons[3] exists only in the four-entry arrays, so the branch tests here must match
     * setupViewPager.
     */
    private void setupTabIcons() {
        if(Build.VERSION.SDK_INT>=33) {
            tabLayout.getTabAt(0).setIcon(tabIcons[0]);
            tabLayout.getTabAt(1).setIcon(tabIcons[1]);
            tabLayout.getTabAt(2).setIcon(tabIcons[2]);
            tabLayout.getTabAt(3).setIcon(tabIcons[3]);
        }
        else if(Build.BRAND.equalsIgnoreCase("oppo"))
        {
            tabLayout.getTabAt(0).setIcon(tabIcons[0]);
            tabLayout.getTabAt(1).setIcon(tabIcons[1]);
            tabLayout.getTabAt(2).setIcon(tabIcons[2]);
            tabLayout.getTabAt(3).setIcon(tabIcons[3]);
        }
        else
        {
            tabLayout.getTabAt(0).setIcon(tabIcons[0]);
            tabLayout.getTabAt(1).setIcon(tabIcons[1]);
            tabLayout.getTabAt(2).setIcon(tabIcons[2]);

        }

    }

    @Override
    public void onBackPressed() {
        // Clears the shared AppClass flag first; after the default back handling,
        // Super_MainActivity is started and this activity is finished.
        AppClass.finish_processX=false;
        super.onBackPressed();

        Intent intent = new Intent(Super_Viewphotos.this , Super_MainActivity.class);
        startActivity(intent);
        finish();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Requests portrait on every configuration change this activity receives.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onConfigurationChanged(newConfig);
    }
    /**
     * Holds the pages and their titles in two parallel lists; addFrag appends to both, so position
     * i in one always matches position i in the other.
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the fragment list; getPageTitle relies on the title list
            // having the same length.
            return mFragmentList.size();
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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same five tags as in onCreate, cancelled again each time the activity returns to the
        // foreground.
        WorkManager.getInstance().cancelAllWorkByTag("folder");
        WorkManager.getInstance().cancelAllWorkByTag("list");
        WorkManager.getInstance().cancelAllWorkByTag("win");
        WorkManager.getInstance().cancelAllWorkByTag("mix");
        WorkManager.getInstance().cancelAllWorkByTag("mn");
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
