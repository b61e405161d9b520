/*
 * Binds the workout list and banner ad to MyWorkoutActivity and makes the add button call
 * showAlertAdd through a debounced listener; unbind later detaches that listener.
 */
package com.talnotec.taekwondo.activity.ui.workout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.talnotec.taekwondo.R;

import butterknife.internal.Utils;

public class MyWorkoutActivity_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can still reach the add button after construction.
     */
    public View mAddView;

    public MyWorkoutActivity_ViewBinding(MyWorkoutActivity target, View source) {
        target.mRcWorkout = Utils.castView(Utils.findRequiredView(source, R.id.rc_my_workout, "field 'mRcWorkout'"), R.id.rc_my_workout, "field 'mRcWorkout'", RecyclerView.class);
        target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
        View findRequiredView = Utils.findRequiredView(source, R.id.fb_add, "method 'showAlertAdd'");
        this.mAddView = findRequiredView;
        findRequiredView.setOnClickListener(new MyWorkoutAddListener(target));
    }

    @Override
    public void unbind() {
        // Removing the listener drops the view's reference to the activity.
        mAddView.setOnClickListener(null);
        // Clearing the field means this binding no longer holds the view.
        mAddView = null;
    }
}
