package com.talnotec.taekwondo.activity.ui.language;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talnotec.taekwondo.FitnessApplication;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.databinding.ActivityLanguageFirstOpenBinding;
import com.talnotec.taekwondo.model.TitledCount;
import com.talnotec.taekwondo.utils.UserPreferences;

import java.util.ArrayList;

import app.adapter.LanguageAdapter;
import app.ui.callbacks.ClickHandler;
import app.ui.callbacks.LiveDataObserver;

/**
 * First open: the user picks the app's language. Picking a row shows the done button
 * (PositionClickListener mode 0); done is ClickHandler kind 5, which stores the choice and opens
 * onboarding. The native ad preloaded by the splash shows below (LiveDataObserver kind 9).
 */
public class LanguageFirstOpenActivity extends AppCompatActivity {
    public RecyclerView rcLanguage;
    public FrameLayout layoutAdNative;
    public ShimmerFrameLayout shimmerFrameLayout;
    public ActivityLanguageFirstOpenBinding binding;
    public UserPreferences prefs;
    public LanguageAdapter languageSelector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_first_open);
        ButterKnife.bind(this);
        binding = new ActivityLanguageFirstOpenBinding(findViewById(android.R.id.content));
        prefs = UserPreferences.getInstance(this);
        languageSelector = new LanguageAdapter(this, languages());
        rcLanguage.setLayoutManager(new LinearLayoutManager(this));
        rcLanguage.setAdapter(languageSelector);
        FitnessApplication.getInstance(this).nativeAdStore.nativeLanguageAd.observe(this, new LiveDataObserver(this, 9));
    }

    /** The languages the app offers: flag, the code that ST_LANGUAGE keeps, and the name shown. */
    private static ArrayList<TitledCount> languages() {
        ArrayList<TitledCount> languages = new ArrayList<>();
        languages.add(new TitledCount(R.drawable.ic_flag_en, "en_US", "English"));
        languages.add(new TitledCount(R.drawable.ic_flag_es, "es_ES", "Español"));
        languages.add(new TitledCount(R.drawable.ic_flag_fr, "fr_FR", "Français"));
        languages.add(new TitledCount(R.drawable.ic_flag_ko, "ko_KR", "한국어"));
        return languages;
    }

    public void finishLanguage() {
        new ClickHandler(this, 5).onClick(binding.doneButton);
    }
}
