/*
 * Shows the splash layout, logs a Splash_Screen analytics event, then collects ad consent through
 * the User Messaging Platform before moving on to LanguageSelect. onCreate starts one consent info
 * update per process. Results come back through the static entry points, which forward to
 * loadConsentForm, onConsentInfoFailed and onConsentFormDismissed. onStart separately starts
 * loading an app-open ad once per process. When ads may be requested, startActfinish waits seven
 * seconds, then shows the loaded ad or opens LanguageSelect directly; otherwise LanguageSelect
 * opens at once.
 */
package com.lorvavex.photorecovery.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lorvavex.photorecovery.Classes.AllMethod;
import com.lorvavex.photorecovery.Classes.AppClass;
import com.lorvavex.photorecovery.Classes.constant;
import com.lorvavex.photorecovery.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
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

public class Splash  extends Activity {
    public static int counter=0;
    /**
     * Delay in milliseconds (7000, i.e. 7 s) before startActfinish chooses between the ad and
     * LanguageSelect.
     */
    private static final int SPLASH_TIME_OUT1 = 7000;

    FirebaseAnalytics mFirebaseAnalytics;


    boolean loaded=false;




    /**
     * Assigned in onCreate only when the consent request actually runs. onConsentFormDismissed
     * reads it, so it is non-null only in the instance that started the request.
     */
    private ConsentInformation consentInformation;

    // Entry points used by the consent callbacks
    public static void handleConsentFormDismissed(Splash splash, FormError formError) {
        splash.onConsentFormDismissed(formError);
    }

    public static void onConsentUpdateFailed(Splash splash, FormError error) {
        splash.onConsentInfoFailed(error);
    }

    public static void requestAdsConsent(Splash splash) {
        splash.loadConsentForm();
    }

    // Method to handle the consent form being dismissed
    private void onConsentFormDismissed(FormError formError) {


        if (formError != null) {
            Log.w("logss", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        }

        // When ads can be requested, the splash moves on through the ad path. Otherwise it opens
        // LanguageSelect at once, with no ad.
        if (consentInformation.canRequestAds()) {

            startActfinish();
        } else {
            startActfi();
            finish();
        }
    }

    /**
     * If consent already allows ads, the dismissed handler runs at once with a null error, which
     * skips the logging. Otherwise the form is loaded through the loader built below.
     */
    private void loadConsentForm() {

        ConsentFormCallback formCallback = new ConsentFormCallback(this);

        if (UserMessagingPlatform.getConsentInformation(this).canRequestAds()) {
            formCallback.onConsentFormDismissed(null);
        } else {
            zzbn formLoader = zza.zza(this).zzc();
            zzcr.zza();

            zzbl formLoadedListener = new zzbl(this, formCallback);

            zzbm formErrorListener = new zzbm(formCallback);

            // The loaded form is shown; its dismissal, or a load error, reaches formCallback.
            formLoader.zzb(formLoadedListener, formErrorListener);
        }
    }

    // Method to handle consent information failure
    private void onConsentInfoFailed(FormError error) {
        // A failed update still leads on: LanguageSelect opens after one second. NEW_TASK with
        // CLEAR_TASK clears the existing task, which removes this splash without a finish call.
        Log.w("loggiee", String.format("%s: %s", error.getErrorCode(), error.getMessage()));
         // A Handler built without a Looper binds to the calling thread's looper, the main thread
         // here.
         new Handler().postDelayed(new Runnable() {
             @Override
             public void run() {
                 Intent myIntent = new Intent(Splash.this, LanguageSelect.class);
                 myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                 myIntent.putExtra("methodName", "myMethod");
                 startActivity(myIntent);
             }
         }, 1000);

    }

    // Method called when the activity is created
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        Bundle bundle = new Bundle();
        bundle.putString("Splash_Screen", "1");
        mFirebaseAnalytics.logEvent("Splash_Screen", bundle);

        // isSplashActivityRunning stops a second instance from starting the flow. constant.consentRequested is
        // static and is never reset here, so the consent request runs at most once per process,
        // even after onDestroy.
        if (!AppClass.isSplashActivityRunning) {
            AppClass.isSplashActivityRunning = true;

            // Setting up the consent request parameters
            if (constant.consentRequested == 0) {
                constant.consentRequested = 1;

                ConsentRequestParameters params = null;
                ConsentDebugSettings.Builder settingsBuilder = new ConsentDebugSettings.Builder(this);
                settingsBuilder.debugGeography = 1;
                ConsentDebugSettings settings = settingsBuilder.build();

                // Marks the request as not tagged for users under the age of consent.
                ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false);
                builder.debugSettings = settings;
                params = new ConsentRequestParameters(builder);
                consentInformation = UserMessagingPlatform.getConsentInformation(this);


                ConsentUpdateCallbacks consentInfoUpdateCallback = new ConsentUpdateCallbacks(this);  // Consent info update
                ConsentUpdateCallbacks consentInfoUpdateFailureCallback = new ConsentUpdateCallbacks(this);

                // onCreate does not wait for the request. Results arrive through the two
                // callbacks.
                consentInformation.requestConsentInfoUpdate(this, params, consentInfoUpdateCallback, consentInfoUpdateFailureCallback);


            }
        }
    }


    @Override
    public void onBackPressed() {
        // super is not called, so Back leaves the splash open and only clears the running flag.
        AppClass.isSplashActivityRunning = false;
    }

    // Method called when the activity is destroyed
    @Override
    public void onDestroy() {
        super.onDestroy();
        AllMethod.resetAppLaunchCount(this);
        // Lets a later Splash instance start the flow again, though the consent request itself
        // stays blocked by consentRequested.
        AppClass.isSplashActivityRunning = false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // Method called when the activity starts
    @Override
    public void onStart() {
        super.onStart();
        // The static constant.appOpenAdRequested guard limits app-open ad loading to the first onStart in the
        // process.
        if (constant.appOpenAdRequested==0){
            constant.appOpenAdRequested=1;

            Log.d("CXX","loadopen");
        // A new manager replaces any earlier one, and this activity is recorded as current before
        // the load with AppClass.splashAD_UNIT_ID starts.
        AppClass.appOpenAdManager = new AppClass.AppOpenAdManager();
        AppClass.currentActivity = this;
        AppClass.appOpenAdManager.loadAd(this, AppClass.splashAD_UNIT_ID);}

    }

    // Method called when the activity stops
    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Plain launch that leaves the task intact; each caller finishes the splash itself afterwards.
     */
    public void startActfi() {
        Intent myIntent = new Intent(this, LanguageSelect.class);
        myIntent.putExtra("methodName", "myMethod");
        startActivity(myIntent);

    }

    /**
     * Runs after SPLASH_TIME_OUT1 on the main looper. The ad is shown only when one is loaded and
     * isShowingAd is already true; the callback then navigates on dismissal or failure, and the
     * run returns early. In every other case it falls through to a task-clearing launch of
     * LanguageSelect with no ad.
     */
    public void startActfinish() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
              if(AppClass.AppOpenAdManager.appOpenAd!=null){
                  if(AppClass.AppOpenAdManager.isShowingAd){

                AppClass.AppOpenAdManager.appOpenAd.show(Splash.this);
                                   AppOpenAd appOpenAd = AppClass.AppOpenAdManager.appOpenAd;
                                   FullScreenContentCallback fullScreenContentCallback =
                                           new FullScreenContentCallback() {
                                               @Override
                                               public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                   // Called when fullscreen content failed to show.
                                                   Log.d("AppOpenAdManager", adError.getMessage());
                                                   // On failure the shared ad state is cleared so a
                                                   // stale ad is not reused, then the flow moves on as
                                                   // if no ad existed.
                                                   AppClass.AppOpenAdManager.appOpenAd = null;
                                                   AppClass.AppOpenAdManager.isShowingAd = false;
                                                   startActfi();
                                                   finish();
                                               }

                                               @Override
                                               public void onAdDismissedFullScreenContent() {
                                                   Log.d("AppOpenAdManager", "Ad dismissed fullscreen content.");
                                                   // On dismissal the shared ad state and running flag
                                                   // are cleared before navigating, and this splash
                                                   // finishes.
                                                   AppClass.AppOpenAdManager.appOpenAd = null;
                                                   AppClass.AppOpenAdManager.isShowingAd = false;
                                                   AppClass.isSplashActivityRunning = false;
                                                   startActfi();
                                                   finish();
                                               }

                                               @Override
                                               public void onAdShowedFullScreenContent() {
                                                   // Called when fullscreen content is shown.
                                                   Log.d("AppOpenAdManager", "Ad showed fullscreen content.");
                                               }
                                           };
                                   appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                                   return;

                  }}
                  // No-ad path. Clearing the task drops the splash without calling finish.
                  Intent myIntent = new Intent(Splash.this, LanguageSelect.class);
                  myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                  myIntent.putExtra("methodName", "myMethod");
                  startActivity(myIntent);
                     }
        }, SPLASH_TIME_OUT1);
    }

    /**
     * Callback contract for signalling that showing an app-open ad has completed.
     */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

}
