/*
 * Screen for choosing a weekly goal from 1 to 7 and which day starts the week: Monday, Saturday or
 * Sunday. onCreate reads both values from stored preferences into goalOfWeek and firstDayOfWeek,
 * fills the number picker and spinner, and gives each widget a change listener that holds this
 * activity. saveGoal logs both fields, writes them back under the same preference keys and closes
 * the screen with RESULT_OK. The screen's locale comes from a stored language setting applied in
 * attachBaseContext.
 */
package com.talnotec.taekwondo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.NumberPicker;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.taekwondo.R;

import com.talnotec.taekwondo.utils.UserPreferences;
import locale.LocaleUtils;

import listener.FirstDayItemSelectedListener;
import listener.GoalAdListener;
import listener.GoalValueChangeListener;

import com.google.android.gms.ads.AdRequest;
import ads.AdManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SetGoalActivity extends AppCompatActivity {

    public UserPreferences prefs;

    @BindView(R.id.npkWeekGoal)
    public NumberPicker npkWeekGoal;

    @BindView(R.id.spFirstDayOfWeek)
    public Spinner spFirstDayOfWeek;

    /**
     * This is a spinner position, not a Calendar constant: 0 is Monday, 1 is Saturday and 2 is
     * Sunday, matching the order of dayNames.
     */
    public int firstDayOfWeek = 0;
    public int goalOfWeek = 5;
    /**
     * Holds exactly three entries, filled in onCreate and used as the spinner's items.
     */
    public String[] dayNames = new String[3];

    @Override
    public final void attachBaseContext(Context newBase) {

        String lang = UserPreferences.getDefault(newBase).getString("ST_LANGUAGE", "");
        // Only a stored value longer than a bare language code is used; otherwise the device language applies
        if (!lang.isEmpty() && lang.length() > 2) {
            // For example, a stored value of five characters keeps only its first two, and those
            // two are passed to LocaleUtils.wrap.
            lang = lang.substring(0, 2);
        } else {
            lang = Locale.getDefault().getLanguage();
        }
        super.attachBaseContext(LocaleUtils.wrap(newBase, lang));
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            // Take the base context's configuration but keep the requested ui mode
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_goal);
        // Must run after setContentView so the binding can find npkWeekGoal, spFirstDayOfWeek and
        // the save button in the inflated layout.
        ButterKnife.bind(this);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("scr_set_goal", bundle);

        setTitle(getString(R.string.txt_week_goal));

        prefs = new UserPreferences(this);

        // The pattern EEEE gives the full weekday name in the device locale, so the spinner labels
        // follow the language in use.
        DateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.getDefault());

        // When nothing has been saved yet, both values fall back to the same defaults the fields
        // start with.
        goalOfWeek = prefs.storage.getInt("GOAL_OF_WEEK", 5);
        firstDayOfWeek = prefs.storage.getInt("FIRST_DAY_OF_WEEK", 0);

        npkWeekGoal.setMinValue(1);
        npkWeekGoal.setMaxValue(7);
        npkWeekGoal.setValue(goalOfWeek);
        // With wrapping off, scrolling stops at 1 and 7 instead of cycling round.
        npkWeekGoal.setWrapSelectorWheel(false);
        
        // Offered first days of the week: Monday, Saturday, Sunday
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // Setting DAY_OF_WEEK moves the date within the calendar's current week; only the
        // formatted weekday name is kept.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        dayNames[0] = dayFormat.format(calendar.getTime());
        
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        dayNames[1] = dayFormat.format(calendar.getTime());

        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        dayNames[2] = dayFormat.format(calendar.getTime());

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, dayNames);

        spFirstDayOfWeek.setAdapter(adapter);
        spFirstDayOfWeek.setOnItemSelectedListener(new FirstDayItemSelectedListener(this));
        // The stored index picks the matching name; with the defaults, index 0 shows the Monday
        // entry.
        spFirstDayOfWeek.setSelection(firstDayOfWeek);

        npkWeekGoal.setOnValueChangedListener(new GoalValueChangeListener(0, this));

        AdView mAdView = findViewById(R.id.adView);
        // The ad view starts hidden and is requested only when all three checks below pass;
        // otherwise no shown code makes it visible again.
        mAdView.setVisibility(View.GONE);

        if (prefs.shouldShowAds() && prefs.isNetworkAvailable() && AdManager.getInstance().isEnabled("banner")) {
            mAdView.loadAd(new AdRequest.Builder().build());
            mAdView.setAdListener(new GoalAdListener(mAdView));
        }
    }
    
    @OnClick(R.id.btn_save)
    public void saveGoal() {

            // Saves whatever the two fields hold at click time; the widgets themselves are not
            // read here.
            Bundle bundle = new Bundle();
            bundle.putInt("GoalOfWeek", goalOfWeek);
            bundle.putInt("FirstDayOf", firstDayOfWeek);

            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            firebaseAnalytics.logEvent("click_save_scr_set_goal", bundle);

            prefs.editor.putInt("GOAL_OF_WEEK", goalOfWeek);
            // Each commit writes synchronously, so both values are stored before the result is set
            // and the screen finishes.
            prefs.editor.commit();
            prefs.editor.putInt("FIRST_DAY_OF_WEEK", firstDayOfWeek);
            prefs.editor.commit();

            Intent intent = getIntent();
            // The launching intent is sent back as the result data, with RESULT set to false.
            intent.putExtra("RESULT", false);
            setResult(Activity.RESULT_OK, intent);
            finish();
    }
    @Override
    public final void onBackPressed() {
        // Only delegates to the default back handling.
        super.onBackPressed();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Only delegates to the superclass; no state of this screen changes on focus.
        super.onWindowFocusChanged(hasFocus);
    }

}
