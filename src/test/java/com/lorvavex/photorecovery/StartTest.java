/*
 * Runs the app's launch path under Robolectric. It finds the launcher intent that the manifest
 * declares and starts SplashActivity with it. It then lets nine seconds of main-looper time pass
 * and checks that the splash started LanguageActivity and that this screen's list shows more than
 * five entries. The second activity is built from the same intent the splash sent, so any extras
 * it put there reach it as they would in the app.
 */
package com.lorvavex.photorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavex.photorecovery.Activities.LanguageActivity;
import com.lorvavex.photorecovery.Activities.SplashActivity;
import com.lorvavex.photorecovery.Classes.AppClass;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1: the launcher activity leads to the language screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensLanguageScreenAfterEightSeconds() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppClass);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launcher);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Robolectric's paused main looper runs delayed tasks only as its clock is moved. Nine
        // seconds covers the eight-second wait in the test's name. If the splash waited longer,
        // next would be null and the following line would throw NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());

        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, next).setup().get();
        // Runs whatever the activity's setup posted to the main looper, such as the stubbed ad and
        // consent callbacks, before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = language.findViewById(R.id.recyclerView);
        // A null adapter makes this throw NullPointerException rather than fail the assertion.
        assertTrue(list.getAdapter().getItemCount() > 5);
    }
}
