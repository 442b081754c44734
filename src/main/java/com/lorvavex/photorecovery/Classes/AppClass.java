/*
 * Sets up the process-wide handles once, in onCreate: analytics and three SharedPreferences files
 * ("Restore_", "OURINFO" and "Ads"). The static getters return these handles, so they are null
 * until Application.onCreate has run. The other statics are plain shared fields that the screens
 * read and write directly, such as the click_restore flags, the billing connector, the product and
 * purchase lists, and the current activity references. AppOpenAdManager loads an app-open ad and
 * records the result in its own static fields.
 */
package com.lorvavex.photorecovery.Classes;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.hilt.android.HiltAndroidApp;

import h5.BillingConnector;

import j5.ProductEntry;
import j5.PurchaseRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The application. Holds the process-wide state the screens share: analytics, the restore
 * preferences, the billing connector and the purchase lists, the splash and app-open ad flags.
 */
@HiltAndroidApp(Application.class)
public class AppClass extends Hilt_AppClass {
    public static FirebaseAnalytics mFirebaseAnalytics;
    public static SharedPreferences sharedPref_restore_;
    private static SharedPreferences sharedPref_info;
    /**
     * The notification id starts at 1. Nothing in this class changes it.
     */
    public static int notification_id = 1;
    public static boolean finish_process;
    public static boolean click_restore_, click_restore_temp, click_restore_tempv, click_restore_temptrash, click_restore_tempm;
    public static ArrayList<String> origional_list = new ArrayList<>();
    public static BillingConnector billingConnector;
    /**
     * This is the product id the billing code looks up.
     */
    public static String product_pur = "restore_files";
    public static String base64Key = "";
    public static List<ProductEntry> fetchedProductInfoList = new ArrayList<>();
    public static List<PurchaseRecord> purchasedInfoList = new ArrayList<>();
    /**
     * Request code 1002 is used when asking to ignore battery optimization. A result carrying the
     * same code is matched back to that request.
     */
    public static int IGNORE_BATTERY_OPTIMIZATION_REQUEST = 1002;
    public static boolean isSplashActivityRunning;
    public static String splashAD_UNIT_ID = "ca-app-pub-0000000000000000/APP_OPEN_AD_UNIT_ID";
    public static Activity currentActivity, currentActivityx;
    public static AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        sharedPref_restore_ = getSharedPreferences("Restore_", MODE_PRIVATE);
        sharedPref_info = getSharedPreferences("OURINFO", MODE_PRIVATE);
        // sharedPref_ads is declared further down, but it is assigned here with the other
        // preferences.
        sharedPref_ads = getSharedPreferences("Ads", MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPref_Restore() {
        return sharedPref_restore_;
    }

    /**
     * The "OURINFO" preferences, where the screens note whether they are active.
     */
    public static SharedPreferences getSharedPreferences() {
        return sharedPref_info;
    }

    /**
     * Loads the app-open ad that SplashActivity shows; isShowingAd is set once one is loaded.
     */
    public static class AppOpenAdManager {
        public static AppOpenAd appOpenAd;
        public static boolean isShowingAd;

        /**
         * The ad loads asynchronously. appOpenAd stays at its previous value until one of the
         * callbacks below runs.
         */
        public void loadAd(Context context, String adUnitId) {
            AppOpenAd.load(context, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                    isShowingAd = true;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // A failed load clears both fields, so an ad from an earlier successful load
                    // is not kept.
                    appOpenAd = null;
                    isShowingAd = false;
                }
            });
        }
    }

    // Members the 13.7 screens read.
    public static InterstitialAd inster;
    public static boolean finish_processX;
    private static SharedPreferences sharedPref_ads;

    public static SharedPreferences getSharedPref_Ads() {
        return sharedPref_ads;
    }

    /**
     * Each call builds a new AllMethod for the given context and returns its list for the key.
     */
    public static ArrayList<String> getArrayList(String key, Context context) {
        return new AllMethod(context).getArrayList(key, context);
    }
}
