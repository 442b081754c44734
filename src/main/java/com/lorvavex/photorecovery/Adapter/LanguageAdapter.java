/*
 * Lists languages in a RecyclerView, with each card showing an icon loaded by Glide and a language
 * name. Tapping a card logs an analytics event and maps the card's position to a fixed language
 * code. It then applies that locale to the app resources and the process default, and opens the
 * next screen. startact picks the home or onboarding screen from storage access, notification
 * listener and battery optimization state, and shows LanguageActivity's interstitial when one is
 * held. On bind, showText and hideText animate the icon's scale and the name's visibility, chosen
 * by comparing the position with selectedPosition.
 */
package com.lorvavex.photorecovery.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvavex.photorecovery.Activities.HomeActivity;
import com.lorvavex.photorecovery.Activities.LanguageActivity;
import com.lorvavex.photorecovery.Activities.OnBoardingActivity;
import com.lorvavex.photorecovery.Model.LanguageModel;
import com.lorvavex.photorecovery.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.Locale;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {
    private final String TAG = "AAAAA";
    private List<LanguageModel> data;
    private RecyclerView parentRecycler;
    /**
     * Position whose card is drawn enlarged with its name shown; -1 matches no adapter position.
     */
    private int selectedPosition = -1;
    FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Context from the constructor; startact reads the content resolver, package name and power
     * service from it, while the next activity is started from the context passed to startact.
     */
    Context context;

    public LanguageAdapter(Context context, List<LanguageModel> data) {
        this.data = data;
        this.context = context;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

    }

    /**
     * change locale which is passed by parameter
     */
    public static void changeLocale(Context context, Locale locale) {
        // Mutates the Configuration held by these resources and writes it back below; the default
        // Locale is set too, so Locale-dependent formatting elsewhere in the process follows the
        // choice.
        Configuration configuration = context.getResources().getConfiguration();
        configuration.locale = locale;
        Locale.setDefault(locale);
        // Layout direction follows the locale from API 17 on, so picking "ar" (position 9)
        // switches layouts to right-to-left.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(configuration.locale);
        }
        // Applying the configuration is what makes later resource lookups through this context
        // return values for the new locale.
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recycler) {
        super.onAttachedToRecyclerView(recycler);
        parentRecycler = recycler;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imageView;
        private TextView textView;
        FrameLayout frameLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.city_image);
            textView = itemView.findViewById(R.id.city_name);
            // Only the view with id container receives taps, not the whole item view.
            itemView.findViewById(R.id.container).setOnClickListener(this);
        }

        /**
         * Scales the icon to fill the parent's height minus the text's height. With a parent 300
         * px tall, text 60 px and icon 120 px, scale is (300 - 60) / 120 = 2.0.
         */
        public void showText() {
            // Calculate the desired scale of the image to be as big as possible within the parent view
            float scale = (float) (((View) imageView.getParent()).getHeight()
                    - textView.getHeight())
                    / imageView.getHeight();
            // Set the pivot point for the XY scaling
            imageView.setPivotX(imageView.getWidth() * .5f);
            // Pivot at top center, so the icon grows downward and stays horizontally centered.
            imageView.setPivotY(0);
            // Begin the animation by scaling up the image, then show the TextView
            imageView.animate()
                    .scaleX(scale)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            // Runs when the 200 ms animation ends, so the name appears only once
                            // the icon has reached full size.
                            textView.setVisibility(View.VISIBLE);
                        }
                    })
                    .scaleY(scale)
                    .setDuration(200)
                    .start();
        }

        public void hideText() {
            // Hidden at once, before the shrink starts; INVISIBLE keeps the text's layout space,
            // so the card does not reflow.
            textView.setVisibility(View.INVISIBLE);
            // Scale the image back to its original scale
            imageView.animate()
                    .scaleX(1)
                    .scaleY(1)
                    .setDuration(200)
                    .start();
        }

        @Override
        public void onClick(View view) {


            Log.d("WSS", getAdapterPosition() + "  k");

            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no
            // current position; that value falls to the default branch and picks "en".
            int result = getAdapterPosition();
            Locale locale;
            Bundle bundle = new Bundle();
            bundle.putString("language_select", "1");
            // Logged on every tap, before the language is picked and whatever it turns out to be.
            mFirebaseAnalytics.logEvent("language_select", bundle);
            // The language comes from the position alone, not from the bound LanguageModel, so
            // data must list languages in the same order as these cases; positions above 10 also
            // fall to "en".
            switch (result) {
                case 0:
                    locale = new Locale("fr");
                    // The locale is applied before the next activity starts, so that activity
                    // inflates with the new resources.
                    changeLocale(view.getContext(), locale);
                    startact(view.getContext());
                    break;
                case 1:
                    locale = new Locale("de");
                    changeLocale(view.getContext(), locale);
                    startact(view.getContext());
                    break;
                case 2:
                    locale = new Locale("ja");
                    changeLocale(view.getContext(), locale);
                    startact(view.getContext());
                    break;
                case 3:
                    locale = new Locale("pt");
                    changeLocale(view.getContext(), locale);
                    startact(view.getContext());
                    break;
                case 4:
                    locale = new Locale("es");
                    changeLocale(view.getContext(), locale);
                    startact(view.getContext());
                    break;
                case 5:
                    locale = new Locale("en");
                    changeLocale(view.getContext(), locale);
                    startact(view.getContext());
                    break;
                case 6:
                    locale = new Locale("ru");
                    changeLocale(view.getContext(), locale);
                    startact(view.getContext());
                    break;
                case 7:
                    locale = new Locale("it");
                    changeLocale(view.getContext(), locale);
                    startact(view.getContext());
                    break;
                case 8:
                    locale = new Locale("in");
                    changeLocale(view.getContext(), locale);
                    startact(view.getContext());
                    break;
                case 9:
                    locale = new Locale("ar");
                    changeLocale(view.getContext(), locale);
                    startact(view.getContext());
                    break;
                case 10:
                    locale = new Locale("tr");
                    changeLocale(view.getContext(), locale);
                    startact(view.getContext());
                    break;
                default:
                    locale = new Locale("en");
                    changeLocale(view.getContext(), locale);
                    startact(view.getContext());
                    break;
            }


        }
    }

    /**
     * Starts OnBoardingActivity unless all of these hold, in which case it starts HomeActivity:
     * API 30 or higher, all-files storage access granted, this package found in the enabled
     * notification listeners setting, and battery optimizations ignored for it.
     */
    public void startact(Context context) {

        Intent i = new Intent(context, OnBoardingActivity.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()
        ) {

            String enabledNotificationListeners = Settings.Secure.getString(this.context.getContentResolver(), "enabled_notification_listeners");
            // A null setting means no listener string to search, which keeps the onboarding
            // target.
            if (enabledNotificationListeners != null && enabledNotificationListeners.contains(this.context.getPackageName())) {
                PowerManager powerManager = (PowerManager) this.context.getSystemService(Context.POWER_SERVICE);
                // A missing PowerManager counts the same as optimizations being ignored.
                if (powerManager == null || powerManager.isIgnoringBatteryOptimizations(this.context.getPackageName())) {
                    i = new Intent(context, HomeActivity.class);

                }


            }


        }


        Activity activity = LanguageActivity.unwrap(context);

        // Both branches start the chosen screen; when LanguageActivity holds a non-null
        // interstitial, it is shown right after the start request on the Activity from unwrap.
        if (LanguageActivity.mInterstitialAd != null) {
            context.startActivity(i);
            LanguageActivity.mInterstitialAd.show(activity);

        } else {
            context.startActivity(i);

        }


    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LanguageModel item = data.get(position);

        // Glide shows colorPrimary until the icon arrives and replaces any earlier request on a
        // recycled holder's image view.
        Glide.with(holder.itemView.getContext())
                .load(item.getLangIcon())
                .placeholder(R.color.colorPrimary)
                .into(holder.imageView);
        holder.textView.setText(item.getLangName());
        // A recycled holder may carry a previous card's enlarged state, so both branches reset it
        // explicitly.
        if (position == selectedPosition) {
            holder.showText();
        } else {
            holder.hideText();
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lang_card, parent, false);
        return new ViewHolder(view);
    }
}
