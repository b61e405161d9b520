package com.talnotec.taekwondo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.talnotec.taekwondo.R;

/** The views of activity_boarding that the onboarding screen's helpers reach. */
public final class ActivityBoardingBinding {
    /** The native ad slot. */
    public final FrameLayout adContainer;

    public ActivityBoardingBinding(View root) {
        adContainer = root.findViewById(R.id.layoutAdNative);
    }
}
