/*
 * Checks the report tab of FitnessActivity under Robolectric. Weight and workout rows are seeded
 * through DataRepository, the tab is opened, and the figures, charts, unit toggles, BMI status and
 * weight dialog are compared with what was stored. The current weight and height live in the
 * default SharedPreferences under CURRENT_WEIGHT and CURRENT_HEIGHT, seeded at 70 kg and 175 cm
 * before each test. They feed the BMI panel and the dialog's starting values, while the stored
 * weight history feeds the chart. Values that Room loads are read only after polling with
 * BodyTestSupport.await.
 */
package com.talnotec.taekwondo.body;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.ui.main.FitnessActivity;
import com.talnotec.taekwondo.activity.ui.report.ReportFragment;
import com.talnotec.taekwondo.model.HistoryItem;
import com.talnotec.taekwondo.model.UserObject;
import com.talnotec.taekwondo.utils.DataRepository;

import app.ui2.WeightDialogFragment;
import config.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Whole days since the epoch, the unit of UserObject and HistoryItem dates, so today - 1 is
     * yesterday; since the millis are divided with no offset, the day changes at UTC midnight.
     */
    private final long today = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());

    @Before
    public void setUp() throws Exception {
        BodyTestSupport.resetStatics();
        // Turned off for the test; resetStatics in tearDown turns it back on.
        AppConfig.getInstance().resumeEnabled = false;
        // commit writes synchronously, so the values are in place before the fragment reads them.
        prefs().edit().putFloat("CURRENT_WEIGHT", 70f).putFloat("CURRENT_HEIGHT", 175f).commit();
    }

    @After
    public void tearDown() throws Exception {
        BodyTestSupport.resetStatics();
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    private static void click(View view) {
        view.performClick();
        // Idling after the click lets posted work, such as a dialog's fragment transaction, run
        // before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** Taps the report's weight and returns the weight dialog it opens. */
    private static WeightDialogFragment openDialog(ReportFragment report) {
        click(report.edtWeight);
        // The dialog is found by its tag enter_weight in the report's parent manager; null here
        // means the tap opened nothing.
        return (WeightDialogFragment) report.getParentFragmentManager().findFragmentByTag("enter_weight");
    }

    /** Types the weight and height into the dialog and taps save. */
    private static void save(WeightDialogFragment dialog, String weight, String height) {
        ((EditText) dialog.binding.weightInput).setText(weight);
        ((EditText) dialog.binding.heightInput).setText(height);
        // secondButton saves; a refused value leaves the dialog shown.
        click(dialog.binding.secondButton);
    }

    /** The main screen's report tab. */
    private ReportFragment openReport() {
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        main.findViewById(R.id.navigation_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the tab click has been idled, the report is the primary child of the nav host.
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        return (ReportFragment) shown;
    }

    @Test
    public void reportShowsWeightsAndHistory() throws Exception {
        DataRepository repository = new DataRepository(app);
        // Three weights on three days: 72 is the highest, 68 the lowest, and 70, on the latest
        // day, the most recent.
        repository.insertUser(new UserObject(today - 2, 72f, 175f));
        repository.insertUser(new UserObject(today - 1, 68f, 175f));
        repository.insertUser(new UserObject(today, 70f, 175f));
        HistoryItem first = new HistoryItem();
        first.setDate(today - 1);
        first.setCalories(120);
        first.setDuration(600);
        // Two workouts: 600 s + 300 s = 900 s, shown as 15 minutes, and 120 + 80 = 200 calories.
        repository.insertHistory(first);
        HistoryItem second = new HistoryItem();
        second.setDate(today);
        second.setCalories(80);
        second.setDuration(300);
        repository.insertHistory(second);

        ReportFragment report = openReport();
        // Waits for the workout count and for the recent weight to hold more than one character,
        // both of which are filled in after the loads finish.
        BodyTestSupport.await(() -> "2".contentEquals(report.mWorkouts.getText())
                && report.mRecentWeight.getText().length() > 1);
        assertEquals("15", report.mMinutes.getText().toString());
        assertEquals("200", report.mCalories.getText().toString());
        assertEquals("72.0 kg", report.mHighestWeight.getText().toString());
        assertEquals("68.0 kg", report.mLowestWeight.getText().toString());
        assertEquals("70.0 kg", report.mRecentWeight.getText().toString());
        assertEquals("70.1 kg", report.mGoodWeight.getText().toString());
        // One chart entry for each stored weight and one calories entry for each workout day.
        assertEquals(3, report.mChart.getData().getEntryCount());
        assertEquals(2, report.mCaloriesChart.getData().getEntryCount());
        // The BMI comes from the preference values: 70 / 1.75² = 22.86, shown as 22.9.
        assertEquals("22.9", report.mBmiCal.getText().toString());
    }

    @Test
    public void unitTapsConvertTheShownValues() throws Exception {
        new DataRepository(app).insertUser(new UserObject(today, 70f, 175f));
        ReportFragment report = openReport();
        BodyTestSupport.await(() -> report.mRecentWeight.getText().length() > 1);

        // 70 kg × 2.20462 = 154.32, shown as 154.3 lbs; the chart's points are converted too,
        // checked within 0.05.
        click(report.mLbs);
        assertEquals("154.3 lbs", text(report.mRecentWeight));
        assertEquals("154.3 lbs", text(report.edtWeight));
        assertEquals("154.6 lbs", text(report.mGoodWeight));
        assertEquals("lbs", text(report.mChartYUnit));
        assertEquals(154.3f, report.mChart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.05f);
        click(report.mFt);
        // 175 cm / 30.48 = 5.74 ft, and 175 / 2.54 = 68.90 in.
        assertEquals("5.7 ft", text(report.edtHeight));
        click(report.mInc);
        assertEquals("68.9 in", text(report.edtHeight));
        // the units only change what is shown: the BMI and the stored values stay
        assertEquals("22.9", text(report.mBmiCal));
        assertEquals(70f, prefs().getFloat("CURRENT_WEIGHT", 0f), 0f);
        assertEquals(175f, prefs().getFloat("CURRENT_HEIGHT", 0f), 0f);
        click(report.mCm);
        // Switching back shows the original kilograms and centimetres again.
        click(report.mKg);
        assertEquals("175.0 cm", text(report.edtHeight));
        assertEquals("70.0 kg", text(report.mRecentWeight));
    }

    @Test
    public void bmiStatusFollowsTheRanges() {
        ReportFragment report = openReport();
        // The seeded 70 kg at 175 cm, a BMI of 22.9, starts as healthy.
        assertEquals(app.getString(R.string.bmi_healthy), text(report.mBmiStatus));
        // At 175 cm these weights give BMIs of 18.29, 18.61, 25.14 and 30.04.
        float[] weights = {56f, 57f, 77f, 92f};
        int[] statuses = {R.string.bmi_underweight, R.string.bmi_healthy, R.string.bmi_overweight,
                R.string.bmi_obese};
        for (int i = 0; i < weights.length; i++) {
            prefs().edit().putFloat("CURRENT_WEIGHT", weights[i]).commit();
            // Here the kg tap is what makes the report pick up the changed preference and redo the
            // status.
            click(report.mKg);
            assertEquals(weights[i] + " kg", app.getString(statuses[i]), text(report.mBmiStatus));
        }
    }

    @Test
    public void weightDialogStoresTheDayAndRefreshesTheReport() throws Exception {
        new DataRepository(app).insertUser(new UserObject(today, 70f, 175f));
        ReportFragment report = openReport();
        BodyTestSupport.await(() -> report.mRecentWeight.getText().length() > 1);
        WeightDialogFragment dialog = openDialog(report);
        // The dialog opens with the stored values to one decimal.
        assertEquals("70.0", ((EditText) dialog.binding.weightInput).getText().toString());
        assertEquals("175.0", ((EditText) dialog.binding.heightInput).getText().toString());

        // 80 / 1.8² = 24.69, shown as 24.7 on the panel.
        save(dialog, "80", "180");
        // A save that passes dismisses the dialog.
        assertNull(report.getParentFragmentManager().findFragmentByTag("enter_weight"));
        assertEquals(80f, prefs().getFloat("CURRENT_WEIGHT", 0f), 0f);
        assertEquals(180f, prefs().getFloat("CURRENT_HEIGHT", 0f), 0f);
        // the host's Action refreshed the BMI panel
        assertEquals("80.0 kg", text(report.edtWeight));
        assertEquals("180.0 cm", text(report.edtHeight));
        assertEquals("24.7", text(report.mBmiCal));
        // the day's row is replaced by the new weight
        BodyTestSupport.await(() -> "80.0 kg".equals(text(report.mRecentWeight)));
        // Saving on a day that already has a weight leaves a single entry, dated today and
        // carrying the new height.
        assertEquals(1, report.mChart.getData().getEntryCount());
        assertEquals(today, report.viewModel.summary.liveData.getValue().get(0).getDate());
        assertEquals(180f, report.viewModel.summary.liveData.getValue().get(0).getHeight(), 0f);
    }

    @Test
    public void weightDialogRejectsValuesOutOfRange() {
        ReportFragment report = openReport();
        WeightDialogFragment dialog = openDialog(report);
        // Refused: weights of 14.9 and 500.5 kg, heights of 79.9 and 250.1 cm, an empty field, and
        // a comma decimal such as 1,8.
        String[][] rejected = {{"14.9", "175", "Invalid weight"}, {"500.5", "175", "Invalid weight"},
                {"", "175", "Invalid weight"}, {"70", "79.9", "Invalid height"},
                {"70", "250.1", "Invalid height"}, {"70", "", "Invalid height"}, {"70", "1,8", "Invalid height"}};
        for (String[] entry : rejected) {
            save(dialog, entry[0], entry[1]);
            // The pair is the failure message, so a failing row can be found.
            assertEquals(entry[0] + "/" + entry[1], entry[2], ShadowToast.getTextOfLatestToast());
            assertNotNull(report.getParentFragmentManager().findFragmentByTag("enter_weight"));
        }
        // 33 lbs is under 15 kg, 2.6 ft under 80 cm
        click(dialog.binding.lbsUnit);
        // 33 / 2.20462 = 14.97 kg.
        save(dialog, "33", "175");
        assertEquals("Invalid weight", ShadowToast.getTextOfLatestToast());
        click(dialog.binding.kgUnit);
        click(dialog.binding.secondHeightUnit);
        // 2.6 × 30.48 = 79.25 cm.
        save(dialog, "70", "2.6");
        assertEquals("Invalid height", ShadowToast.getTextOfLatestToast());
        // No refused entry reached the preferences, which still hold the seeded values.
        assertEquals(70f, prefs().getFloat("CURRENT_WEIGHT", 0f), 0f);
        assertEquals(175f, prefs().getFloat("CURRENT_HEIGHT", 0f), 0f);

        // the limits themselves are good values
        click(dialog.binding.firstHeightUnit);
        // Back in centimetres, exactly 15 kg and 80 cm are accepted and stored.
        save(dialog, "15", "80");
        assertNull(report.getParentFragmentManager().findFragmentByTag("enter_weight"));
        assertEquals(15f, prefs().getFloat("CURRENT_WEIGHT", 0f), 0f);
        assertEquals(80f, prefs().getFloat("CURRENT_HEIGHT", 0f), 0f);
    }

    @Test
    public void weightDialogStoresKgAndCmWhateverTheUnits() {
        ReportFragment report = openReport();
        WeightDialogFragment dialog = openDialog(report);
        // Switching units converts what the fields show: 70 kg becomes 154.3 lbs and 175 cm
        // becomes 5.7 ft.
        click(dialog.binding.lbsUnit);
        click(dialog.binding.secondHeightUnit);
        assertEquals("154.3", ((EditText) dialog.binding.weightInput).getText().toString());
        assertEquals("5.7", ((EditText) dialog.binding.heightInput).getText().toString());
        // Entries are converted back before storing: 176.37 / 2.20462 = 80.0 kg and 6 × 30.48 =
        // 182.88 cm.
        save(dialog, "176.37", "6");
        assertEquals(80f, prefs().getFloat("CURRENT_WEIGHT", 0f), 0.01f);
        assertEquals(182.88f, prefs().getFloat("CURRENT_HEIGHT", 0f), 0.01f);
        // The report then shows the values in the units chosen in the dialog.
        assertEquals("176.4 lbs", text(report.edtWeight));
        assertEquals("6.0 ft", text(report.edtHeight));

        dialog = openDialog(report);
        // thirdHeightUnit is inches: 70 × 2.54 = 177.8 cm.
        click(dialog.binding.thirdHeightUnit);
        save(dialog, "176.37", "70");
        assertEquals(177.8f, prefs().getFloat("CURRENT_HEIGHT", 0f), 0.01f);
        assertEquals("70.0 in", text(report.edtHeight));
    }
}
