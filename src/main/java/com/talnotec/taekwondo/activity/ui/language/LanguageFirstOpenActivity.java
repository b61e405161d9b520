package com.talnotec.taekwondo.activity.ui.language;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.databinding.ActivityLanguageFirstOpenBinding;
import com.talnotec.taekwondo.utils.UserPreferences;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_first_open);
        ButterKnife.bind(this);
        binding = new ActivityLanguageFirstOpenBinding(findViewById(android.R.id.content));
        prefs = UserPreferences.getInstance(this);
    }

    public void finishLanguage() {
    }
}
