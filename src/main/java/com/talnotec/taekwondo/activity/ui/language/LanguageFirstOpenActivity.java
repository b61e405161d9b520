package com.talnotec.taekwondo.activity.ui.language;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talnotec.taekwondo.R;

/**
 * First open: the user picks the app's language.
 */
public class LanguageFirstOpenActivity extends AppCompatActivity {
    public RecyclerView rcLanguage;
    public FrameLayout layoutAdNative;
    public ShimmerFrameLayout shimmerFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_first_open);
        ButterKnife.bind(this);
    }

    public void finishLanguage() {
    }
}
