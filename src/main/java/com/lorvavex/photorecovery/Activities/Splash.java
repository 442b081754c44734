package com.lorvavex.photorecovery.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.widget.g4_2;

import b2.j0_2;

import com.lorvavex.photorecovery.Classes.AppLaunchManager;
import com.lorvavex.photorecovery.Classes.AudienceApp;
import com.lorvavex.photorecovery.Classes.constant;
import com.lorvavex.photorecovery.R;
import com.google.android.gms.internal.ads.hr0;
import com.google.android.gms.internal.ads.ud_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import g.v_2;

import g0.g_2;

import j6.h_2;
import j6.j_2;
import j6.k_2;
import j6.l_2;
import j6.p0_2;
import j6.s0_2;
import j6.t0_2;
import j6.z_2;

import java.util.concurrent.Executor;

import o0.o1_2;

import x4.m_2;

/**
 * First screen. It runs the consent update once per process, loads the app-open ad, and then opens
 * LanguageSelect after a delay or once the ad closes.
 */
public class Splash  extends Activity {
    public static int counter=0;
    /**
     * Delay in milliseconds before startActfinish decides between showing the ad and navigating.
     */
    private static final int SPLASH_TIME_OUT1 = 7000;

    FirebaseAnalytics mFirebaseAnalytics;


    boolean loaded=false;




    private r7.b_2 consentInformation;

    // Entry points used by the consent callbacks
    public static void a(Splash splash, r7.d_2 formError) {
        splash.onConsentInfoUpdated(formError);
    }

    public static void b(Splash splash, r7.d_2 error) {
        splash.onConsentInfoFailed(error);
    }

    public static void c(Splash splash) {
        splash.loadConsentForm();
    }

    // Method to handle consent information updated
    private void onConsentInfoUpdated(r7.d_2 formError) {


        if (formError != null) {
            Log.w("logss", String.format("%s: %s", formError.a, formError.b));
        }

        // Only when this check on consentInformation returns true does the splash move on.
        // Otherwise it stays until another path navigates.
        if (((t0_2) consentInformation).a()) {

            startActfinish();
        }
    }

    private void loadConsentForm() {

        d_2 formCallback = new d_2(this);

        // When the check already passes, formCallback runs at once with no error and no form is
        // built.
        if (((t0_2) ((p0_2) j6.c_2.c(this).l).b_4()).a()) {
            formCallback.a(null);
        } else {
            k_2 consentForm = (k_2) ((p0_2) j6.c_2.c(this).f).b_4();
            z_2.a();

            j_2 consentForm1 = new j_2(this, formCallback);

            v_2 formErrorListener = new v_2(26, formCallback);

            consentForm.getClass();

            z_2.a();
            l_2 consentForm2 = (l_2) consentForm.b.get();
            // With no form available, the error listener receives the "No available form can be
            // built." error instead.
            if (consentForm2 == null) {
                formErrorListener.q(new s0_2("No available form can be built.", 3).a());
            } else {


                j_2 consentForm3 = (j_2) consentForm.a.b_4();

                consentForm3.d = consentForm2;
                ((h_2) ((p0_2) new g4_2((j6.c_2) consentForm3.c, consentForm2).i).b_4()).a(consentForm1, formErrorListener);
            }
        }
    }

    // Method to handle consent information failure
    private void onConsentInfoFailed(r7.d_2 error) {
        Log.w("loggiee", String.format("%s: %s", error.a, error.b));
         // This Handler binds to the calling thread's Looper, so this callback must run on a
         // thread that has one. After one second LanguageSelect opens anyway.
         new Handler().postDelayed(new Runnable() {
             @Override
             public void run() {
                 Intent myIntent = new Intent(Splash.this, LanguageSelect.class);
                 // NEW_TASK with CLEAR_TASK empties the task, which also removes this splash from
                 // the back stack.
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


        Bundle bundle = hr0.j("Splash_Screen", "1");
        mFirebaseAnalytics.a(bundle, "Splash_Screen");

        // isSplashActivityRunning stops a second instance from starting the flow. constant.vj is
        // static and is never reset here, so the consent request runs at most once per process,
        // even after onDestroy.
        if (!AudienceApp.isSplashActivityRunning) {
            AudienceApp.isSplashActivityRunning = true;

            // Setting up the consent request parameters
            if (constant.vj == 0) {
                constant.vj = 1;

                r7.c_2 params = null;
                v5.k_2 settingsBuilder = new v5.k_2(this);
                settingsBuilder.d = 1;
                g_2 settings = settingsBuilder.a();

                r7.c_2 builder = new r7.c_2();
                builder.c = settings;
                params = new r7.c_2(builder);
                consentInformation = (t0_2) ((p0_2) j6.c_2.c(this).l).b_4();


                c_2 consentInfoUpdateCallback = new c_2(this);  // Consent info update
                c_2 consentInfoUpdateFailureCallback = new c_2(this);

                t0_2 consentInfo = (t0_2) consentInformation;
                synchronized (consentInfo.c) {
                    consentInfo.d = true;
                }
                j0_2 consentLoader = consentInfo.b;

                Executor executor = (Executor) consentLoader.h;

                // The request goes to the loader's executor, so onCreate does not wait for it.
                // Results arrive through the two callbacks.
                executor.execute(new o1_2(consentLoader, this, params, consentInfoUpdateCallback, consentInfoUpdateFailureCallback, 3));


            }
        }
    }


    @Override
    public void onBackPressed() {
        // Only the running flag is cleared here.
        AudienceApp.isSplashActivityRunning = false;
    }

    // Method called when the activity is destroyed
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The launch count and running flag are reset so a later splash can start the flow again.
        AppLaunchManager.resetAppLaunchCount(this);
        AudienceApp.isSplashActivityRunning = false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // Method called when the activity starts
    @Override
    public void onStart() {
        super.onStart();
        // The static constant.cf guard limits app-open ad loading to the first onStart in the
        // process.
        if (constant.cf==0){
            constant.cf=1;

            Log.d("CXX","loadopen");
        AudienceApp.appOpenAdManager = new AudienceApp.AppOpenAdManager();
        AudienceApp.currentActivity = this;
        AudienceApp.appOpenAdManager.loadAd(this);}

    }

    // Method called when the activity stops
    @Override
    public void onStop() {
        super.onStop();
    }


    public void startActfi() {
        Intent myIntent = new Intent(this, LanguageSelect.class);
        myIntent.putExtra("methodName", "myMethod");
        startActivity(myIntent);

    }

    public void startActfinish() {
        // Waits SPLASH_TIME_OUT1 (7000 ms) before acting.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
              if(AudienceApp.AppOpenAdManager.appOpenAd!=null){
                  // Only an ad that exists and is flagged as showing takes the ad path. Any other
                  // state falls through to direct navigation.
                  if(AudienceApp.AppOpenAdManager.isShowingAd){

                AudienceApp.AppOpenAdManager.appOpenAd.b(Splash.this);
                                   z4.b_2 appOpenAd = AudienceApp.AppOpenAdManager.appOpenAd;
                                   m_2 fullScreenContentCallback =
                                           new m_2() {
                                               @Override
                                               public void onAdFailedToShowFullScreenContent(x4.a_2 adError) {
                                                   // Called when fullscreen content failed to show.
                                                   Log.d("AppOpenAdManager", adError.b);
                                                   // On failure the shared ad state is cleared first,
                                                   // then LanguageSelect opens and this splash
                                                   // finishes.
                                                   AudienceApp.AppOpenAdManager.appOpenAd = null;
                                                   AudienceApp.AppOpenAdManager.isShowingAd = false;                                                      startActfi();
                                                   finish();
                                               }

                                               @Override
                                               public void onAdDismissedFullScreenContent() {
                                                   Log.d("AppOpenAdManager", "Ad dismissed fullscreen content.");
                                                   // On dismissal the shared ad state and running flag
                                                   // are cleared before navigating.
                                                   AudienceApp.AppOpenAdManager.appOpenAd = null;
                                                   AudienceApp.AppOpenAdManager.isShowingAd = false;
                                                   AudienceApp.isSplashActivityRunning = false;
                                                   startActfi();
                                               }

                                               @Override
                                               public void onAdShowedFullScreenContent() {
                                                   // Called when fullscreen content is shown.
                                                   Log.d("AppOpenAdManager", "Ad showed fullscreen content.");
                                               }
                                           };
                                   ud_2 ad = (ud_2) appOpenAd;
                                   ad.b.c=fullScreenContentCallback;
                                   // Returning here leaves navigation to the ad callbacks and
                                   // skips the direct launch below.
                                   return;

                  }}
                  Intent myIntent = new Intent(Splash.this, LanguageSelect.class);
                  myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                  myIntent.putExtra("methodName", "myMethod");
                  startActivity(myIntent);
                     }
        }, SPLASH_TIME_OUT1);
    }

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

}
