/*
 * Relays each check change of the switch to DoneActivity.onCheckedChanged, passing the same button
 * and its new state; unlike the click listeners it is not debounced, so every toggle is delivered.
 */
package com.talnotec.taekwondo.activity.ui.workout;

import android.widget.CompoundButton;

public final class DoneSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final DoneActivity activity;

    public DoneSwitchListener(DoneActivity doneActivity) {
        this.activity = doneActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.activity.onCheckedChanged(compoundButton, isChecked);
    }
}
