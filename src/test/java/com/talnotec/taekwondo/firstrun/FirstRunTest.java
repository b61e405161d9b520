/*
 * Robolectric tests of what a new user meets: the language picker, onboarding, the splash route to
 * the main screen, and the welcome-back screen on return from the background. Host supplies idle
 * and enableClicks, and enableClicks runs before each test, before any activity is built. launch
 * opens SplashActivity with the package's launcher intent, moves the clock 15 s and returns the
 * activity it started; shownPage finds the onboarding page that is on screen. resumeEnabled is set
 * back to on after each test because the AppConfig instance is shared.
 */
package com.talnotec.taekwondo.firstrun;

import static com.talnotec.taekwondo.firstrun.Host.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.SplashActivity;
import com.talnotec.taekwondo.activity.ui.LoadingActivity;
import com.talnotec.taekwondo.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.taekwondo.activity.ui.language.LanguageFirstOpenActivity;
import com.talnotec.taekwondo.activity.ui.main.FitnessActivity;
import com.talnotec.taekwondo.activity.ui.onboarding.BoardingActivity;
import com.talnotec.taekwondo.activity.ui.onboarding.content.OnboardFragment;
import com.talnotec.taekwondo.activity.ui.settings.SettingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import config.AppConfig;

/** First open: language screen, onboarding, the next start, and coming back to the app. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void resetStatics() {
        AppConfig.getInstance().resumeEnabled = true;
    }

    @Before
    public void enableClicks() throws ReflectiveOperationException {
        Host.enableClicks();
    }

    private Intent launch() {
        // The launcher intent is the one the home screen uses, so the splash takes the same route
        // as a real start; the clock is moved far enough for its delayed start to run.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        return shadowOf(splash).getNextStartedActivity();
    }

    /** The onboarding page on screen: the pager resumes only its current page. */
    private static OnboardFragment shownPage(BoardingActivity activity) {
        // Pages beside the current one can exist without being resumed, so isResumed picks the
        // visible page; null means no page is resumed.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isResumed()) {
                return (OnboardFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void pickedLanguageIsStoredAndShowsOnboardingMainAndSettingsInIt() {
        LanguageFirstOpenActivity activity = Robolectric.buildActivity(LanguageFirstOpenActivity.class,
                new Intent(context, LanguageFirstOpenActivity.class)).setup().get();
        idle();
        View done = activity.findViewById(R.id.imgDone);
        // Done stays hidden until a language is picked.
        assertEquals(View.GONE, done.getVisibility());
        RecyclerView list = activity.findViewById(R.id.rcLanguage);
        assertEquals(4, list.getAdapter().getItemCount());
        // The list was laid out during setup, so its fourth child is the row at position 3.
        View korean = list.getChildAt(3);
        assertEquals("한국어", ((TextView) korean.findViewById(R.id.txt_language)).getText().toString());
        korean.performClick();
        idle();
        assertEquals(View.VISIBLE, done.getVisibility());
        assertEquals(3, activity.languageSelector.selectedIndex);

        done.performClick();
        idle();
        assertEquals("ko_KR", PreferenceManager.getDefaultSharedPreferences(context).getString("ST_LANGUAGE", ""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoardingActivity.class.getName(), next.getComponent().getClassName());
        // The mask checks that both flags are set and ignores any others; a cleared task means
        // back does not return to the language screen.
        int clear = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(clear, next.getFlags() & clear);
        assertTrue(activity.isFinishing());

        // The onboarding screen is shown in the chosen language.
        BoardingActivity boarding = Robolectric.buildActivity(BoardingActivity.class, next).setup().get();
        // The new activity takes its locale from the stored "ko_KR" setting.
        assertEquals("ko", boarding.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // The main screen's texts are in that language, and Settings shows it as the chosen one.
        Intent main = launch();
        assertEquals(FitnessActivity.class.getName(), main.getComponent().getClassName());
        FitnessActivity fitness = Robolectric.buildActivity(FitnessActivity.class, main).setup().get();
        idle();
        BottomNavigationView tabs = fitness.findViewById(R.id.nav_view);
        assertEquals("홈", tabs.getMenu().findItem(R.id.navigation_home).getTitle().toString());
        tabs.setSelectedItemId(R.id.navigation_settings);
        idle();
        // Settings is found as the NavHost fragment's primary navigation child, the fragment the
        // selected tab shows.
        SettingFragment settings = (SettingFragment) fitness.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("한국어", settings.findPreference("ST_LANGUAGE").getSummary().toString());
    }

    @Test
    public void onboardingNextWalksThePagesAndSkipOrTheLastPageOpensSetup() {
        BoardingActivity activity = Robolectric.buildActivity(BoardingActivity.class,
                new Intent(context, BoardingActivity.class)).setup().get();
        idle();
        assertEquals(3, activity.vpOnboard.getAdapter().getCount());
        // Two Next clicks move the pager from page 0 to page 2, the last of three.
        for (int page = 1; page < 3; page++) {
            activity.tvNext.performClick();
            idle();
            assertEquals(page, activity.vpOnboard.getCurrentItem());
        }
        assertEquals(activity.getString(R.string.onboard_title_3), shownPage(activity).tvOnBoardTitle.getText().toString());
        // Nothing has been started before Next is clicked on the last page.
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.tvNext.performClick();
        idle();
        assertEquals(UserFirstSetupActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        BoardingActivity second = Robolectric.buildActivity(BoardingActivity.class,
                new Intent(context, BoardingActivity.class)).setup().get();
        idle();
        second.tvSkip.performClick();
        idle();
        // Skip from page 0 opens setup without moving the pager.
        assertEquals(0, second.vpOnboard.getCurrentItem());
        assertEquals(UserFirstSetupActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void comingBackFromTheBackgroundShowsWelcomeBackThenReturns() {
        ActivityController<BoardingActivity> controller = Robolectric.buildActivity(BoardingActivity.class,
                new Intent(context, BoardingActivity.class)).setup();
        BoardingActivity activity = controller.get();
        idle();
        // Stopping and restarting the same activity is a trip to the background and back; with
        // resumeEnabled on, the return starts LoadingActivity.
        controller.pause().stop();
        controller.restart().start().resume();
        Intent loading = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), loading.getComponent().getClassName());

        LoadingActivity welcome = Robolectric.buildActivity(LoadingActivity.class, loading).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Nine hundred ms of clock are enough for the welcome screen to give up and close in this
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        // The app-open ad stand-in never fills: the dialog closes and the user is back where they were.
        assertFalse(dialog.isShowing());
        assertTrue(welcome.isFinishing());
        // Only the welcome screen finishes, so the onboarding screen is shown again.
        assertFalse(activity.isFinishing());

        // While a purchase or the rating prompt has switched resume ads off, coming back opens nothing.
        AppConfig.getInstance().resumeEnabled = false;
        controller.pause().stop();
        controller.restart().start().resume();
        // Null means no LoadingActivity was started this time.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
