package com.lorvavex.photorecovery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvavex.photorecovery.Activities.HomeActivity;
import com.lorvavex.photorecovery.Activities.LanguageActivity;
import com.lorvavex.photorecovery.Activities.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** J2 language choice and J3 onboarding. */
@RunWith(RobolectricTestRunner.class)
public class LanguageOnboardingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent tapLanguage(int position) {
        // primary storage; Robolectric's app ops then allow all-files access
        ShadowEnvironment.addExternalDir("emulated-0");
        Intent fromSplash = new Intent(app, LanguageActivity.class);
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, fromSplash).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = language.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(language).getNextStartedActivity();
    }

    @Test
    public void tapAppliesLocaleAndOpensOnboardingWhileAPermissionIsMissing() {
        Intent next = tapLanguage(1);
        assertEquals("de", app.getResources().getConfiguration().locale.getLanguage());
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tapOpensHomeWhenEveryPermissionIsGranted() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + app.getPackageName() + ".Listener");
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(app.getPackageName(), true);
        Intent next = tapLanguage(0);
        assertEquals("fr", app.getResources().getConfiguration().locale.getLanguage());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void onboardingNextBackAndFinishReachHome() {
        Intent fromLanguage = new Intent(app, OnBoardingActivity.class);
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class, fromLanguage).setup().get();
        ViewPager pager = onboarding.findViewById(R.id.viewpager);
        onboarding.findViewById(R.id.nextBtn).performClick();
        assertEquals(1, pager.getCurrentItem());
        onboarding.findViewById(R.id.backBtn).performClick();
        assertEquals(0, pager.getCurrentItem());
        onboarding.findViewById(R.id.nextBtn).performClick();
        onboarding.findViewById(R.id.nextBtn).performClick();
        onboarding.findViewById(R.id.nextBtn).performClick();
        Intent home = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }
}
