/*
 * Hosts the app's main screen: a drawer menu whose taps open fragments or mail, share and store
 * intents, plus a container where MainFragment is shown at start. onCreate builds the views in a
 * fixed order (layout, ViewHolder, toolbar, menu, drawer) and registers the
 * notification-permission launcher. It then configures Firebase Remote Config by applying fetch
 * settings, loading defaults parsed from an XML resource, and fetching live values. Fetched values
 * are copied into SharedPreferences files, and the update-type value decides which AllMethod
 * update check runs. The static title lists and the static MainFragment.canc flag hold state
 * beyond this instance.
 */
package com.lorvavex.photorecovery.Activities;

import app.recovery.BackgroundWorker;

import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;


import com.google.firebase.concurrent.FirebaseExecutors;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.recovery.CancValueUpdater;

import com.lorvavex.photorecovery.Adapter.MenuAdapter;
import com.lorvavex.photorecovery.Classes.AllMethod;
import com.lorvavex.photorecovery.Classes.AppClass;
import com.lorvavex.photorecovery.Classes.IOnBackPressed;
import com.lorvavex.photorecovery.R;
import com.lorvavex.photorecovery.Fragment.MainFragment;
import com.lorvavex.photorecovery.Fragment.Setting_frg;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.inject.Inject;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;
import nl.psdcompany.duonavigationdrawer.views.DuoMenuView;
import nl.psdcompany.duonavigationdrawer.widgets.DuoDrawerToggle;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import dagger.hilt.android.AndroidEntryPoint;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

/**
 * Hilt's generated base class performs the field injection of allMethod. The class also receives
 * drawer menu clicks through OnMenuClickListener and canc updates through CancValueUpdater.
 */
@AndroidEntryPoint(AppCompatActivity.class)
public class HomeActivity extends Hilt_HomeActivity implements DuoMenuView.OnMenuClickListener, CancValueUpdater {
    /**
     * Request code checked in onActivityResult; results carrying any other code are not acted on.
     */
    public static final int REQUEST_CODE = 123;
    public static String search = "scan";
    @Inject
    AllMethod allMethod;
    /**
     * Menu titles loaded from R.array.menuOptions, indexed by drawer position in onOptionClicked;
     * being static, the list is shared and is replaced on each onCreate.
     */
    public static ArrayList<String> mTitles = new ArrayList<>();
    /**
     * Secondary menu labels, rebuilt in onCreate and handed to MenuAdapter together with mTitles.
     */
    public static ArrayList<String> mTitles1 = new ArrayList<>();
    /**
     * Update mode read from the Remote Config key in_app_update_type and compared against FLEXIBLE
     * and IMMEDIATE.
     */
    String updateType;
    String FLEXIBLE = "flexible";
    String IMMEDIATE = "immediate";
    /**
     * Assigned in onCreate; askNotificationPermission launches through it, so it must be
     * registered first.
     */
    private ActivityResultLauncher<String> requestPermissionLauncher;


    private MenuAdapter mMenuAdapter;
    private ViewHolder mViewHolder;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Portrait is requested again on every configuration change before the change is passed
        // on.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // The fragment in the container gets the first chance to handle back: if it implements
        // IOnBackPressed and returns true, the press is consumed; otherwise default back handling
        // runs.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.container);
        if (f instanceof IOnBackPressed) {
            if (!((IOnBackPressed) f).onBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The title is first set to the tapped item; mail, developer page, share, rate and position 6
     * then reset it to item 0 and add MainFragment, so only settings (2) keeps its own title.
     * Example: tapping 5 opens the store listing and the title reverts to mTitles.get(0). The
     * drawer closes after every branch.
     */
    @Override
    public void onOptionClicked(int position, Object objectClicked) {
        setTitle(mTitles.get(position));
        mMenuAdapter.setViewSelected(position, true);
        switch (position) {
            case 1:
                // ACTION_SENDTO with a mailto URI limits the chooser to mail apps; if none can
                // take it, the exception is caught and a toast is shown instead.
                Intent feedbackEmail = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "support@mail.example", null));
                feedbackEmail.putExtra(Intent.EXTRA_SUBJECT, "BUG Report Deleted Photo Recovery");
                feedbackEmail.putExtra(Intent.EXTRA_TEXT, "");
                try {
                    startActivity(
                            Intent.createChooser(
                                    feedbackEmail, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(HomeActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
                setTitle(mTitles.get(0));
                goToFragment(new MainFragment(), false);
                break;
            case 2:
                goToFragment(new Setting_frg(), false);
                break;

            case 3:
                try {

                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Acme")));


                } catch (ActivityNotFoundException e) {
                    Toast.makeText(HomeActivity.this, "No application that can handle this link found", Toast.LENGTH_SHORT).show();
                }
                setTitle(mTitles.get(0));
                goToFragment(new MainFragment(), false);
                break;
            case 4:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The share text builds the store link from getPackageName(), so it follows
                // whatever package is running.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=" +
                        getPackageName() + "&hl=en");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Acme Deleted Photo Recovery");
                sendIntent.setType("text/plain");
                try {
                    startActivity(sendIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(HomeActivity.this, "No application that can handle this link found", Toast.LENGTH_SHORT).show();
                }
                setTitle(mTitles.get(0));
                goToFragment(new MainFragment(), false);
                break;
            case 5:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(HomeActivity.this, "No application that can handle this link found", Toast.LENGTH_SHORT).show();
                }
                setTitle(mTitles.get(0));
                goToFragment(new MainFragment(), false);
                break;
            case 6:
                setTitle(mTitles.get(0));
                goToFragment(new MainFragment(), false);
                break;

            // Position 0 and any unlisted position land here; the title stays as set at the top of
            // the method.
            default:
                goToFragment(new MainFragment(), false);
                break;
        }

        mViewHolder.getDrawerLayout().closeDrawer();
    }

    @Override
    public void onFooterClicked() {
    }

    @Override
    public void onHeaderClicked() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super__main);
        Window window = getWindow();
        // Turns on hardware acceleration for this window.
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Titles are reloaded from resources each time, replacing the static list.
        mTitles = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.menuOptions)));
        mTitles1 = new ArrayList<>();
        // Seven labels in total: six blank and a non-blank seventh.
        mTitles1.add("");
        mTitles1.add("");
        mTitles1.add("");
        mTitles1.add("");
        mTitles1.add("");
        mTitles1.add("");
        mTitles1.add("   14.7");
        // ViewHolder must be built after setContentView because its constructor looks up views;
        // the three handle* calls read those views, and handleMenu creates the mMenuAdapter used
        // at the end of onCreate.
        mViewHolder = new ViewHolder();
        handleToolbar();
        handleMenu();
        handleDrawer();
        // AndroidX requires registerForActivityResult before the activity is started, hence the
        // call in onCreate; each result goes to handleNotificationPermissionResult.
        requestPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(), isGranted -> {
                    handleNotificationPermissionResult(isGranted);
                });
        // Gets the Remote Config instance for the "firebase" namespace from the default
        // FirebaseApp's components.
        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent.class).get("firebase");
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // With a 120-second minimum interval, fetches made sooner after a successful fetch are
        // served from the cache.
        settingsBuilder.setMinimumFetchIntervalInSeconds(120L);
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(settingsBuilder);
        // The settings are applied by BackgroundWorker on Remote Config's own executor; onCreate
        // does not wait for that task.
        BackgroundWorker applySettings = new BackgroundWorker(1, mFirebaseRemoteConfig, configSettings);
        Tasks.call(mFirebaseRemoteConfig.executor, applySettings);

        // Read the default values from the bundled XML resource
        int defaultsResource = R.xml.remote_config_defaults;
        // Resources come from the context held by Remote Config, not from this activity.
        Context context = mFirebaseRemoteConfig.context;
        // Collects key/value pairs from the defaults XML; a later duplicate key replaces an
        // earlier one.
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser parser = resources.getXml(defaultsResource);
                int eventType = parser.getEventType();
                String tag = null;
                String key = null;
                String value = null;
                // Small state machine: START_TAG records the tag name, TEXT inside key or value
                // stores the text, and the closing entry tag commits the pair. Example: an entry
                // with key "a" and value "b" yields defaults {a=b}.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = parser.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // A pair is committed only when both key and value were seen; both are
                        // reset either way, so a half-filled entry cannot carry into the next one.
                        if (parser.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing tag on every end tag keeps whitespace text between elements
                        // from being taken as a key or value.
                        tag = null;
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        switch (tag) {
                            case "key":
                                key = parser.getText();
                                break;
                            case "value":
                                value = parser.getText();
                                break;
                            // Text inside any other tag is logged and ignored.
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                    eventType = parser.next();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        try {
            ConfigContainer.Builder defaultsBuilder = ConfigContainer.newBuilder();
            // The map becomes the JSON body of a ConfigContainer, which is put into the defaults
            // cache that getString falls back to when no fetched value is active.
            defaultsBuilder.json = new JSONObject(defaults);
            ConfigContainer defaultsContainer = defaultsBuilder.build();
            mFirebaseRemoteConfig.defaultConfigs.put(defaultsContainer).onSuccessTask(FirebaseExecutors.directExecutor(), unused -> Tasks.forResult(null));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }

        // The listener is bound to this activity, so it is removed if the activity stops before
        // the fetch completes.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                // When the fetch or activation fails, nothing is written, and earlier preference
                // values stay in place.
                if (task.isSuccessful()) {

                    boolean updated = task.getResult();

                    updateType = mFirebaseRemoteConfig.getString("in_app_update_type");
                    String permission = mFirebaseRemoteConfig.getString("batteryoptimization");
                    String AllowEncrypt = mFirebaseRemoteConfig.getString("EncryptOrNot");
                    String AllowBatch = mFirebaseRemoteConfig.getString("scanning_type_batchornot");

                    // The batteryoptimization file always receives the fixed string OffPermission,
                    // whatever the fetched value is.
                    SharedPreferences.Editor getdata = getSharedPreferences("batteryoptimization", MODE_PRIVATE).edit();
                    getdata.putString("key_permission", "OffPermission");
                    getdata.apply();


                    // The EncryptOrNot and BatchOrNot files store the fetched strings unchanged.
                    SharedPreferences.Editor getEncryption = getSharedPreferences("EncryptOrNot", MODE_PRIVATE).edit();
                    getEncryption.putString("allow_encrypt", AllowEncrypt);
                    getEncryption.apply();

                    SharedPreferences.Editor getBatchmode = getSharedPreferences("BatchOrNot", MODE_PRIVATE).edit();
                    getBatchmode.putString("allow_batch", AllowBatch);
                    getBatchmode.apply();


                    // "flexible" selects checkForUpdate and "immediate" selects
                    // checkForUpdatesetfalse; any other value runs no update check.
                    if (updateType.equals(FLEXIBLE)) {
                        allMethod.checkForUpdate(HomeActivity.this, mFirebaseRemoteConfig);
                    } else if (updateType.equals(IMMEDIATE)) {
                        allMethod.checkForUpdatesetfalse(HomeActivity.this, mFirebaseRemoteConfig);
                    }
                }
            }
        });

        // Initial screen: MainFragment is added, menu item 0 is highlighted, and its title is
        // shown.
        goToFragment(new MainFragment(), false);
        mMenuAdapter.setViewSelected(0, true);
        setTitle(mTitles.get(0));
    }


    /**
     * On Android 13 and later, the token is fetched only once POST_NOTIFICATIONS is granted; when
     * a rationale should be shown, only a log is written and no request is made. Below 13 the
     * token is fetched directly.
     */
    public void askNotificationPermission(Activity activity) {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED) {
                getDeviceToken();
                Log.e("logpermission", "1");
            } else if (activity.shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                Log.e("logpermission", "2");
            } else {
                Log.e("logpermission", "3");
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        } else {
            getDeviceToken();
        }
    }

    // method to get the device token
    public void getDeviceToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // Check if the token retrieval was successful
                        if (task.isSuccessful()) {
                            Log.e("logtokene", "Device token received");
                        } else {
                            Log.e("Fetching", String.valueOf(task.getException()));
                        }
                    }
                });
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            //Check if the permission is granted or not.
            Settings.canDrawOverlays(this);
        }
    }

    /**
     * Does nothing once the activity is finishing, so no transaction is committed on a closing
     * activity. The fragment is added on top of the container's current contents rather than
     * replacing them; with addToBackStack true, back pops this addition.
     */
    private void goToFragment(Fragment fragment, boolean addToBackStack) {
        if (!isFinishing()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (addToBackStack) {
                transaction.addToBackStack(null);
            }
            transaction.add(R.id.container, fragment);
            transaction.commit();

        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppClass.currentActivityx = null;
        AppClass.AppOpenAdManager.appOpenAd = null;
        AppClass.AppOpenAdManager.isShowingAd = false;

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Installs the toggle as the drawer listener, then sets its icon to match the drawer's current
     * state: progress 1.0 with the close description when open, and 0.0 with the open description
     * when closed.
     */
    private void handleDrawer() {
        DuoDrawerToggle actionBarDrawerToggle = new DuoDrawerToggle(
                this, mViewHolder.getDrawerLayout(), mViewHolder.getToolbar(), R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        mViewHolder.getDrawerLayout().setDrawerListener(actionBarDrawerToggle);


        DuoDrawerLayout drawerLayout = actionBarDrawerToggle.drawerLayout;
        if (drawerLayout.isDrawerOpen()) actionBarDrawerToggle.indicatorIcon.setProgress(1.0f);
        else actionBarDrawerToggle.indicatorIcon.setProgress(0.0f);

        int res = drawerLayout.isDrawerOpen() ? actionBarDrawerToggle.closeDescriptionRes : actionBarDrawerToggle.openDescriptionRes;

        // Warns when the navigation icon is hidden; warnedAboutIcon stops the warning from
        // repeating on this toggle.
        if (!actionBarDrawerToggle.warnedAboutIcon && !actionBarDrawerToggle.delegate.isNavigationVisible()) {
            Log.w("DuoDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. " +
                    "You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            actionBarDrawerToggle.warnedAboutIcon = true;
        }
        actionBarDrawerToggle.delegate.setNavigationIcon(actionBarDrawerToggle.indicatorIcon, res);
    }

    private void handleMenu() {
        // The adapter receives both title lists, so mTitles and mTitles1 must already be filled,
        // as onCreate ensures.
        mMenuAdapter = new MenuAdapter(mTitles, mTitles1);

        mViewHolder.getMenuView().setOnMenuClickListener(this);
        mViewHolder.getMenuView().setAdapter(mMenuAdapter);

    }

    private void handleToolbar() {
        setSupportActionBar(mViewHolder.getToolbar());
    }

    @Override
    public void updateCancValue(boolean canc) {
        // Writes a static field, so the value is seen by every MainFragment instance, not only the
        // one on screen.
        MainFragment.canc = canc;
    }

    /**
     * Looks up the drawer, its menu view and the toolbar once. It must be built after
     * setContentView, since the menu view is taken from the drawer found here.
     */
    public class ViewHolder {
        private DuoDrawerLayout mDuoDrawerLayout;
        private DuoMenuView mDuoMenuView;
        private Toolbar mToolbar;

        ViewHolder() {
            mDuoDrawerLayout = findViewById(R.id.drawer);
            mDuoMenuView = (DuoMenuView) mDuoDrawerLayout.getMenuView();
            mToolbar = findViewById(R.id.toolbar);
        }

        public DuoDrawerLayout getDrawerLayout() {
            return mDuoDrawerLayout;
        }

        public DuoMenuView getMenuView() {
            return mDuoMenuView;
        }

        public Toolbar getToolbar() {
            return mToolbar;
        }
    }

    // Entry point used by ActivityResultDispatcher.
    public static void onNotificationPermissionResult(HomeActivity activity, Boolean isGranted) {
        activity.handleNotificationPermissionResult(isGranted);
    }

    /**
     * A grant fetches the device token; a denial only shows a toast. A null isGranted would throw
     * when unboxed.
     */
    private void handleNotificationPermissionResult(Boolean isGranted) {
        if (isGranted) {
            getDeviceToken();
        } else {
            Toast.makeText(this, "Notifications permission denied", Toast.LENGTH_SHORT).show();
        }
    }


}
