/*
 * Shows a horizontally scrolling, snapping list of eleven language choices, and on the same screen
 * starts a native ad and an interstitial ad load. onCreate logs a screen event, resets two shared
 * flags in constant, stores a launch flag in preferences, builds the language list for
 * LanguageAdapter and attaches a scroll listener. That listener ties the snap helper, the
 * adapter's ViewHolder text toggles and scaleCenterItem together. Every scroll step rescales the
 * visible items, and each time scrolling stops the centered item's text is shown and the previous
 * one's is hidden. A loaded interstitial is kept in a static field, so it outlives this instance.
 */
package com.lorvavex.photorecovery.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavex.photorecovery.Adapter.LanguageAdapter;
import com.lorvavex.photorecovery.Classes.AdmobAdsX;
import com.lorvavex.photorecovery.Classes.constant;
import com.lorvavex.photorecovery.Model.LanguageModel;
import com.lorvavex.photorecovery.AppResources;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class LanguageActivity extends AppCompatActivity {
    ArrayList<LanguageModel> lang_cast;
    ImageView lang_img;
    TemplateView my_template_selectlang;

    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Static, so one loaded ad is shared by every instance of this class; it stays null until
     * onAdLoaded runs and is set back to null when a load fails.
     */
    public static InterstitialAd mInterstitialAd;
    RecyclerView recyclerView;

    private final String TAG = "LANG_TEST";

    boolean adShown = false;

    private int selectedPosition = 2;



    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Portrait is requested again on every configuration change, before the superclass handles
        // the change, so the screen stays upright.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onConfigurationChanged(newConfig);
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_language_select);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        bundle.putString("Language_Screen", "1");
        mFirebaseAnalytics.logEvent("Language_Screen", bundle);

        // Both shared counters in constant go back to 0 each time this screen is created.
        constant.appOpenAdRequested = 0;
        constant.consentRequested = 0;

        lang_img = findViewById(AppResources.id.lang_img);
        my_template_selectlang = findViewById(AppResources.id.my_template_selectlang);
        recyclerView = findViewById(AppResources.id.recyclerView);


        SharedPreferences sharedPreferences = getSharedPreferences("MyLaunch", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Marks that this screen has been reached; apply writes the preference asynchronously, so
        // onCreate does not wait on storage.
        editor.putBoolean("Launch", true);
        editor.apply();

        // Adapter positions follow the add order below, 0 for the first entry through 10 for the
        // last; the first seven labels come from string resources, while the last four are fixed
        // text that does not follow the device locale.
        lang_cast = new ArrayList<>();

        lang_cast.add(new LanguageModel(getResources().getString(AppResources.string.fr), AppResources.drawable.french));
        lang_cast.add(new LanguageModel(getResources().getString(AppResources.string.gr),AppResources.drawable.german));
        lang_cast.add(new LanguageModel(getResources().getString(AppResources.string.jap),AppResources.drawable.jap));
        lang_cast.add(new LanguageModel(getResources().getString(AppResources.string.pt),AppResources.drawable.potugese));
        lang_cast.add(new LanguageModel(getResources().getString(AppResources.string.sp),AppResources.drawable.spannish));
        lang_cast.add(new LanguageModel(getResources().getString(AppResources.string.eng),AppResources.drawable.eng));
        lang_cast.add(new LanguageModel(getResources().getString(AppResources.string.ru),AppResources.drawable.rus));
        lang_cast.add(new LanguageModel("Italiano", AppResources.drawable.italy));
        lang_cast.add(new LanguageModel("bahasa Indonesia", AppResources.drawable.indo));
        lang_cast.add(new LanguageModel("عربى", AppResources.drawable.arabic));
        lang_cast.add(new LanguageModel("Türk", AppResources.drawable.turkey));


        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(LanguageActivity.this, new OnInitializationCompleteListener() {
            // Nothing runs on completion, so the native ad and the interstitial request below are
            // issued without waiting for initialization to finish.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Show the native ad
        new AdmobAdsX(LanguageActivity.this, "YOUR_NATIVE_AD_UNIT_ID", my_template_selectlang, lang_img);

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        Log.i(TAG, "onAdLoaded");
                        // Only this callback makes the ad available, so any reader of
                        // mInterstitialAd must expect null before it arrives and after a failed
                        // load.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                        Log.i(TAG, loadAdError.getMessage());
                    }
                });



        // Setup LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(LanguageActivity.this, RecyclerView.HORIZONTAL, false);
        // Horizontal and not reversed, so position 0 sits at the left edge.
        recyclerView.setLayoutManager(layoutManager);

        // item preview will at center using SnapHelper
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        // After a fling the snap helper settles the nearest item at the horizontal center, and
        // findSnapView later reports that same view.
        snapHelper.attachToRecyclerView(recyclerView);

        LanguageAdapter adapter = new LanguageAdapter(this,lang_cast);
        recyclerView.setAdapter(adapter);

        // Show the text of the centered item once scrolling stops, and rescale items while scrolling
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Adapter position whose text is currently shown; -1 means none yet, so the first idle
            // state after a scroll always shows text for the centered item.
            private int previousPosition = -1;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Text is switched only when scrolling settles and not during movement, so it
                // changes once per snap.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Get the center view based on snap helper
                    View centerView = snapHelper.findSnapView(layoutManager);

                    if (centerView != null) {
                        RecyclerView.ViewHolder centerViewHolder = recyclerView.getChildViewHolder(centerView);
                        // getAdapterPosition gives -1 (RecyclerView.NO_POSITION) when the holder
                        // has no current adapter position, and that case is skipped below.
                        int currentPosition = centerViewHolder != null
                                ? centerViewHolder.getAdapterPosition()
                                : -1;

                        // Settling again on the same item does nothing, so its text is not hidden
                        // and shown again.
                        if (currentPosition != -1 && currentPosition != previousPosition) {
                            // Hide text for the previous center item
                            if (previousPosition != -1) {
                                // Returns null when the old item has scrolled off and been
                                // recycled; the instanceof check is then false and hiding is
                                // skipped.
                                RecyclerView.ViewHolder previousViewHolder = recyclerView.findViewHolderForAdapterPosition(previousPosition);
                                if (previousViewHolder instanceof LanguageAdapter.ViewHolder) {
                                    ((LanguageAdapter.ViewHolder) previousViewHolder).hideText();
                                }
                            }

                            // Show text for the current center item
                            RecyclerView.ViewHolder currentViewHolder = recyclerView.findViewHolderForAdapterPosition(currentPosition);
                            if (currentViewHolder instanceof LanguageAdapter.ViewHolder) {
                                ((LanguageAdapter.ViewHolder) currentViewHolder).showText();
                            }

                            // Recorded even when the current holder lookup returned null, so the
                            // next switch will try to hide this position.
                            previousPosition = currentPosition;
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Runs for every scroll step, so scaling tracks movement continuously instead of
                // only at rest.
                scaleCenterItem();
            }
        });



    }


    // Function to scale the center item
    private void scaleCenterItem() {
        // Scales each attached child by how far its center lies from the list's center: with a
        // 1000 px wide list centerX is 500, so a child centered at 500 gets factor 1 and scale
        // 1.0, one at 250 gets 0.5 and 0.9, and one at 0 gets 0 and 0.8.
        float centerX = recyclerView.getWidth() / 2.0f;

// Loop through all the visible views and scale them by their distance from the center
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int childLeft = child.getLeft();
            int childRight = child.getRight();
            float childCenterX = (childLeft + childRight) / 2.0f;

// Calculate the distance from the center and apply the scale factor
            float distanceFromCenter = Math.abs(centerX - childCenterX);
            // A child whose center lies past either edge, for example at -100 in the 1000 px case,
            // gets distance 600 and factor -0.2, so its scale drops to 0.76.
            float scaleFactor = 1 - (distanceFromCenter / centerX);

            child.setScaleX(0.8f + scaleFactor * 0.2f); // Scale between 0.8 and 1.0
            child.setScaleY(0.8f + scaleFactor * 0.2f);
        }



    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    private void onItemChanged(int position) {
    }


    /**
     * Walks down the chain of ContextWrapper base contexts until it reaches an Activity. A null
     * context returns null, since instanceof is false for null; a chain that ends in a context
     * that is neither an Activity nor a wrapper makes the cast throw ClassCastException.
     */
    public static Activity unwrap(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper)context).getBaseContext();
        }

        return (Activity)context;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
