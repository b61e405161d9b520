/*
 * Keeps the fragment's selectedDays bitmask in step with a multi-choice day dialog, where item i
 * maps to bit i.
 */
package app.workout.listeners;

import android.content.DialogInterface;

import com.talnotec.taekwondo.fragment.ReminderFragment;

public final class ReminderDayListener implements DialogInterface.OnMultiChoiceClickListener {

    public final ReminderFragment fragment;

    public ReminderDayListener(ReminderFragment reminderFragment) {
        fragment = reminderFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i, boolean isChecked) {
        if (isChecked) {
            // Example: selectedDays 0b0001 with item 2 checked becomes 0b0101; unchecking item 2
            // clears only that bit again.
            fragment.selectedDays = (1 << i) | fragment.selectedDays;
        } else {
            fragment.selectedDays = (~(1 << i)) & fragment.selectedDays;
        }
    }
}
