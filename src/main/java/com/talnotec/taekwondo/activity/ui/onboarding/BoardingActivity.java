/*
 * Runs the three onboarding pages and then hands off to the setup wizard. The screen's locale
 * comes from the stored language code before any view is built. The pager's adapter builds each
 * page from the same index in three parallel arrays, and the tab indicator follows the pager.
 * nextIntro and skip both end in the wizard, and this activity is finished on the way out.
 */
package com.talnotec.taekwondo.activity.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.taekwondo.FitnessApplication;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.taekwondo.activity.ui.onboarding.content.OnboardFragment;
import com.talnotec.taekwondo.customui.CustomViewPager;
import com.talnotec.taekwondo.databinding.ActivityBoardingBinding;
import com.talnotec.taekwondo.utils.UserPreferences;

import java.util.Locale;

import app.ui.callbacks.LiveDataObserver;
import locale.LocaleUtils;

/**
 * Onboarding after the language choice: three pages (image, title, text); next walks them, and
 * skip or next on the last page opens the setup wizard. The native ad preloaded by the splash
 * shows below (LiveDataObserver kind 10).
 */
public class BoardingActivity extends AppCompatActivity {
    /** Title, text and image (under assets/onboards) of each page. */
    private static final int[] TITLES = {R.string.onboard_title_1, R.string.onboard_title_2, R.string.onboard_title_3};
    /**
     * TEXTS and IMAGES must be as long as TITLES. getCount uses only TITLES.length, but getItem
     * reads all three arrays at the same position.
     */
    private static final int[] TEXTS = {R.string.onboard_text_1, R.string.onboard_text_2, R.string.onboard_text_3};
    private static final String[] IMAGES = {"onboard_1.png", "onboard_2.png", "onboard_3.png"};

    public CustomViewPager vpOnboard;
    public TabLayout pageIndicator;
    public FrameLayout layoutAdNative;
    public ShimmerFrameLayout shimmerFrameLayout;
    public TextView tvNext;
    public TextView tvSkip;
    public ActivityBoardingBinding binding;

    @Override
    protected void attachBaseContext(Context newBase) {
        // ST_LANGUAGE holds a code such as "es_ES"; its first two letters name the language.
        String lang = UserPreferences.getDefault(newBase).getString("ST_LANGUAGE", "");
        // Any value of two characters or fewer, including the empty default, falls back to the
        // device language. For example, "es_ES" gives "es", while "" gives
        // Locale.getDefault().getLanguage().
        super.attachBaseContext(LocaleUtils.wrap(newBase, lang.length() > 2 ? lang.substring(0, 2) : Locale.getDefault().getLanguage()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boarding);
        ButterKnife.bind(this);
        binding = new ActivityBoardingBinding(findViewById(android.R.id.content));
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed
        // state; the pages beside it stay started.
        vpOnboard.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                // Each page gets its title text, body text and image file name under param1,
                // param2 and param3.
                args.putString("param1", getString(TITLES[position]));
                args.putString("param2", getString(TEXTS[position]));
                args.putString("param3", IMAGES[position]);
                OnboardFragment page = new OnboardFragment();
                page.setArguments(args);
                return page;
            }
        });
        // The tabs take their count from the adapter, so there is one indicator per entry in
        // TITLES.
        pageIndicator.setupWithViewPager(vpOnboard);
        FitnessApplication.getInstance(this).nativeAdStore.nativeOnBoardAd.observe(this, new LiveDataObserver(this, 10));
    }

    public void nextIntro() {
        // With three pages, next from index 1 gives 2 and moves the pager. Next from index 2 gives
        // 3, which is not below 3, so the wizard opens.
        int next = vpOnboard.getCurrentItem() + 1;
        if (next < TITLES.length) {
            vpOnboard.setCurrentItem(next);
        } else {
            skip();
        }
    }

    public void skip() {
        // Finishing removes onboarding from the back stack, so Back from the wizard does not
        // return here.
        startActivity(new Intent(this, UserFirstSetupActivity.class));
        finish();
    }
}
