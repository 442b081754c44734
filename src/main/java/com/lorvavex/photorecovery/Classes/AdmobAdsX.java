/*
 * Loads a Google Mobile Ads native ad for an ad unit id and shows it in a native-template view
 * once it arrives. Each of the four constructors stores its arguments, starts MobileAds
 * initialization with an empty completion listener, and at once calls one of four loader methods.
 * The loaders build the same request and differ only in what they do with a companion view when
 * the ad loads: hide a Lottie animation, hide an ImageView, show or hide a LinearLayout, or
 * nothing. When no ad is delivered, none of the views are changed.
 */
package com.lorvavex.photorecovery.Classes;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdmobAdsX {
    /**
     * Only the constructors write these fields, and the loader methods work on the views passed in
     * as parameters rather than reading them here; each constructor sets only the view fields it
     * takes, leaving the others null.
     */
    Context context;
    TemplateView templateView;
    LottieAnimationView animationView;
    String id;
    ImageView img;
    LinearLayout imglay;
    public AdmobAdsX(Context context,String id, TemplateView templateView,LottieAnimationView animationView){
        this.context=context;
        this.templateView=templateView;
        this.animationView=animationView;
        this.id=id;
        // Initialization is started but not awaited, so the load on the next statement is sent at
        // once, and the completion callback does nothing.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }

        });

        nativeads(context,id,this.templateView,this.animationView);
    }


    /**
     * Builds an AdLoader for the ad unit key that accepts only native ads, then sends a default
     * AdRequest; the listener below runs later, on the thread the SDK calls back on, only if an ad
     * is returned.
     */
    public void nativeads(Context context,String key,TemplateView templateView,LottieAnimationView animationView){
        AdLoader adLoader= new AdLoader.Builder(context, key)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {

                        // A new default NativeTemplateStyle is applied to each ad. On success the
                        // template is shown and the loading animation is removed from layout.
                        templateView.setVisibility(View.VISIBLE);
                        NativeTemplateStyle styles =new NativeTemplateStyle();
                        templateView.setStyles(styles);
                        templateView.setNativeAd(nativeAd);
                        animationView.setVisibility(View.GONE);
                    }}).build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }


    /**
     * Same flow as nativeads, but on success the view hidden is an ImageView placeholder, so the
     * image stays visible until an ad is delivered.
     */
    public void nativeadsimg(Context context,String key,TemplateView templateView,ImageView placeholderView){
        AdLoader adLoader= new AdLoader.Builder(context, key)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {

                        templateView.setVisibility(View.VISIBLE);
                        NativeTemplateStyle styles =new NativeTemplateStyle();
                        templateView.setStyles(styles);
                        templateView.setNativeAd(nativeAd);
                        placeholderView.setVisibility(View.GONE);
                    }}).build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }
    /**
     * Same flow, but the LinearLayout's visibility on success is chosen by vis: "visible" shows
     * it, "gone" hides it, and any other string such as "Gone" leaves it unchanged; vis must be
     * non-null because equals is called on it inside the callback.
     */
    public void nativeadsimglay(Context context,String key,TemplateView templateView,LinearLayout placeholderView,String vis){
        AdLoader adLoader= new AdLoader.Builder(context, key)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {

                        templateView.setVisibility(View.VISIBLE);
                        NativeTemplateStyle styles =new NativeTemplateStyle();
                        templateView.setStyles(styles);
                        templateView.setNativeAd(nativeAd);
                        if (vis.equals("visible")){
                            placeholderView.setVisibility(View.VISIBLE);
                        }
                        else if (vis.equals("gone")){
                            placeholderView.setVisibility(View.GONE);
                        }
                    }}).build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }
    /**
     * Same flow with no companion view: on success the template is only made visible, styled and
     * filled.
     */
    public void nativeadsno(Context context,String key,TemplateView templateView){
        AdLoader adLoader= new AdLoader.Builder(context, key)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        templateView.setVisibility(View.VISIBLE);
                        NativeTemplateStyle styles =new NativeTemplateStyle();
                        templateView.setStyles(styles);
                        templateView.setNativeAd(nativeAd);

                    }}).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Variant for a bare template; it loads through nativeadsno, so animationView, img and imglay
     * stay null.
     */
    public AdmobAdsX(Context context,String id, TemplateView templateView){
        this.context=context;
        this.templateView=templateView;
        this.id=id;
        MobileAds.initialize(context, new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }

        });
        nativeadsno(context,id,this.templateView);
    }

    /**
     * ImageView variant; the stored img is handed to nativeadsimg and hidden only after an ad
     * arrives.
     */
    public AdmobAdsX(Context context,String id, TemplateView templateView,ImageView img){
        this.context=context;
        this.templateView=templateView;
        this.id=id;
        this.img=img;
        MobileAds.initialize(context, new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }

        });

        nativeadsimg(context,id,this.templateView,this.img);
    }
    /**
     * vis is not stored in a field; it goes straight to nativeadsimglay and is read only when the
     * ad's callback runs.
     */
    public AdmobAdsX(Context context,String id, TemplateView templateView,LinearLayout imglay,String vis){
        this.context=context;
        this.templateView=templateView;
        this.id=id;
        this.imglay=imglay;
        MobileAds.initialize(context, new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }

        });

        nativeadsimglay(context,id,this.templateView,this.imglay,vis);
    }

}
