/*
 * Checks that the launcher intent targets the splash screen and that the splash starts
 * MainActivity after exactly 3000 ms of main-looper time, finishing itself as it does. A splash
 * destroyed before then must start nothing.
 */
package br.com.quataren.novenadenossasenhoradasgraas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherOpensSplashThenHomeAfterThreeSeconds() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        // Reads the clock before setup, so the wait is counted from creation. Idling for criado +
        // 2999 minus the current time lands one millisecond short of 3000, whatever time setup
        // took; for example, if setup advanced the clock 0 ms, it idles 2999.
        long criado = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(criado + 2999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // One more millisecond reaches 3000, so the delayed start must fire now and not earlier.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        Robolectric.buildActivity(MainActivity.class, home).setup();
    }

    @Test
    public void leavingTheSplashEarlyOpensNothing() {
        // The splash is torn down at once. Idling 3 seconds afterwards shows that nothing
        // scheduled during creation starts an activity once it is destroyed.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
