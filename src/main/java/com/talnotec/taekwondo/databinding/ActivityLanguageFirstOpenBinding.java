package com.talnotec.taekwondo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talnotec.taekwondo.R;

/** The views of activity_language_first_open that the language screen's helpers reach. */
public final class ActivityLanguageFirstOpenBinding {
    /** Hidden until a language is picked. */
    public final ImageView doneButton;
    /** The native ad slot. */
    public final FrameLayout adContainer;

    public ActivityLanguageFirstOpenBinding(View root) {
        doneButton = root.findViewById(R.id.imgDone);
        adContainer = root.findViewById(R.id.layoutAdNative);
    }
}
