/*
 * Robolectric tests that start whatever launcher activity the manifest names, advance the main
 * looper and check which activity it started next. With no stored language the next screen must be
 * LanguageFirstOpenActivity. With ST_LANGUAGE in the default preferences it must be
 * FitnessActivity, whose navigation host then shows HomeFragment. Each test also renders the
 * screen it reached to a PNG, and native graphics mode makes that drawing produce real pixels.
 */
package com.talnotec.taekwondo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.talnotec.taekwondo.activity.ui.home.HomeFragment;
import com.talnotec.taekwondo.activity.ui.language.LanguageFirstOpenActivity;
import com.talnotec.taekwondo.activity.ui.main.FitnessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The app starts from the manifest's launcher and goes on by itself to the screen it should. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    /**
     * Robolectric gives each test a fresh application, so a preference written in one test does
     * not reach the other.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Starts the launcher activity, lets the splash run out its ad wait, and returns where it went. */
    private Intent launch() throws Exception {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The splash class is resolved from the launch intent rather than named, so the test
        // follows the manifest's launcher entry.
        Class<? extends Activity> splash = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(splash, launcher).setup().get();
        // Advances the paused main looper's clock by 15 seconds, running every delayed message due
        // in that span, so the splash's timed wait ends without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // The intent the splash passed to startActivity, or null if it started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Saves a picture of the screen under target/, where README's start command leaves it. */
    private void saveScreen(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // An activity under Robolectric has no real screen to size its views, so the decor view is
        // measured at exactly 1080 by 1920 pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // try-with-resources closes the file even if compress throws. PNG is lossless, so the
        // quality argument has no effect.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void firstOpenReachesLanguageScreen() throws Exception {
        Intent next = launch();
        assertEquals(LanguageFirstOpenActivity.class.getName(), next.getComponent().getClassName());
        saveScreen(Robolectric.buildActivity(LanguageFirstOpenActivity.class, next).setup().get(), "first-open");
    }

    @Test
    public void storedLanguageReachesMainScreen() throws Exception {
        // commit writes before launch starts the splash that reads the key.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("ST_LANGUAGE", "en").commit();
        Intent next = launch();
        assertEquals(FitnessActivity.class.getName(), next.getComponent().getClassName());
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class, next).setup().get();
        // Runs the posted work so the navigation host has attached its start fragment before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment() instanceof HomeFragment);
        saveScreen(main, "main");
    }
}
