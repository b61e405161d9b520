package com.talnotec.taekwondo.activity.ui.firstsetup;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.taekwondo.FitnessApplication;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.ui.firstsetup.content.GenderSetupFragment;
import com.talnotec.taekwondo.activity.ui.firstsetup.content.PushUpLevelSetupFragment;
import com.talnotec.taekwondo.activity.ui.firstsetup.content.ReminderFirstSetupFragment;
import com.talnotec.taekwondo.activity.ui.firstsetup.content.UserInfoSetupFragment;
import com.talnotec.taekwondo.activity.ui.firstsetup.content.UserYearOldFragment;
import com.talnotec.taekwondo.customui.CustomViewPager;
import com.talnotec.taekwondo.databinding.ActivityUserFirstSetupBinding;
import com.talnotec.taekwondo.model.PlanSummary;
import com.talnotec.taekwondo.receiver.AlarmReceiver;
import com.talnotec.taekwondo.utils.UserPreferences;

import java.util.Locale;

import ads.AdManager;
import app.ui.callbacks.ClickHandler;
import app.ui.callbacks.LiveDataObserver;
import app.ui.callbacks.NativeAdListener;
import data.DatabaseHelper;
import locale.LocaleUtils;
import model.FirstSetupViewModel;

/**
 * The setup wizard after onboarding, five pages: gender, age, height and weight, level, reminder
 * time. Next is ClickHandler kind 0 (it checks and stores the measurements on step 2); the last
 * step ends in finishSetup, which opens the main screen. A native ad loaded on each step shows
 * below (NativeAdListener kind 0, LiveDataObserver kind 0).
 */
public class UserFirstSetupActivity extends AppCompatActivity {
    public CustomViewPager vpUserSetup;
    public TabLayout pageIndicator;
    public FrameLayout layoutAdNative;
    public ShimmerFrameLayout shimmerFrameLayout;
    public AdView mBanner;
    public TextView tvStepUserSetup;
    public ActivityUserFirstSetupBinding binding;
    public UserPreferences prefs;
    /** What the pages pick; the pages get the same instance from this activity's ViewModelProvider. */
    public FirstSetupViewModel bodyMeasure;
    /** The page shown, 0 to 4. */
    public int step;

    @Override
    protected void attachBaseContext(Context newBase) {
        // ST_LANGUAGE holds a code such as "es_ES"; its first two letters name the language.
        String lang = UserPreferences.getDefault(newBase).getString("ST_LANGUAGE", "");
        super.attachBaseContext(LocaleUtils.wrap(newBase, lang.length() > 2 ? lang.substring(0, 2) : Locale.getDefault().getLanguage()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_first_setup);
        ButterKnife.bind(this);
        binding = new ActivityUserFirstSetupBinding(findViewById(android.R.id.content));
        prefs = UserPreferences.getInstance(this);
        bodyMeasure = new ViewModelProvider(this).get(FirstSetupViewModel.class);
        vpUserSetup.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return 5;
            }

            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new GenderSetupFragment();
                    case 1:
                        return new UserYearOldFragment();
                    case 2:
                        return new UserInfoSetupFragment();
                    case 3:
                        return new PushUpLevelSetupFragment();
                    default:
                        return new ReminderFirstSetupFragment();
                }
            }
        });
        pageIndicator.setupWithViewPager(vpUserSetup);
        tvStepUserSetup.setText(getString(R.string.step) + " " + (step + 1) + "/5");
        updateStepUi();
        FitnessApplication.getInstance(this).nativeAdStore.adLoader.observe(this, new LiveDataObserver(this, 0));
    }

    public void goNext() {
        new ClickHandler(this, 0).onClick(findViewById(R.id.btnNext));
    }

    /** The next button reads "Finish" on the last page. */
    public void updateStepUi() {
        ((Button) findViewById(R.id.btnNext)).setText(step == 4 ? R.string.finish : R.string.next);
    }

    /**
     * Keeps the reminder time of the last page as a daily reminder, then opens the main screen,
     * after the interstitial when one is loaded (NativeAdListener kind 1).
     */
    public void finishSetup() {
        PlanSummary reminder = new PlanSummary();
        reminder.calories = -1;
        reminder.title = String.format(Locale.US, "%02d:%02d", bodyMeasure.hour, bodyMeasure.minute);
        // Every day of the week, on.
        reminder.duration = 127;
        reminder.sets = 1;
        reminder.calories = DatabaseHelper.getInstance(this).insertReminder(reminder);
        AlarmReceiver.setAlarm(this, reminder);
        AdManager.getInstance().showInterstitial(this, new NativeAdListener(this, 1));
    }

    /** The notification permission asked for by the last step (request 101): setup ends whatever the answer. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            finishSetup();
        }
    }
}
