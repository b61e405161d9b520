/*
 * Drives the reminder feature end to end under Robolectric. Rows are seeded straight into
 * DatabaseHelper and the reminder tab of FitnessActivity is opened. Taps, switches and dialogs are
 * then checked against what the store holds and what the shadow AlarmManager has armed.
 * AlarmReceiver is also called directly for ringing, for boot and for the next-alarm calculation,
 * and the setup wizard is walked to its end. Each reminder is a PlanSummary: title holds the hh:mm
 * time, duration a seven-bit day mask with Monday in bit 0, sets 1 for on or 0 for off, and
 * calories the row id from insertReminder. setUp and tearDown both reset the app's static
 * databases, so no test sees another's rows.
 */
package com.talnotec.taekwondo.body;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;

import app.workout.listeners.ReminderViewHolder;
import config.AppConfig;
import data.DatabaseHelper;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.SplashActivity;
import com.talnotec.taekwondo.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.taekwondo.activity.ui.main.FitnessActivity;
import com.talnotec.taekwondo.fragment.ReminderFragment;
import com.talnotec.taekwondo.model.PlanSummary;
import com.talnotec.taekwondo.receiver.AlarmReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Not final, because setupWizardTimeBecomesAnArmedReminder swaps in the shadow of the
     * activity's own AlarmManager before its assertArmed call.
     */
    private ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));

    @Before
    public void setUp() throws Exception {
        BodyTestSupport.resetStatics();
        // Turned off for the test only; resetStatics in tearDown sets it back to true.
        AppConfig.getInstance().resumeEnabled = false;
    }

    @After
    public void tearDown() throws Exception {
        BodyTestSupport.resetStatics();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds an unsaved reminder; for example reminder("07:30", 0b0010101, 1) is switched on, at
     * 07:30, on Monday, Wednesday and Friday.
     */
    private static PlanSummary reminder(String time, int days, int on) {
        PlanSummary reminder = new PlanSummary();
        reminder.title = time;
        reminder.duration = days;
        reminder.sets = on;
        return reminder;
    }

    private PlanSummary store(String time, int days, int on) {
        PlanSummary reminder = reminder(time, days, on);
        // The id returned by insertReminder is kept in calories, which fired() later sends as
        // REMINDER_ID and rowTapEditsTimeAndDays compares after an edit.
        reminder.calories = DatabaseHelper.getInstance(app).insertReminder(reminder);
        return reminder;
    }

    /** The main screen's reminder tab. */
    private ReminderFragment openReminders() {
        // setup() takes the activity through create, start and resume; the tab click and the idle
        // let navigation attach the reminder fragment before it is looked up as the nav host's
        // primary child.
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        main.findViewById(R.id.navigation_reminder).performClick();
        idle();
        return (ReminderFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static ReminderViewHolder row(ReminderFragment fragment, int position) {
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView bind its rows
        // without a window; a position it has not laid out gives null.
        fragment.mReminderRc.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        fragment.mReminderRc.layout(0, 0, 1080, 1920);
        return (ReminderViewHolder) fragment.mReminderRc.findViewHolderForAdapterPosition(position);
    }

    /** Picks the time in the open time picker, then ticks the days in the days dialog and saves. */
    private static void pickTimeAndDays(int hour, int minute, int... days) {
        // The latest dialog must be the time picker opened by the caller's add or row tap; its OK
        // opens the days dialog, so the idle before the second lookup is needed.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        AlertDialog daysDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int day : days) {
            // Each click toggles the item at that position, with position 0 as Monday; days
            // already ticked for an edited reminder stay ticked unless clicked again.
            daysDialog.getListView().performItemClick(null, day, day);
        }
        daysDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The one alarm armed, at hh:mm on a day of the mask, within the coming week. */
    private void assertArmed(int hour, int minute, int days) {
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // Exactly one alarm may be scheduled, so tests that arm a second reminder cancel the first
        // beforehand.
        assertEquals(1, scheduled.size());
        Calendar at = Calendar.getInstance();
        // The trigger time is read in the default time zone, the same zone the hour and minute
        // were picked in.
        at.setTimeInMillis(scheduled.get(0).getTriggerAtMs());
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));
        // Example: a trigger on a Tuesday has dayIndex 1, so mask 0b1010 passes and 0b0101 fails.
        assertTrue((days & (1 << AlarmReceiver.dayIndex(at))) != 0);
        long ahead = at.getTimeInMillis() - System.currentTimeMillis();
        // The alarm must be strictly in the future and at most 604,800,000 ms, one week, away.
        assertTrue(ahead > 0 && ahead <= 7L * 24 * 3600 * 1000);
    }

    @Test
    public void listShowsTimeDaysAndSwitch() {
        // 0b0010101 sets bits 0, 2 and 4, shown as Mon, Wed, Fri; the second row's mask 0 is shown
        // as Once and its sets 0 as an unchecked switch.
        store("07:30", 0b0010101, 1);
        store("18:05", 0, 0);
        ReminderFragment fragment = openReminders();
        // Rows are expected in the order they were inserted.
        ReminderViewHolder first = row(fragment, 0);
        assertEquals("07:30", first.timeText.getText().toString());
        assertEquals("Mon, Wed, Fri", first.daysText.getText().toString());
        assertTrue(first.enabledSwitch.isChecked());
        ReminderViewHolder second = row(fragment, 1);
        assertEquals("18:05", second.timeText.getText().toString());
        assertEquals("Once", second.daysText.getText().toString());
        assertFalse(second.enabledSwitch.isChecked());
    }

    @Test
    public void addPicksTimeAndDaysThenStoresAndArms() {
        ReminderFragment fragment = openReminders();
        fragment.getView().findViewById(R.id.fb_add_reminder).performClick();
        idle();
        // Positions 1 and 3 are Tuesday and Thursday, giving mask 0b1010 = 10; a new reminder is
        // stored switched on.
        pickTimeAndDays(6, 45, 1, 3);

        List<PlanSummary> stored = DatabaseHelper.getInstance(app).getReminders();
        assertEquals(1, stored.size());
        assertEquals("06:45", stored.get(0).title);
        assertEquals(0b1010, stored.get(0).duration);
        assertEquals(1, stored.get(0).sets);
        assertArmed(6, 45, 0b1010);
        assertEquals("Reminder set for 06:45", ShadowToast.getTextOfLatestToast());
        assertEquals("Tue, Thu", row(fragment, 0).daysText.getText().toString());
    }

    @Test
    public void rowTapEditsTimeAndDays() {
        PlanSummary saved = store("07:30", 0b1, 1);
        ReminderFragment fragment = openReminders();
        row(fragment, 0).itemView.performClick();
        idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The picker opens on the stored time, not on the clock's.
        assertEquals(7, shadowOf(picker).getHourOfDay());
        assertEquals(30, shadowOf(picker).getMinute());
        // Monday stays ticked, Sunday is added
        pickTimeAndDays(21, 0, 6);

        List<PlanSummary> stored = DatabaseHelper.getInstance(app).getReminders();
        assertEquals(1, stored.size());
        // The unchanged id shows the row was updated in place rather than a second row inserted.
        assertEquals(saved.calories, stored.get(0).calories);
        assertEquals("21:00", stored.get(0).title);
        // Monday's bit 0 plus Sunday's bit 6 gives 1 + 64 = 65.
        assertEquals(0b1000001, stored.get(0).duration);
        assertArmed(21, 0, 0b1000001);
        assertEquals("21:00", row(fragment, 0).timeText.getText().toString());
    }

    @Test
    public void switchTurnsOffAndOnAndTheRowKeepsIt() {
        store("07:30", 127, 1);
        ReminderFragment fragment = openReminders();
        Switch enabled = row(fragment, 0).enabledSwitch;
        // The checks follow without idling, so the switch's listener is expected to write sets and
        // to cancel or arm the alarm before setChecked returns.
        enabled.setChecked(false);
        assertEquals(0, DatabaseHelper.getInstance(app).getReminders().get(0).sets);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        enabled.setChecked(true);
        assertEquals(1, DatabaseHelper.getInstance(app).getReminders().get(0).sets);
        // Mask 127 sets all seven bits, so any day passes the day check.
        assertArmed(7, 30, 127);

        // a reminder switched off stays off when its time is edited afterwards
        enabled.setChecked(false);
        row(fragment, 0).itemView.performClick();
        idle();
        // No day is clicked, so the stored 127 stays and only the time changes to 08:00.
        pickTimeAndDays(8, 0);
        assertEquals(0, DatabaseHelper.getInstance(app).getReminders().get(0).sets);
        assertFalse(row(fragment, 0).enabledSwitch.isChecked());
    }

    @Test
    public void deleteAsksThenRemovesAndCancels() {
        PlanSummary saved = store("07:30", 127, 1);
        // Armed by hand so that the delete can be seen to cancel it.
        AlarmReceiver.setAlarm(app, saved);
        ReminderFragment fragment = openReminders();

        row(fragment, 0).iconView.performClick();
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Negative dismisses the confirmation without deleting.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1, DatabaseHelper.getInstance(app).getReminders().size());

        row(fragment, 0).iconView.performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(DatabaseHelper.getInstance(app).getReminders().isEmpty());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        // The adapter is emptied as well as the store, so the list shows no row.
        assertEquals(0, fragment.adapter.getItemCount());
    }

    @Test
    public void nextAlarmIsTheNextTimeOnADayOfTheMask() {
        Calendar monday = Calendar.getInstance();
        // Calendar months are zero based, so the constant gives January; 10:00 on this day is what
        // the cases below call now.
        monday.set(2024, Calendar.JANUARY, 1, 10, 0, 0); // a Monday
        monday.set(Calendar.MILLISECOND, 0);
        String[][] cases = {
                // time, day mask, expected day of January and hour
                {"12:00", "1", "1", "12"},          // later today, a Monday
                {"09:00", "1", "8", "9"},           // passed today: next Monday
                {"10:00", "1", "8", "10"},          // exactly now counts as passed
                {"09:00", "3", "2", "9"},           // Monday and Tuesday: tomorrow
                {"08:15", "64", "7", "8"},          // Sundays only
                {"12:00", "4", "3", "12"},          // Wednesdays only, later in the week
                {"09:00", "0", "2", "9"},           // no day: the next occurrence
                {"23:59", "0", "1", "23"}};
        // Each case gives a time and a mask as strings; the minute is checked from the time's last
        // two characters, and the time and mask form the failure message.
        for (String[] c : cases) {
            Calendar next = AlarmReceiver.nextAlarm(reminder(c[0], Integer.parseInt(c[1])), monday);
            assertEquals(c[0] + "/" + c[1], Integer.parseInt(c[2]), next.get(Calendar.DAY_OF_MONTH));
            assertEquals(Integer.parseInt(c[3]), next.get(Calendar.HOUR_OF_DAY));
            assertEquals(Integer.parseInt(c[0].substring(3)), next.get(Calendar.MINUTE));
        }
        // Monday is day index 0, matching bit 0 of the masks above.
        assertEquals(0, AlarmReceiver.dayIndex(monday));
    }

    private static PlanSummary reminder(String time, int days) {
        return reminder(time, days, 1);
    }

    /**
     * Stands for the alarm going off: the receiver finds the reminder by the id in REMINDER_ID.
     */
    private Intent fired(PlanSummary reminder) {
        return new Intent(app, AlarmReceiver.class).putExtra("REMINDER_ID", reminder.calories);
    }

    @Test
    public void ringingShowsTheNotificationAndArmsTheNext() {
        PlanSummary daily = store("07:30", 127, 1);
        new AlarmReceiver().onReceive(app, fired(daily));
        // One notification is posted for the ringing reminder, with the title and text below, and
        // its content intent opens SplashActivity.
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Time to train", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("Your taekwondo workout of 07:30 is waiting.", shadowOf(shown.get(0)).getContentText().toString());
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        // Ringing a daily reminder also arms its next 07:30.
        assertArmed(7, 30, 127);

        // a late alarm on a day without the reminder arms the next one and shows nothing;
        // a reminder switched off does neither
        int today = AlarmReceiver.dayIndex(Calendar.getInstance());
        // Clears today's and tomorrow's bits, with % 7 wrapping Sunday (6) round to Monday (0); if
        // today is Saturday (5), that is 127 & ~32 & ~64 = 31, Monday to Friday.
        int otherDays = 127 & ~(1 << today) & ~(1 << (today + 1) % 7);
        PlanSummary other = store("09:00", otherDays, 1);
        PlanSummary off = store("10:00", 127, 0);
        // Cancelling the daily alarm leaves room for assertArmed's single-alarm check.
        AlarmReceiver.cancelAlarm(app, daily);
        new AlarmReceiver().onReceive(app, fired(other));
        new AlarmReceiver().onReceive(app, fired(off));
        // Still only the one notification from the daily ring: neither the off-day reminder nor
        // the switched-off reminder posted one.
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).size());
        assertArmed(9, 0, otherDays);
    }

    @Test
    public void aOnceReminderRingsThenTurnsOff() throws Exception {
        // Mask 0 makes this a once-only reminder.
        PlanSummary once = store("07:30", 0, 1);
        new AlarmReceiver().onReceive(app, fired(once));
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).size());
        // Turning it off is written asynchronously, so the test polls until sets reads 0.
        BodyTestSupport.await(() -> DatabaseHelper.getInstance(app).getReminders().get(0).sets == 0);
        // No next alarm is armed for a once-only reminder.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void bootReArmsTheRemindersThatAreOn() throws Exception {
        // The first is off and must stay unarmed after boot; the second is on, on Wednesdays only
        // (bit 2).
        store("07:30", 127, 0);
        store("06:10", 0b100, 1);
        new AlarmReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The re-arming finishes after onReceive returns, so the test polls for it.
        BodyTestSupport.await(() -> !alarms.getScheduledAlarms().isEmpty());
        assertArmed(6, 10, 0b100);
    }

    @Test
    public void setupWizardTimeBecomesAnArmedReminder() {
        // Granted up front so that the wizard runs with notification permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        UserFirstSetupActivity setup = Robolectric.buildActivity(UserFirstSetupActivity.class).setup().get();
        // Five Next taps walk the wizard to its end, which stores a reminder without the test
        // choosing a time.
        for (int page = 0; page < 5; page++) {
            setup.findViewById(R.id.btnNext).performClick();
            idle();
        }
        // the activity's own AlarmManager
        alarms = shadowOf(setup.getSystemService(AlarmManager.class));
        List<PlanSummary> stored = DatabaseHelper.getInstance(app).getReminders();
        assertEquals(1, stored.size());
        assertEquals("20:00", stored.get(0).title);
        // Mask 127 means the wizard's 20:00 reminder rings every day.
        assertEquals(127, stored.get(0).duration);
        assertArmed(20, 0, 127);
    }
}
