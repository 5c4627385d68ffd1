/*
 * Drives the app from launch to the login screen under Robolectric and saves a screenshot of each
 * step, asserting only which activity opens next. Each screen is built from the intent the
 * previous one started, the guide's pages are stepped through one by one, and the main looper is
 * idled before every capture so that posted and delayed work has run.
 */
package com.cyronor.kala;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cyronor.kala.ui.fragment.splash.SplashThreeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not a test): the host's part. Starts the server stand-in, launches StartActivity under
 * Robolectric, lets the clock run through the start screen and the guide to the login screen, and
 * writes a PNG of each screen to target/screens/. Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class KalaStart {

    @Test
    public void start() throws Exception {
        // Calling server() first sets kala.base_url before StartActivity touches the app's Url
        // class.
        System.out.println("server: " + Backend.server().baseUrl());
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shot(start, "1-start");
        // The start screen leaves on its own after a delay; await keeps idling the looper until it
        // has finished, and fails after ten seconds.
        Backend.await(start::isFinishing);

        SplashActivity splash = open(start, SplashActivity.class);
        ViewPager pager = splash.findViewById(R.id.splash_vp);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
            shot(splash, "2-guide-" + (page + 1));
        }
        // The button on the guide's last page is inside that fragment's view, so it is looked up
        // there rather than in the activity; clicking it starts the login screen.
        for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
            if (f instanceof SplashThreeFragment) {
                f.getView().findViewById(R.id.btn).performClick();
            }
        }
        shot(open(splash, LoginActivity.class), "3-login");
    }

    /**
     * Fails unless the activity last started by from is of the expected class, then builds that
     * activity from the same intent so its extras arrive as sent.
     */
    private static <T extends Activity> T open(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("opened " + intent.getComponent());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static void shot(Activity activity, String name) throws Exception {
        // One second of looper time lets delayed posts and animations settle before the drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = activity.getWindow().getDecorView();
        root.jumpDrawablesToCurrentState(); // state animations (radio buttons) to their end
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
