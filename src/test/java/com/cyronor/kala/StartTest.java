/*
 * Drives the launch flow under Robolectric: the start screen, which waits about three seconds
 * before it opens the guide, and the three-page guide, whose last page or a saved "login_ed" flag
 * leads to the login screen. Each test builds an activity with setup(), acts on its views, and
 * reads the screen it launched through next().
 */
package com.cyronor.kala;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.cyronor.kala.ui.fragment.splash.SplashThreeFragment;
import com.cyronor.kala.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 start screen and J2 guide. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void idle() {
        // Runs every task queued on the main looper, so work the screens posted late is done
        // before the next test starts; the guide test also calls it so the pager attaches its
        // third page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String next(android.app.Activity activity) {
        // Takes the next started intent off the shadow's record, so each intent is read only once;
        // null means no screen was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void startScreenOpensGuideAfterThreeSeconds() {
        long started = System.currentTimeMillis();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(1, ((ViewGroup) start.findViewById(android.R.id.content)).getChildCount());
        // Blocks until the start screen finishes itself; the time since before setup() must then
        // be at least 3000 ms.
        Backend.await(() -> start.isFinishing());
        assertTrue(System.currentTimeMillis() - started >= 3000);
        assertEquals(SplashActivity.class.getName(), next(start));
    }

    @Test
    public void guidePagesFollowTheRadioButtonsAndTheLastPageOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewPager pager = splash.findViewById(R.id.splash_vp);
        assertEquals(3, pager.getAdapter().getCount());

        pager.setCurrentItem(1);
        assertTrue(((RadioButton) splash.findViewById(R.id.splash_rb2)).isChecked());
        ((RadioButton) splash.findViewById(R.id.splash_rb3)).performClick();
        assertEquals(2, pager.getCurrentItem());
        ((RadioButton) splash.findViewById(R.id.splash_rb1)).performClick();
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(2);
        idle();

        Fragment last = null;
        // Keeps the third page's fragment from among those attached; if none is attached, last
        // stays null and the click below throws.
        for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
            if (f instanceof SplashThreeFragment) {
                last = f;
            }
        }
        last.getView().findViewById(R.id.btn).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("login_ed"));
        assertEquals(LoginActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSeenGuideGoesStraightToLogin() {
        // With the flag already saved, setup() alone must send the guide on to login and finish
        // it.
        SPUtils.getInstance().put("login_ed", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }
}
