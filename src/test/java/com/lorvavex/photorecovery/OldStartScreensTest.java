package com.lorvavex.photorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.lorvavex.photorecovery.Activities.Introduction_slide;
import com.lorvavex.photorecovery.Activities.LanguageSelect;
import com.lorvavex.photorecovery.Activities.OnBoardingActivity;
import com.lorvavex.photorecovery.Activities.Permission_Act;
import com.lorvavex.photorecovery.Activities.Splash;
import com.lorvavex.photorecovery.Activities.Super_MainActivity;
import com.lorvavex.photorecovery.Classes.AppClass;
import com.lorvavex.photorecovery.Classes.constant;
import com.lorvavex.photorecovery.Fragment.MainFragment;
import com.lorvavex.photorecovery.Fragment.Setting_frg;

import java.time.Duration;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** J16: the 13.7 start screens, from the old splash to the old home screen. */
@RunWith(RobolectricTestRunner.class)
public class OldStartScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        // the volume Environment.isExternalStorageManager() asks about
        ShadowEnvironment.addExternalDir("emulated");
    }

    @After
    public void tearDown() {
        WorkManagerTestInitHelper.closeWorkDatabase();
        Locale.setDefault(locale);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashRunsConsentThenOpensLanguageSelect() {
        // a fresh process: the flow has not run yet
        constant.consentRequested = 0;
        constant.appOpenAdRequested = 0;
        AppClass.isSplashActivityRunning = false;
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LanguageSelect.class.getName(), next.getComponent().getClassName());
        assertEquals("myMethod", next.getStringExtra("methodName"));
    }

    @Test
    public void languageSelectCarouselAppliesTheTappedLanguage() {
        Intent intent = new Intent(context, LanguageSelect.class).putExtra("methodName", "myMethod");
        LanguageSelect screen = Robolectric.buildActivity(LanguageSelect.class, intent).setup().get();
        idle();
        RecyclerView picker = screen.findViewById(R.id.forecast_city_picker);
        assertEquals(11, picker.getAdapter().getItemCount());
        // the carousel opens on the third language, Japanese
        picker.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.container).performClick();
        assertEquals("ja", Locale.getDefault().getLanguage());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void introductionSlidesEndInTheOldHomeScreen() {
        Introduction_slide slides = Robolectric.buildActivity(Introduction_slide.class).setup().get();
        ViewPager pager = slides.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        View next = slides.findViewById(R.id.nextBtn);
        next.performClick();
        next.performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(null, shadowOf(slides).getNextStartedActivity());
        next.performClick();
        Intent home = shadowOf(slides).getNextStartedActivity();
        assertEquals(Super_MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(slides.isFinishing());
    }

    @Test
    public void permissionScreenWithEveryGrantStartsTheWorkerAndOpensHome() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                context.getPackageName() + "/com.lorvavex.photorecovery.Activities.del.WhatsAppRecovery");
        shadowOf((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(context.getPackageName(), true);
        Permission_Act screen = Robolectric.buildActivity(Permission_Act.class).setup().get();
        // onResume greys the steps already done
        assertFalse(screen.findViewById(R.id.enable_buttonx).isEnabled());
        assertFalse(screen.findViewById(R.id.enable_button).isEnabled());
        assertFalse(screen.findViewById(R.id.enable_button1).isEnabled());

        screen.findViewById(R.id.grant_button).performClick();
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(Super_MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals(1, WorkManager.getInstance(context).getWorkInfosForUniqueWork("whats").get().size());
    }

    @Test
    public void oldHomeDrawerSwapsFragmentsAndShares() {
        Super_MainActivity home = Robolectric.buildActivity(Super_MainActivity.class).setup().get();
        idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MainFragment);
        ListView menu = home.findViewById(R.id.drawer).findViewWithTag("menu");
        assertEquals(7, menu.getAdapter().getCount());

        menu.performItemClick(null, 2, 2);
        idle();
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof Setting_frg);

        menu.performItemClick(null, 4, 4);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(context.getPackageName()));
    }
}
