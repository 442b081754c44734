/*
 * Shows a horizontally scrolling language picker built from eleven LanguageModel entries, each a
 * label plus a flag drawable, in a DiscreteScrollView, with a native ad template and an
 * interstitial ad loaded alongside. onCreate logs a screen event, records that the app has
 * launched, resets two counters in constant, starts both ad loads, configures the picker and
 * starts a bitmap_async task on the thread pool. After that, the scroll callbacks hide the centred
 * item's text while a scroll runs and show the text of whichever item becomes current.
 */
package com.lorvavex.photorecovery.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvavex.photorecovery.Adapter.LanguageAdapter;
import com.lorvavex.photorecovery.Classes.AdmobAdsX;
import com.lorvavex.photorecovery.Classes.AppClass;
import com.lorvavex.photorecovery.Classes.DiscreteScrollViewOptions;
import com.lorvavex.photorecovery.Model.LanguageModel;
import com.lorvavex.photorecovery.Classes.bitmap_async;
import com.lorvavex.photorecovery.Classes.constant;
import com.lorvavex.photorecovery.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class LanguageSelect extends AppCompatActivity implements DiscreteScrollView.ScrollStateChangeListener<LanguageAdapter.ViewHolder>, DiscreteScrollView.OnItemChangedListener<LanguageAdapter.ViewHolder>
{
    ArrayList<LanguageModel> lang_cast;
    ImageView lang_img;
    private final String TAG = "LANG_TEST";
    TemplateView my_template_selectlang;
    private DiscreteScrollView languagePicker;
    private Handler delayHandler;
    /**
     * Guards startTimer so it shows its interstitial at most once per activity instance.
     */
    boolean adShown = false;
    /**
     * Holds the interstitial once it loads and is set back to null if a load fails. Being static,
     * it is shared across instances and outlives this activity.
     */
    public static InterstitialAd mInterstitialAd;
    FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_select);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        bundle.putString("Language_Screen","1");
        mFirebaseAnalytics.logEvent("Language_Screen", bundle);

        // Both counters are reset to 0 every time this screen is created.
        constant.appOpenAdRequested=0;
        constant.consentRequested=0;

        lang_img = findViewById(R.id.lang_img);



        my_template_selectlang = findViewById(R.id.my_template_selectlang);





        languagePicker = (DiscreteScrollView) findViewById(R.id.forecast_city_picker);

        // Stores Launch = true in the MyLaunch preferences; apply writes it to disk
        // asynchronously.
        SharedPreferences mPrefs = getSharedPreferences("MyLaunch", MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPrefs.edit();
        mEditor.putBoolean("Launch", true);
        mEditor.apply();



        lang_cast = new ArrayList<>();


        // List order is display order. The first seven labels come from string resources and the
        // last four are fixed text.
        lang_cast.add(new LanguageModel(getResources().getString(R.string.fr), R.drawable.french));
        lang_cast.add(new LanguageModel(getResources().getString(R.string.gr), R.drawable.german));
        lang_cast.add(new LanguageModel(getResources().getString(R.string.jap), R.drawable.jap));
        lang_cast.add(new LanguageModel(getResources().getString(R.string.pt), R.drawable.potugese));
        lang_cast.add(new LanguageModel(getResources().getString(R.string.sp), R.drawable.spannish));
        lang_cast.add(new LanguageModel(getResources().getString(R.string.eng), R.drawable.eng));
        lang_cast.add(new LanguageModel(getResources().getString(R.string.ru), R.drawable.rus));
        lang_cast.add(new LanguageModel("Italiano", R.drawable.italy));
        lang_cast.add(new LanguageModel("bahasa Indonesia", R.drawable.indo));
        lang_cast.add(new LanguageModel("Türk", R.drawable.turkey));
        lang_cast.add(new LanguageModel("عربى", R.drawable.arabic));


        AppClass.getSharedPref_Ads().getString("ads","");

        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });


        new AdmobAdsX(this, "ca-app-pub-0000000000000000/NATIVE_AD_UNIT_ID", my_template_selectlang, lang_img);

        // The load is asynchronous, so mInterstitialAd keeps its previous value until one of these
        // callbacks runs on completion.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/INTERSTITIAL_AD_UNIT_ID",
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        Log.i(TAG, "onAdLoaded");
                        mInterstitialAd = interstitialAd;

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                        mInterstitialAd = null;
                        Log.i(TAG, loadAdError.getMessage());
                    }
                });


        // setSlideOnFling lets a fling travel across several items instead of stopping at the next
        // one.
        languagePicker.setSlideOnFling(true);

        languagePicker.setAdapter(new LanguageAdapter(this,lang_cast));
        languagePicker.addScrollStateChangeListener(this);
        languagePicker.addOnItemChangedListener(this);
        // Starts with index 2 centred, which in this list is the R.string.jap entry.
        languagePicker.scrollToPosition(2);
        languagePicker.setItemTransitionTimeMillis(DiscreteScrollViewOptions.getTransitionTime());

        // scale transformer with a minimum item scale of 0.8
        ScaleTransformer.Builder transformerBuilder = new ScaleTransformer.Builder();
        // The builder's transformer is taken and its fields set directly, so scale runs from
        // maxScale down to 0.8. For example, if maxScale were 1.0, maxMinDiff would be 0.2.
        ScaleTransformer transformer = transformerBuilder.transformer;
        transformer.minScale = 0.8F;
        transformer.maxMinDiff = transformerBuilder.maxScale - 0.8F;
        languagePicker.setItemTransformer(transformer);

        new bitmap_async(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


    }

    @Override
    public void onScroll(float v, int currentPosition, int newPosition, @Nullable LanguageAdapter.ViewHolder currentHolder, @Nullable LanguageAdapter.ViewHolder newHolder) {

    }

    @Override
    public void onCurrentItemChanged(@Nullable LanguageAdapter.ViewHolder viewHolder, int adapterPosition) {
        if (viewHolder != null) {
            // The holder can be null, so text is shown only when one is laid out; this pairs with
            // onScrollStart hiding the text.
            viewHolder.showText();
        }
    }

    @Override
    public void onScrollStart(@NonNull LanguageAdapter.ViewHolder currentItemHolder, int adapterPosition) {
        // Hides the current item's text as soon as a scroll begins; onCurrentItemChanged shows it
        // again on the item that ends up centred.
        currentItemHolder.hideText();
    }



    @Override
    public void onScrollEnd(@NonNull LanguageAdapter.ViewHolder currentItemHolder, int adapterPosition) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void startTimer()
    {
        // Counts down 6.8 seconds and ignores the ticks. On finish it shows AppClass.inster if it
        // exists and adShown is still false, then sets adShown so it is not shown again.
        new CountDownTimer(6800, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                if (AppClass.inster != null && !adShown) {
                    AppClass.inster.show(LanguageSelect.this);
                    adShown = true;
                }
            }
        }.start();
    }




    /**
     * Follows getBaseContext through ContextWrapper layers until it reaches an Activity. A chain
     * ending in a non-Activity, non-wrapper context makes the cast throw ClassCastException, and a
     * null context comes back as null.
     */
    public static Activity unwrap(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }

        return (Activity) context;
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // As in the onboarding screen, each configuration change delivered here locks the screen
        // to portrait before the default handling runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onConfigurationChanged(newConfig);
    }


}
