/*
 * A splash screen that gathers ad consent and then hands off to LanguageActivity. When online,
 * onCreate requests a consent info update. Success goes to requestConsentForm, which either
 * reports a dismissal at once or loads the form, and onConsentFormDismissed then picks the ad path
 * or a delayed LanguageActivity launch. Offline, onCreate goes straight to startActfinish. onStart
 * loads the app-open ad once, and after 8 s startActfinish shows that ad or opens
 * LanguageActivity. Static flags in AppClass and constant keep this from repeating across
 * instances.
 */
package com.lorvavex.photorecovery.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lorvavex.photorecovery.R;
import com.lorvavex.photorecovery.Classes.AppClass;
import com.lorvavex.photorecovery.Classes.constant;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbl;
import com.google.android.gms.internal.consent_sdk.zzbm;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzcr;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;

public class SplashActivity extends Activity {

    private ConsentInformation consentInformation;
    /**
     * 8000 ms, so startActfinish acts 8 s after it is called.
     */
    private static final int SPLASH_TIME_OUT1 = 8000;
    FirebaseAnalytics mFirebaseAnalytics;

    // Entry points used by the consent callback classes.
    public static void handleConsentFormDismissed(SplashActivity activity, FormError formError) {
        activity.onConsentFormDismissed(formError);
    }

    /**
     * formError is ignored, and a failure falls back to the same 1 s delayed LanguageActivity
     * launch.
     */
    public static void onConsentUpdateFailed(SplashActivity activity, FormError formError) {
        activity.openLanguageActivityDelayed();
    }

    /**
     * Reached through ConsentUpdateCallbacks after a successful consent info update.
     */
    public static void requestAdsConsent(SplashActivity activity) {
        activity.requestConsentForm();
    }

    @SuppressLint("WrongConstant")
    public static Boolean hasInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities network = cm.getNetworkCapabilities(cm.getActiveNetwork());

        if (network != null) {
            if (network.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true;
            } else if (network.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true;
            } else if (network.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        bundle.putString("Splash_Screen", "1");
        mFirebaseAnalytics.logEvent("Splash_Screen", bundle);

        // Two guards. The running flag blocks a second splash while one is active, and once
        // constant.consentRequested is 1 this whole block is skipped.
        if (!AppClass.isSplashActivityRunning) {
            AppClass.isSplashActivityRunning = true;
            // In that case onCreate starts no navigation itself.
            if (constant.consentRequested == 0) {
                constant.consentRequested = 1;
                if (hasInternet(SplashActivity.this)) {
                    ConsentDebugSettings.Builder debugSettingsBuilder = new ConsentDebugSettings.Builder(this);
                    debugSettingsBuilder.debugGeography = 1;
                    ConsentDebugSettings debugSettings = debugSettingsBuilder.build();
                    // The builder's fields are assigned directly and then passed to the
                    // ConsentRequestParameters constructor.
                    ConsentRequestParameters.Builder config = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false);
                    config.debugSettings = debugSettings;
                    ConsentRequestParameters params = new ConsentRequestParameters(config);
                    consentInformation = UserMessagingPlatform.getConsentInformation(SplashActivity.this);
                    // Two separate callback objects serve as the success and failure listener.
                    // consentInformation is stored only here and is read later by
                    // onConsentFormDismissed, so that method depends on this path having run.
                    consentInformation.requestConsentInfoUpdate(SplashActivity.this, params, new ConsentUpdateCallbacks(SplashActivity.this), new ConsentUpdateCallbacks(SplashActivity.this));
                } else {
                    // Offline, consent is skipped entirely and the timed ad path starts at once.
                    startActfinish();
                }
            }
        }
    }

    /**
     * When ads can already be requested, the form is skipped and the dismissal path runs with a
     * null error. Otherwise the form is loaded through consent SDK internal classes, and the same
     * callback receives the outcome.
     */
    private void requestConsentForm() {
        ConsentFormCallback consentFormCallback = new ConsentFormCallback(this);
        if (UserMessagingPlatform.getConsentInformation(this).canRequestAds()) {
            consentFormCallback.onConsentFormDismissed(null);
        } else {
            zzbn formLoader = zza.zza(this).zzc();
            zzcr.zza();
            formLoader.zzb(new zzbl(this, consentFormCallback), new zzbm(consentFormCallback));
        }
    }

    /**
     * An error is only logged. If ads can now be requested the app moves on through the ad path;
     * otherwise LanguageActivity opens after 1 s, as when the consent update fails.
     */
    private void onConsentFormDismissed(FormError formError) {
        if (formError != null) {
            Log.w("logss", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        }
        // Reads the field set in onCreate rather than fetching the consent information again, as
        // requestConsentForm does.
        if (consentInformation.canRequestAds()) {
            startActfinish();
        } else {
            openLanguageActivityDelayed();
        }
    }

    private void openLanguageActivityDelayed() {
        // Handler() binds to the current thread's Looper, so this must be called from a thread
        // that has one, such as the main thread. The clear-task flags remove the splash without a
        // finish() call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent mainIntent = new Intent(SplashActivity.this, LanguageActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                mainIntent.putExtra("methodName", "myMethod");
                startActivity(mainIntent);
            }
        }, 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onBackPressed() {
        AppClass.isSplashActivityRunning = false;
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onStart() {
        super.onStart();
        // The app-open ad is loaded only once, while constant.appOpenAdRequested is 0, with this activity recorded
        // as current.
        if (constant.appOpenAdRequested == 0) {
            constant.appOpenAdRequested = 1;
            // startActfinish later reads the static AppOpenAdManager.appOpenAd and isShowingAd
            // fields rather than this instance.
            AppClass.appOpenAdManager = new AppClass.AppOpenAdManager();
            AppClass.currentActivity = SplashActivity.this;
            AppClass.appOpenAdManager.loadAd(SplashActivity.this, AppClass.splashAD_UNIT_ID);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reset so a later splash passes the running check. The constant.consentRequested check still applies.
        AppClass.isSplashActivityRunning = false;
    }

    /**
     * Opens LanguageActivity without clearing the task. Both callers finish the splash right after
     * calling it.
     */
    public void startActfi() {
        Intent intent = new Intent(SplashActivity.this, LanguageActivity.class);
        intent.putExtra("methodName", "myMethod");
        startActivity(intent);
    }

    public void startActfinish() {
        // Each call schedules its own run on the main looper after 8 s. The ad is shown only when
        // appOpenAd is set and isShowingAd is already true.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppClass.AppOpenAdManager.appOpenAd != null) {
                    if (AppClass.AppOpenAdManager.isShowingAd) {
                        AppClass.AppOpenAdManager.appOpenAd.show(SplashActivity.this);
                        // Both the dismissed and the failed paths clear appOpenAd and isShowingAd,
                        // then open LanguageActivity and finish the splash. The failed path leaves
                        // isSplashActivityRunning for onDestroy to reset.
                        AppClass.AppOpenAdManager.appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("AppOpenAdManager", "Ad dismissed fullscreen content.");
                                AppClass.AppOpenAdManager.appOpenAd = null;
                                AppClass.AppOpenAdManager.isShowingAd = false;
                                AppClass.isSplashActivityRunning = false;
                                startActfi();
                                SplashActivity.this.finish();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                AppClass.AppOpenAdManager.appOpenAd = null;
                                Log.d("AppOpenAdManager", "Ad Show fullscreen content.");
                                AppClass.AppOpenAdManager.isShowingAd = false;
                                // As on the dismissed path, the splash finishes.
                                startActfi();
                                SplashActivity.this.finish();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("AppOpenAdManager", "Ad showed fullscreen content.");
                            }
                        });
                        // Returns so that the fallback launch below does not also run.
                        return;
                    }
                }
                // Fallback when no ad is shown: the clear-task flags close the splash without an
                // explicit finish().
                Intent intent = new Intent(SplashActivity.this, LanguageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("methodName", "myMethod");
                SplashActivity.this.startActivity(intent);
            }
        }, SPLASH_TIME_OUT1);
    }

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }
}
