/*
 * Runs the main screen: a side drawer menu built from a string-array resource, with fragments
 * hosted in the container view. On creation it sets up Firebase Remote Config, loads its defaults
 * from an XML resource, then fetches and activates remote values. If the remote version code is
 * higher than the installed one, it shows a dialog that opens the app's Play Store page. Menu
 * clicks in onOptionClicked either show a fragment or launch an outside intent and then fall back
 * to MainFragment. The back key goes first to the hosted fragment when it implements
 * IOnBackPressed, and updateCancValue writes a static flag read through MainFragment.
 */
package com.lorvavex.photorecovery.Activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.recovery.BackgroundWorker;
import app.recovery.CancValueUpdater;

import com.lorvavex.photorecovery.Adapter.MenuAdapter;
import com.lorvavex.photorecovery.Classes.AppClass;
import com.lorvavex.photorecovery.Classes.IOnBackPressed;
import com.lorvavex.photorecovery.Classes.UserPurchaseClass;
import com.lorvavex.photorecovery.Fragment.MainFragment;
import com.lorvavex.photorecovery.Fragment.Setting_frg;
import com.lorvavex.photorecovery.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;


import dagger.hilt.android.AndroidEntryPoint;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

import com.google.firebase.concurrent.FirebaseExecutors;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;
import nl.psdcompany.duonavigationdrawer.views.DuoMenuView;
import nl.psdcompany.duonavigationdrawer.widgets.DuoDrawerToggle;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@AndroidEntryPoint(AppCompatActivity.class)
public class Super_MainActivity extends Hilt_Super_MainActivity implements DuoMenuView.OnMenuClickListener, CancValueUpdater {
    /**
     * Replaced in onCreate with the menuOptions array. Its indexes line up with the switch cases
     * in onOptionClicked, so get(i) needs at least as many entries as the highest clicked row, and
     * get(0) needs a non-empty array.
     */
    public static ArrayList<String> mTitles = new ArrayList<>();
    /**
     * Second text per menu row, passed to MenuAdapter beside mTitles. It holds seven entries, and
     * only the seventh is non-empty.
     */
    public static ArrayList<String>mTitles1=new ArrayList<>();
    public static String search = "scan";
  private ViewHolder mViewHolder;
  private MenuAdapter mMenuAdapter;
    String updateType;
    /**
     * FLEXIBLE and IMMEDIATE are compared against the remote value "in_app_update_type" to choose
     * which dialog, if any, is shown.
     */
    String FLEXIBLE = "flexible";
    String IMMEDIATE = "immediate";
    /**
     * Remote Config key read as a long and narrowed to int before it is compared with the
     * installed version code.
     */
    public static final String VERSION_CODE_KEY = "latest_app_version";
    /**
     * Request code for the overlay-permission settings screen, matched again in onActivityResult.
     */
    public static final int REQUEST_CODE = 123;
    ArrayList<UserPurchaseClass> userclasslist = new ArrayList<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_super__main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        mTitles = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.menuOptions)));

        mTitles1 = new ArrayList<>();
        mTitles1.add("");
        mTitles1.add("");
        mTitles1.add("");
        mTitles1.add("");
        mTitles1.add("");
        mTitles1.add("");
        mTitles1.add("   13.7");

        // ViewHolder calls findViewById, so it must come after setContentView. The three handle*
        // calls read its fields, so it must be built before them.
        mViewHolder = new ViewHolder();
        handleToolbar();
        handleMenu();
        handleDrawer();
        // Takes the Remote Config instance registered under the "firebase" namespace from the
        // default FirebaseApp's component registry.
        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent.class).get("firebase");
        FirebaseRemoteConfigSettings.Builder settings = new FirebaseRemoteConfigSettings.Builder();
        // Fetches made within 120 seconds of the last successful one are served from the cached
        // values instead of the network.
        settings.setMinimumFetchIntervalInSeconds(120L);
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(settings);
        // Runs BackgroundWorker on the config's own executor with the settings just built. The
        // returned Task is not awaited, so the code below runs at once.
        Tasks.call(mFirebaseRemoteConfig.executor, new BackgroundWorker(1, mFirebaseRemoteConfig, configSettings));

        // Read the key/value defaults from the XML resource
        int defaultsResId = R.xml.remote_config_defaults;
        // Resources come from the Remote Config's context, not from this activity; a null result
        // is logged and no defaults are read.
        Context configContext = mFirebaseRemoteConfig.context;
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = configContext.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser parser = resources.getXml(defaultsResId);
                int eventType = parser.getEventType();
                String tag = null;
                String key = null;
                String value = null;
                // Walks the parse events. A start tag records its name, text is stored as key or
                // value depending on that name, and the end of an "entry" commits the pair.
                // Example: <entry><key>a</key><value>b</value></entry> puts a=b into defaults.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = parser.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (parser.getName().equals("entry")) {
                            // An entry missing its key or value is skipped with a warning. A
                            // repeated key overwrites the earlier value because this is a HashMap
                            // put.
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // Reset here so a key or value cannot carry over into the next entry.
                            key = null;
                            value = null;
                        }
                        // Clearing the tag on every end tag means text after a closing tag, such
                        // as whitespace between elements, is ignored by the TEXT branch.
                        tag = null;
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        if (tag.equals("key")) {
                            key = parser.getText();
                        } else if (tag.equals("value")) {
                            value = parser.getText();
                        } else {
                            Log.w("FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        ConfigContainer defaultsContainer = null;
        try {
            ConfigContainer.Builder defaultsBuilder = ConfigContainer.newBuilder();
            // The map becomes a JSONObject for the container. An empty map yields an empty
            // defaults container.
            defaultsBuilder.json = new JSONObject(defaults);
            defaultsContainer = defaultsBuilder.build();
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }
        if (defaultsContainer != null) {
            // Stores the defaults container in the default-config slot. The returned task is not
            // waited on, so the fetch below can start before the store finishes.
            mFirebaseRemoteConfig.defaultConfigs.put(defaultsContainer).onSuccessTask(FirebaseExecutors.directExecutor(), unused -> Tasks.forResult(null));
        }

        // The listener is tied to this activity, so it is dropped when the activity stops. A
        // failed fetch shows no dialog at all.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {

            @Override
            public void onComplete(Task<Boolean> task) {
                if (task.isSuccessful()) {
                    boolean update = task.getResult();
                    updateType = mFirebaseRemoteConfig.getString("in_app_update_type");
                    // "flexible" leads to a dismissible dialog and "immediate" to one that cannot
                    // be dismissed. Any other value shows nothing.
                    if (updateType.equals(FLEXIBLE)) {

                        checkForUpdate(Super_MainActivity.this, mFirebaseRemoteConfig);
                    } else if (updateType.equals(IMMEDIATE)) {
                        checkForUpdatesetfalse(Super_MainActivity.this, mFirebaseRemoteConfig);
                    }
                }
            }
        });


        // The first screen is MainFragment, added without a back-stack entry, with menu row 0
        // highlighted and titled from the first menu entry.
        goToFragment(new MainFragment(), false);
        mMenuAdapter.setViewSelected(0, true);
        setTitle(mTitles.get(0));

    }



    /**
     * Shows a cancelable update prompt only when the remote version is strictly higher. Example:
     * remote 42 and installed 40 show it, while 40 against 40 does not. If getCurrentVersionCode
     * fails it returns -1, so any remote value of 0 or more shows the dialog.
     */
    private void checkForUpdate(Context context, FirebaseRemoteConfig mFirebaseRemoteConfig) {
        int latest = (int) mFirebaseRemoteConfig.getLong(VERSION_CODE_KEY);

        if (latest > getCurrentVersionCode()) {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(context, R.style.MyAlertDialogStyleX);
            dlgAlert.setTitle(getResources().getString(R.string.plz_update)).setCancelable(true).setMessage(getResources().getString(R.string.newversion_updatetxt)).setPositiveButton(getResources().getString(R.string.update), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(
                                    "https://play.google.com/store/apps/details?id="
                                            + context.getPackageName())));

                }
            });

            dlgAlert.create().show();
        }
    }

    /**
     * Same check and dialog as checkForUpdate, but setCancelable(false), so the back key and
     * outside touches do not dismiss it.
     */
    private void checkForUpdatesetfalse(Context context, FirebaseRemoteConfig mFirebaseRemoteConfig) {
        int latest = (int) mFirebaseRemoteConfig.getLong(VERSION_CODE_KEY);

        if (latest > getCurrentVersionCode()) {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(context, R.style.MyAlertDialogStyleX);
            dlgAlert.setTitle(getResources().getString(R.string.plz_update)).setCancelable(false).setMessage(getResources().getString(R.string.newversion_updatetxt)).setPositiveButton(getResources().getString(R.string.update), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(
                                    "https://play.google.com/store/apps/details?id="
                                            + context.getPackageName())));

                }
            });
            dlgAlert.create().show();
        }
    }

    /**
     * Reads the int versionCode of this package. It returns -1 when the package info cannot be
     * found.
     */
    private int getCurrentVersionCode() {
        try {
            return this.getPackageManager().getPackageInfo(
                    this.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Opens the system overlay-permission screen for this package only when the permission is
     * missing. The result returns through onActivityResult under REQUEST_CODE.
     */
    public void checkDrawOverlayPermission(Context context) {
        /** check if we already  have permission to draw over other apps */
        if (!Settings.canDrawOverlays(context)) {
            /** if not construct intent to request permission */
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            /** request permission via start activity for result */
            startActivityForResult(intent, REQUEST_CODE);
        }
    }
    private void handleMenu() {

        // The adapter gets the labels and the secondary texts together, and this activity receives
        // the row clicks.
        mMenuAdapter= new MenuAdapter(mTitles,mTitles1);
        mViewHolder.mDuoMenuView.setOnMenuClickListener(this);
        mViewHolder.mDuoMenuView.setAdapter(mMenuAdapter);
    }

    private void handleToolbar() {
        setSupportActionBar(mViewHolder.mToolbar);

    }

    private void handleDrawer() {
        // The toggle is built with 0 for both description resources, and it drives the drawer
        // animation as the drawer's listener.
        DuoDrawerToggle duoDrawerToggle = new DuoDrawerToggle(
                this,
                mViewHolder.mDuoDrawerLayout,
                mViewHolder.mToolbar, 0, 0);
        mViewHolder.mDuoDrawerLayout.setDrawerListener(duoDrawerToggle);

        // Sync the toggle icon with the current drawer state
        DuoDrawerLayout drawerLayout = duoDrawerToggle.drawerLayout;
        float offset = drawerLayout.isDrawerOpen() ? 1.0F : 0.0F;
        duoDrawerToggle.indicatorIcon.setProgress(offset);
        Drawable drawable = duoDrawerToggle.indicatorIcon;
        int contentDescription = drawerLayout.isDrawerOpen() ? duoDrawerToggle.closeDescriptionRes : duoDrawerToggle.openDescriptionRes;
        if (!duoDrawerToggle.warnedAboutIcon && !duoDrawerToggle.delegate.isNavigationVisible()) {
            Log.w("DuoDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            duoDrawerToggle.warnedAboutIcon = true;
        }
        duoDrawerToggle.delegate.setNavigationIcon(drawable, contentDescription);

    }

    @Override
    public void onHeaderClicked() {

    }
    @Override
    public void onFooterClicked() {
    }
    @Override
    public void onOptionClicked(int i, Object o) {
        // The title and highlight follow the clicked row first. Rows that launch an outside app
        // then reset the title to entry 0 and show MainFragment.
        setTitle(mTitles.get(i));
        mMenuAdapter.setViewSelected(i, true);
        Fragment selectedFragment = null;
        Intent mailIntent;
        // Rows 0, 2, 6 and any unknown index only choose a fragment. Row 1 opens a mail chooser,
        // row 3 a store link, row 4 a text share sheet and row 5 the app's store page.
        switch (i) {
            case 0:
                selectedFragment = new MainFragment();
                break;
            case 1:
                // ACTION_SENDTO with a mailto URI limits the targets to email apps.
                mailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "support@sampleware.example", null));
                mailIntent.putExtra(Intent.EXTRA_SUBJECT, "BUG Report Deleted Photo Recovery");
                mailIntent.putExtra(Intent.EXTRA_TEXT, "");
                try {
                    startActivity(Intent.createChooser(mailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, "There are no email clients installed.",
                            Toast.LENGTH_SHORT).show();
                }
                setTitle(mTitles.get(0));
                selectedFragment = new MainFragment();
                break;
            case 2:
                selectedFragment = new Setting_frg();
                break;

            case 3:
                Intent moreAppsIntent = null;
                try {
                    moreAppsIntent = new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/developer?id=Sampleware"));
                    startActivity(moreAppsIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, "No application that can handle this link found",
                            Toast.LENGTH_SHORT).show();
                }
                setTitle(mTitles.get(0));
                selectedFragment = new MainFragment();
                break;
            case 4:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                String shareText = "Hey check out my app at: https://play.google.com/store/apps/details?id="+getPackageName()+"&hl=en";
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Sampleware Deleted Photo Recovery");
                sendIntent.setType("text/plain");
                try {
                    startActivity(sendIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, "No application that can handle this link found",
                            Toast.LENGTH_SHORT).show();
                }

                setTitle(mTitles.get(0));
                selectedFragment = new MainFragment();
                break;

            case 5:
                Intent rateIntent = new Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(
                                "https://play.google.com/store/apps/details?id="
                                        + getPackageName()));
                startActivity(rateIntent);
                setTitle(mTitles.get(0));
                selectedFragment = new MainFragment();
                break;
            case 6:
                setTitle(mTitles.get(0));
                selectedFragment = new MainFragment();
                break;
            default:
                selectedFragment = new MainFragment();
                break;
        }
        // Each click adds a fresh fragment, then closes the drawer.
        goToFragment(selectedFragment, false);
        mViewHolder.mDuoDrawerLayout.closeDrawer();
    }
    /**
     * Uses add rather than replace, so earlier fragments stay in the container. findFragmentById
     * in onBackPressed then sees the most recently added one.
     */
    private void goToFragment(Fragment fragment, boolean addToBackstack) {
        // Skips the transaction while the activity is finishing, so nothing is committed during
        // teardown.
        if (this.isFinishing()) {
            return;
        }
        final FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (addToBackstack) {
            // Every call in this class passes false, so this branch is not taken.
            if (!transaction.isAddToBackStackAllowed()) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            transaction.addToBackStack(null);
        }
        transaction.add(R.id.container, fragment);
        // commit() is asynchronous, and it throws if called after the activity state has been
        // saved.
        transaction.commit();
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears AppClass's app-open ad state each time this screen comes to the front.
        AppClass.currentActivityx = null;
        AppClass.AppOpenAdManager.appOpenAd=null;
        AppClass.AppOpenAdManager.isShowingAd=false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            /** check if we already  have permission to draw over other apps */
            Settings.canDrawOverlays(this);
        }
    }
    @Override
    public void onConfigurationChanged(Configuration configuration) {


        // Locks the screen to portrait on any configuration change before handing the change to
        // the superclass.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onConfigurationChanged(configuration);
    }
    @Override
    public void onBackPressed() {
        // If the top fragment implements IOnBackPressed and returns true, the back press is
        // consumed. Otherwise the default behaviour runs.
        Fragment myFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (myFragment instanceof IOnBackPressed) {
            if (!((IOnBackPressed) myFragment).onBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
    /**
     * An inner, non-static class, so its constructor can call the activity's findViewById. The
     * menu view is taken from the drawer layout, not looked up by id.
     */
    public  class ViewHolder {
        private DuoMenuView mDuoMenuView;
        private Toolbar mToolbar;
        private DuoDrawerLayout mDuoDrawerLayout;

        ViewHolder() {
            this.mDuoDrawerLayout = (DuoDrawerLayout) findViewById(R.id.drawer);
            this.mDuoMenuView = (DuoMenuView) this.mDuoDrawerLayout.getMenuView();
            this.mToolbar = (Toolbar) findViewById(R.id.toolbar);
        }
    }


    /**
     * Callback from CancValueUpdater. It sets the static MainFragment.canc, which is shared with
     * every MainFragment instance.
     */
    @Override
    public void updateCancValue(boolean cancValue) {
        MainFragment.canc=cancValue;
    }






}
