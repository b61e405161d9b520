package com.talnotec.taekwondo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.customui.CustomViewPager;

/** The views of activity_user_first_setup that the setup wizard's helpers reach. */
public final class ActivityUserFirstSetupBinding {
    /** "Step n/5". */
    public final TextView stepText;
    /** The five setup pages. */
    public final CustomViewPager pager;
    /** The native ad slot. */
    public final FrameLayout adContainer;

    public ActivityUserFirstSetupBinding(View root) {
        stepText = root.findViewById(R.id.tvStepUserSetup);
        pager = root.findViewById(R.id.vpUserSetup);
        adContainer = root.findViewById(R.id.layoutAdNative);
    }
}
