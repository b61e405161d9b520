/*
 * Looks up the custom workout list and the banner ad view in the inflated layout and stores them
 * on the activity; ButterKnife throws IllegalStateException naming the quoted field if an id is
 * missing or the view is not the expected class.
 */
package com.talnotec.taekwondo.activity.ui.workout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.talnotec.taekwondo.R;

import butterknife.internal.Utils;

public class CustomMyWorkoutActivity_ViewBinding implements Unbinder {
    public CustomMyWorkoutActivity_ViewBinding(CustomMyWorkoutActivity target, View source) {
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rc_custom_workout, "field 'mRecyclerView'"), R.id.rc_custom_workout, "field 'mRecyclerView'", RecyclerView.class);
        target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    }

    @Override
    public void unbind() {
    }
}
