/*
 * Exercises every settings item the way a user reaches it: openSettings builds FitnessActivity,
 * taps the settings tab and takes the SettingFragment that is the nav host's primary navigation
 * fragment. Each test then taps preferences and reads back shared preferences, started intents,
 * shown dialog fragments, Firebase data and Health Connect grants. tap idles the main looper after
 * each click, choose picks a ListPreference entry in its dialog, shown flushes pending fragment
 * transactions before a tag lookup, and nextStarted pops the main screen's next started intent.
 * Static state that outlives a test is reset: AppCompat's delegate set before each test, and after
 * it the default night mode, Firebase sign-in and database, and the HistoryDatabase singleton.
 */
package com.talnotec.taekwondo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.SwitchPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.PolicyActivity;
import com.talnotec.taekwondo.activity.RecommendActivity;
import com.talnotec.taekwondo.activity.ui.main.FitnessActivity;
import com.talnotec.taekwondo.activity.ui.settings.SettingFragment;
import com.talnotec.taekwondo.admodule.CustomRatingBar;
import com.talnotec.taekwondo.model.HistoryItem;
import com.talnotec.taekwondo.utils.HistoryDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;

import app.health.HealthConnectDialog;
import app.ui2.FeedbackDialogFragment;
import app.ui2.RatingDialogFragment;
import androidx.health.connect.client.HealthConnectClient;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Every item of the settings screen, reached as the user does: main screen, Settings tab, a tap on the item. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    /**
     * Set by openSettings; nextStarted and rate read it, so a test must call openSettings before
     * them.
     */
    private FitnessActivity main;

    @Before
    public void setUp() throws Exception {
        config.AppConfig.getInstance().resumeEnabled = false;
        // AppCompat keeps every activity's delegate in a static set: earlier tests' activities would
        // be recreated when the theme changes.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).clear();
    }

    @After
    public void tearDown() throws Exception {
        config.AppConfig.getInstance().resumeEnabled = true;
        // The theme test changes the process-wide default night mode; resetting it keeps later
        // tests from starting dark.
        Field nightMode = AppCompatDelegate.class.getDeclaredField("sDefaultNightMode");
        nightMode.setAccessible(true);
        nightMode.setInt(null, AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        // Signs out and wipes the whole database root, so one test's backups and account are gone
        // before the next.
        FirebaseAuth.getInstance().signOut();
        FirebaseDatabase.getInstance().getReference().setValue(null);
        // Clearing the singleton before closing makes the next getDatabase build a fresh instance;
        // close runs only if one was ever created.
        Field field = HistoryDatabase.class.getDeclaredField("INSTANCE");
        field.setAccessible(true);
        HistoryDatabase db = (HistoryDatabase) field.get(null);
        field.set(null, null);
        if (db != null) db.close();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SettingFragment openSettings() {
        main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        main.findViewById(R.id.navigation_settings).performClick();
        idle();
        // The primary navigation fragment of the nav host's child manager is the current
        // destination; the cast holds only once the settings tab has been reached.
        return (SettingFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps a preference's row (performClick is what the row's click runs). */
    private void tap(SettingFragment settings, String key) {
        settings.findPreference(key).performClick();
        idle();
    }

    /** The row view of a preference, scrolled into view. */
    private View row(SettingFragment settings, String key) {
        RecyclerView list = settings.getListView();
        int position = ((PreferenceGroupAdapter) list.getAdapter()).getPreferenceAdapterPosition(key);
        // The scroll and idle bind the row's view holder; findViewHolderForAdapterPosition gives
        // null for a row that is not laid out.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends Fragment> T shown(FragmentManager fm, String tag) {
        // Showing a DialogFragment only queues a transaction, so without this findFragmentByTag
        // would miss a dialog opened by the last tap. The cast to T is unchecked.
        fm.executePendingTransactions();
        return (T) fm.findFragmentByTag(tag);
    }

    /** Picks an entry in the list dialog that a ListPreference opens. */
    private void choose(SettingFragment settings, String key, int index) {
        tap(settings, key);
        // The preference library shows its list dialog under this tag.
        DialogFragment dialog = shown(settings.getParentFragmentManager(), "androidx.preference.PreferenceFragment.DIALOG");
        ((AlertDialog) dialog.getDialog()).getListView().performItemClick(null, index, index);
        idle();
    }

    private Intent nextStarted() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void languageRestartsMainScreenInThatLanguage() {
        SettingFragment settings = openSettings();
        assertEquals("Version App: 2.1.02", settings.findPreference("VERSION_APP").getTitle().toString());
        // Entry 1 of the language list stores es_ES, as the next assertion shows.
        choose(settings, "ST_LANGUAGE", 1);
        assertEquals("es_ES", prefs.getString("ST_LANGUAGE", null));
        Intent restart = nextStarted();
        assertEquals(FitnessActivity.class.getName(), restart.getComponent().getClassName());
        // Only these two flag bits are compared, so other flags on the restart intent don't
        // matter.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        assertTrue(main.isFinishing());
        FitnessActivity restarted = Robolectric.buildActivity(FitnessActivity.class, restart).setup().get();
        // The activity rebuilt from the restart intent takes its locale from the stored language,
        // giving Spanish resources.
        assertEquals("es", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /** The luminance of a screen's background colour (android:colorBackground of its theme). */
    private static float background(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true);
        // luminance runs from 0 for black to 1 for white; the theme test treats above 0.8 as light
        // and below 0.2 as dark.
        return Color.luminance(value.data);
    }

    @Test
    public void themeChoiceSetsNightModeAndDarkensOrLightensTheScreens() {
        // Light keeps the screens light; Dark (which recreates the screens) darkens them.
        SettingFragment settings = openSettings();
        choose(settings, "THEME", 0);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // A newly built activity applies the default night mode just set.
        assertTrue(background(Robolectric.buildActivity(FitnessActivity.class).setup().get()) > 0.8f);
        choose(settings, "THEME", 1);
        // Entry 1 stores the value "dark" and sets MODE_NIGHT_YES.
        assertEquals("dark", prefs.getString("THEME", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(background(Robolectric.buildActivity(FitnessActivity.class).setup().get()) < 0.2f);
    }

    @Test
    public void voiceItemsOpenSystemScreens() {
        SettingFragment settings = openSettings();
        tap(settings, "TTS_ENGINE");
        assertEquals("com.android.settings.TTS_SETTINGS", nextStarted().getAction());
        tap(settings, "TTS_INSTALL_VOICE");
        Intent install = nextStarted();
        assertEquals("android.speech.tts.engine.INSTALL_TTS_DATA", install.getAction());
        // The voice install request goes to the Google speech engine's package only.
        assertEquals("com.google.android.tts", install.getPackage());
    }

    @Test
    public void feedbackWritesMail() {
        tap(openSettings(), "ST_FEEDBACK");
        // The started intent carries the mail intent in its EXTRA_INTENT extra.
        Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("[Feedback] Taekwondo Daily", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void shareSendsStoreLink() {
        tap(openSettings(), "ST_SHARE");
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is exactly the store page of this app's package.
        assertEquals("https://play.google.com/store/apps/details?id=com.talnotec.taekwondo",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void privacyPolicyShowsBundledPage() throws Exception {
        tap(openSettings(), "PRIVACY_POLICY");
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, nextStarted()).setup().get();
        assertEquals("file:///android_asset/private_policy.html", shadowOf(policy.webView).getLastLoadedUrl());
        // read() returns the first byte, or -1 for an empty file, so a positive value shows the
        // bundled page exists and has content.
        assertTrue(context.getAssets().open("private_policy.html").read() > 0);
    }

    @Test
    public void otherAppsListOpensStorePage() {
        tap(openSettings(), "RECOMMEND_APP");
        RecommendActivity other = Robolectric.buildActivity(RecommendActivity.class, nextStarted()).setup().get();
        idle();
        // This app's own entry is left out
        assertEquals(2, other.adapter.getItemCount());
        // Entries keep their stored order, with the karate app first once this app is removed.
        assertEquals("com.talnotec.karate", other.adapter.listApp.get(0).getAppId());
        RecyclerView list = other.findViewById(R.id.rv_recommend);
        // Clicking a row starts the store app's page for that entry's id.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent store = shadowOf(other).getNextStartedActivity();
        assertEquals("market://details?id=com.talnotec.karate", store.getDataString());
    }

    /** Opens the rating prompt and touches its bar on the given star (1 to 5). */
    private RatingDialogFragment rate(int star) {
        tap(openSettings(), "ST_RATE");
        RatingDialogFragment dialog = shown(main.getSupportFragmentManager(), "rate");
        CustomRatingBar bar = dialog.binding.ratingBar;
        // The centre of the given star, with five stars splitting the bar's width evenly: a
        // 500-pixel bar and star 2 give 500 × 1.5 / 5 = 150.
        float x = bar.getWidth() * (star - 0.5f) / 5;
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN is dispatched, and ratingValue shows the star under x was taken
        // from it.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        // The second button submits the rating and dismisses the prompt.
        dialog.binding.secondButton.performClick();
        idle();
        return dialog;
    }

    @Test
    public void fiveStarsMarkRatedAndOpenStore() {
        RatingDialogFragment dialog = rate(5);
        assertEquals(5, dialog.ratingValue);
        assertTrue(prefs.getBoolean("IS_RATED", false));
        assertEquals("market://details?id=com.talnotec.taekwondo", nextStarted().getDataString());
        // isAdded false shows the prompt has been dismissed.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void fewerStarsAskFeedbackWhoseSubmitLogsIt() {
        RatingDialogFragment dialog = rate(2);
        assertEquals(2, dialog.ratingValue);
        // Below five stars nothing is marked rated and no store page opens; the feedback dialog
        // takes over.
        assertFalse(prefs.getBoolean("IS_RATED", false));
        assertNull(nextStarted());
        FeedbackDialogFragment feedback = shown(main.getSupportFragmentManager(), "rating");
        ((RatingBar) feedback.binding.third).setRating(3);
        ((EditText) feedback.binding.second).setText("More kicks");
        // The first button submits the feedback.
        feedback.binding.first.performClick();
        idle();
        // Firebase Analytics writes its events to the log under this tag; the event must carry
        // both the new rating and the typed text.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log ->
                log.msg.startsWith("click_submit_scr_rating_feedback") && log.msg.contains("RATE=3")
                        && log.msg.contains("Feedback=More kicks")));
        assertFalse(feedback.isAdded());
    }

    private static Set<String> granted() throws InterruptedException {
        // runBlocking runs the suspend permission query to completion on this thread, passing it
        // the continuation the lambda receives.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                HealthConnectClient.getOrCreate(RuntimeEnvironment.getApplication())
                        .getPermissionController().getGrantedPermissions(continuation));
    }

    @Test
    public void healthConnectSwitchGrantsAndRevokes() throws Exception {
        SettingFragment settings = openSettings();
        SwitchPreference sync = settings.findPreference("SYNC_FIT");
        tap(settings, "SYNC_FIT");
        // The row's tap opens the dialog; only the dialog's switch turns the sync on
        assertFalse(sync.isChecked());
        HealthConnectDialog dialog = shown(main.getSupportFragmentManager(), "health_connect");
        Switch health = dialog.binding.getHealthSwitch();
        // The switch's listener does the work; idling lets the permission grant and the preference
        // write finish.
        health.setChecked(true);
        idle();
        assertTrue(prefs.getBoolean("SYNC_FIT", false));
        assertTrue(sync.isChecked());
        // Turning sync on grants Health Connect write access to exercise sessions.
        assertTrue(granted().contains("android.permission.health.WRITE_EXERCISE"));
        health.setChecked(false);
        idle();
        assertFalse(prefs.getBoolean("SYNC_FIT", true));
        assertFalse(sync.isChecked());
        // Turning it off revokes every granted permission, not only the exercise one.
        assertTrue(granted().isEmpty());
    }

    private static void addHistory(String name) throws Exception {
        HistoryItem item = new HistoryItem();
        item.setName(name);
        // Room refuses database work on the main thread by default, so the insert runs on its own
        // thread and join waits for it.
        Thread insert = new Thread(() -> HistoryDatabase.getDatabase(RuntimeEnvironment.getApplication())
                .historyDao().insertHistory(item));
        insert.start();
        insert.join();
    }

    /** The backed-up tree of the signed-in user under child. */
    private static Map<?, ?> backup(String child) {
        DataSnapshot snapshot = FirebaseDatabase.getInstance().getReference()
                .child(FirebaseAuth.getInstance().getCurrentUser().getUid()).child(child).get().getResult();
        // The cast holds because a stored tree comes back as a map; the value is null when nothing
        // is stored there.
        return (Map<?, ?>) snapshot.getValue();
    }

    /** The backed-up history once it holds count items (Room answers on its own thread), or as it is after 3 s. */
    private static int backedUpHistory(int count) throws InterruptedException {
        // Up to 150 rounds of 20 ms, which is the 3 s cap, re-reading the stored history until it
        // holds count entries.
        for (int i = 0; i < 150 && (backup("history") == null || backup("history").size() != count); i++) {
            idle();
            Thread.sleep(20);
        }
        idle();
        // No stored history counts as 0.
        return backup("history") == null ? 0 : backup("history").size();
    }

    @Test
    public void backupSignsInBacksUpEachItemOnceAndSignsOut() throws Exception {
        // These become the backup trees checked below: PLAN_PROGRESS_1 = 3 is stored as {"1": 3}
        // under programs, IS_DONE_DIET2 as {"2": true} under diet, and PLAN_PROGRESS_2001 is not
        // among the programs.
        prefs.edit().putInt("PLAN_PROGRESS_1", 3).putInt("PLAN_PROGRESS_2001", 1)
                .putBoolean("IS_DONE_DIET2", true).commit();
        addHistory("Day 1");
        SettingFragment settings = openSettings();
        // Signed out: the row asks for a sign-in
        tap(settings, "BACK_UP");
        // The sign-in dialog opened by the row's tap; its view holds the email and password fields
        // and the login button.
        View login = ((DialogFragment) shown(settings.getParentFragmentManager(), "log_in")).requireView();
        ((EditText) login.findViewById(R.id.edt_login_email)).setText("kim@mail.example");
        ((EditText) login.findViewById(R.id.edt_login_password)).setText("secret");
        login.findViewById(R.id.btn_login).performClick();
        idle();
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        // After sign-in the row shows the account's name, and BACKUP_TIME is still unset: signing
        // in alone backs up nothing.
        assertEquals("kim", settings.findPreference("BACK_UP").getTitle().toString());
        assertEquals(0L, prefs.getLong("BACKUP_TIME", 0L));

        tap(settings, "BACK_UP");
        assertTrue(prefs.getLong("BACKUP_TIME", 0L) > 0);
        // A backup stamps BACKUP_TIME and shows it in the row's summary.
        assertTrue(settings.findPreference("BACK_UP").getSummary().toString().startsWith("Last backup: "));
        assertEquals(Map.of("1", 3), backup("programs"));
        assertEquals(Map.of("2", true), backup("diet"));
        assertEquals(1, backedUpHistory(1));
        // A new workout: the history is backed up again, each row once
        addHistory("Day 2");
        // Waiting for 3 entries runs the full 3 s and still finds 2, proving the first row was not
        // stored twice.
        assertEquals(2, backedUpHistory(3));

        // The widget of the row signs out, once the user confirms
        row(settings, "BACK_UP").findViewById(android.R.id.checkbox).performClick();
        idle();
        DialogFragment logout = shown(settings.getParentFragmentManager(), "logout");
        ((AlertDialog) logout.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Signing out puts the row's title back to the sign-in prompt.
        assertEquals(context.getString(R.string.sync_signin_title), settings.findPreference("BACK_UP").getTitle());
    }
}
