/*
 * Drives the first-run setup wizard under Robolectric by clicking its shared next button and
 * turning its pickers. It then checks the step label, the view pager position, the values written
 * to default shared preferences, the stored reminder row and the main screen started at the end.
 * Each test builds a fresh wizard with open(). Helpers run the main looper after every click so
 * posted work, such as page changes, finishes before the next assertion.
 */
package com.talnotec.taekwondo.firstrun;

import static com.talnotec.taekwondo.firstrun.Host.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.taekwondo.activity.ui.firstsetup.content.GenderSetupFragment;
import com.talnotec.taekwondo.activity.ui.firstsetup.content.PushUpLevelSetupFragment;
import com.talnotec.taekwondo.activity.ui.firstsetup.content.ReminderFirstSetupFragment;
import com.talnotec.taekwondo.activity.ui.firstsetup.content.UserInfoSetupFragment;
import com.talnotec.taekwondo.activity.ui.firstsetup.content.UserYearOldFragment;
import com.talnotec.taekwondo.activity.ui.main.FitnessActivity;
import com.talnotec.taekwondo.model.PlanSummary;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import data.DatabaseHelper;

/** The setup wizard that onboarding opens: five steps, the measurement checks, and the way to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SetupWizardTest {
    /**
     * The application's default shared preferences, the same store the wizard's pages write to and
     * the tests read back (USER_GENDER, USER_AGE, CURRENT_WEIGHT and so on).
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    private UserFirstSetupActivity activity;

    /**
     * Runs before every test, so debounced clicks work here even when an earlier test's last click
     * left ButterKnife's static flag off.
     */
    @Before
    public void enableClicks() throws ReflectiveOperationException {
        Host.enableClicks();
    }

    /** Opens the wizard as onboarding does. */
    private void open() {
        // setup() takes the activity through create, start and resume, and idle() then runs work
        // posted during creation so the first page's fragment is attached before page() looks it
        // up.
        activity = Robolectric.buildActivity(UserFirstSetupActivity.class,
                new Intent(context, UserFirstSetupActivity.class)).setup().get();
        idle();
    }

    /**
     * Searches the fragments the support fragment manager holds now and returns the first of the
     * asked type; a page the pager has not created yet fails the test with "<Name> not shown".
     */
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * Idling after the click lets the page change and ButterKnife's re-enabling post both run, so
     * a following next() is not swallowed by the debounce.
     */
    private void next() {
        activity.findViewById(R.id.btnNext).performClick();
        idle();
    }

    /**
     * Header text of the current step, e.g. "Step 3/5".
     */
    private String stepLabel() {
        return ((TextView) activity.findViewById(R.id.tvStepUserSetup)).getText().toString();
    }

    /** Turns a picker as the user's scroll does: the value changes and its listener hears it. */
    private static void turn(NumberPicker picker, int value) {
        // The old value is read before setValue so the listener gets the real previous and new
        // values; calling the listener through the shadow is what makes the page store the value,
        // as the preference checks after each turn() show.
        int old = picker.getValue();
        picker.setValue(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    /** The stored reminder row at a time (the database outlives a test, so rows are found by time). */
    private PlanSummary reminderAt(String time) {
        // Scans every stored reminder and matches on its title, which holds the time text such as
        // "07:30"; fails the test if none matches.
        for (PlanSummary reminder : DatabaseHelper.getInstance(context).getReminders()) {
            if (reminder.title.equals(time)) {
                return reminder;
            }
        }
        throw new AssertionError("no reminder at " + time);
    }

    /** Goes on to the measurement page (step 3). */
    private UserInfoSetupFragment toMeasurements() {
        // Two next clicks from step 1 land on step 3 (pager index 2) without choosing gender or
        // age, which the wizard allows.
        open();
        next();
        next();
        return page(UserInfoSetupFragment.class);
    }

    @Test
    public void fiveStepsStoreTheChoicesAndTheLastOneOpensTheMainScreen() {
        // Walks all five steps in order, checking after each choice what was stored and which step
        // the header shows.
        open();
        assertEquals("Step 1/5", stepLabel());
        page(GenderSetupFragment.class).lnFemale.performClick();
        idle();
        // The female choice is stored at once, as the string "1", without pressing next.
        assertEquals("1", prefs.getString("USER_GENDER", ""));
        next();
        assertEquals("Step 2/5", stepLabel());
        // The pager index is zero-based: step 2 is item 1.
        assertEquals(1, activity.vpUserSetup.getCurrentItem());
        turn(page(UserYearOldFragment.class).npYearOld, 34);
        assertEquals(34, prefs.getInt("USER_AGE", 0));
        next();
        assertEquals("Step 3/5", stepLabel());
        // Step 3 is left at its defaults; leaving it stores 65 kg, 170 cm and kilograms as the
        // unit, checked on step 4.
        next();
        assertEquals("Step 4/5", stepLabel());
        assertEquals(65f, prefs.getFloat("CURRENT_WEIGHT", 0), 0.001f);
        assertEquals(170f, prefs.getFloat("CURRENT_HEIGHT", 0), 0.001f);
        assertTrue(prefs.getBoolean("IS_KG", false));
        RadioGroup level = page(PushUpLevelSetupFragment.class).radioGroup;
        // Checking the advanced level stores 3 under TKD_LEVEL immediately, before next is
        // clicked.
        level.check(R.id.rd_level_advanced);
        assertEquals(3, prefs.getInt("TKD_LEVEL", 0));
        next();
        assertEquals("Step 5/5", stepLabel());
        // On the last step the shared next button shows the finish string instead.
        assertEquals(activity.getString(R.string.finish), ((Button) activity.findViewById(R.id.btnNext)).getText().toString());
        ReminderFirstSetupFragment reminderPage = page(ReminderFirstSetupFragment.class);
        turn(reminderPage.npkHour, 7);
        turn(reminderPage.npkMinute, 30);

        // API 33+: the last step asks for the notification permission first (request 101).
        next();
        // The finish click records a request for POST_NOTIFICATIONS with request code 101 instead
        // of leaving the wizard.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Robolectric also records the permission request as a started activity; reading it here
        // consumes it, so the next started activity checked below is the main screen.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        // The result is delivered by hand; even a denial lets the wizard go on to the main screen.
        activity.onRequestPermissionsResult(101, new String[] {Manifest.permission.POST_NOTIFICATIONS},
                new int[] {PackageManager.PERMISSION_DENIED});

        assertEquals(FitnessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The reminder's time comes from the two pickers turned on step 5: hour 7 and minute 30
        // give "07:30".
        PlanSummary reminder = reminderAt("07:30");
        // Duration 127 and sets 1 are the values the wizard writes for this reminder; the next
        // test sees the same duration.
        assertEquals(127, reminder.duration);
        assertEquals(1, reminder.sets);
    }

    @Test
    public void withTheNotificationPermissionTheLastStepOpensTheMainScreenAtOnce() {
        // Granting before the wizard opens means the finish click needs no request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        open();
        // Four clicks reach step 5 and the fifth is the finish, with gender, age, measurements,
        // level and time all left at their defaults.
        for (int step = 0; step < 5; step++) {
            next();
        }
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(FitnessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Untouched time pickers give the default reminder at 20:00.
        assertEquals(127, reminderAt("20:00").duration);
    }

    @Test
    public void measurementsOutOfRangeShowTheMessageAndStay() {
        UserInfoSetupFragment measure = toMeasurements();
        // 201 kg is one above the accepted weight; the toast shows the value with one decimal.
        turn(measure.npWeight, 201);
        next();
        assertEquals("Invalid weight: 201.0", ShadowToast.getTextOfLatestToast());
        // Weight 200 passes, so the height check is reached next: 79 cm is below the lowest
        // accepted height.
        turn(measure.npWeight, 200);
        turn(measure.npHeight1, 79);
        next();
        assertEquals("Invalid height: 79.0", ShadowToast.getTextOfLatestToast());
        // Imperial: 441 lb is just over 200 kg; 2 ft 7 in is 78.7 cm.
        measure.rgUnit.check(R.id.rd_ft_lbs);
        // 441 lb is about 200.03 kg, so only the prefix is compared; the toast reports the
        // kilogram value.
        turn(measure.npWeight, 441);
        next();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Invalid weight: 200.0"));
        // 440 lb is about 199.6 kg, inside the range, so the height is checked next: 2 ft 7 in is
        // 31 in, or 78.74 cm.
        turn(measure.npWeight, 440);
        turn(measure.npHeight1, 2);
        turn(measure.npHeight2, 7);
        next();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Invalid height: 78.7"));

        // After four rejected clicks the wizard is still on index 2, and neither measurement was
        // stored, so values are only written when the step is passed.
        assertEquals(2, activity.step);
        assertEquals(2, activity.vpUserSetup.getCurrentItem());
        assertEquals("Step 3/5", stepLabel());
        assertFalse(prefs.contains("CURRENT_WEIGHT"));
        assertFalse(prefs.contains("CURRENT_HEIGHT"));
    }

    @Test
    public void imperialValuesAreStoredOnceInKilogramsAndCentimetres() {
        UserInfoSetupFragment measure = toMeasurements();
        // Switching to feet and pounds relabels the weight picker as "LB".
        measure.rgUnit.check(R.id.rd_ft_lbs);
        assertEquals("LB", measure.tvWeightUnit.getText().toString());
        turn(measure.npWeight, 150);
        turn(measure.npHeight1, 5);
        turn(measure.npHeight2, 10);
        next();
        assertEquals("Step 4/5", stepLabel());
        assertFalse(prefs.getBoolean("IS_KG", true));
        // 150 lb = 68.04 kg (pounds converted twice would give 30.9 kg); 5 ft 10 in = 177.8 cm.
        assertEquals(68.04f, prefs.getFloat("CURRENT_WEIGHT", 0), 0.01f);
        // 5 ft 10 in is 70 in × 2.54 = 177.8 cm.
        assertEquals(177.8f, prefs.getFloat("CURRENT_HEIGHT", 0), 0.01f);
    }
}
