/*
 * Runs when the create-workout dialog is shown and replaces its positive button's click handler
 * with a CreateCustomWorkoutListener built from the same inputs.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.talnotec.taekwondo.activity.ui.workout.MyWorkoutActivity;

import androidx.appcompat.app.AlertDialog;

public final class WorkoutDialogShowListener implements DialogInterface.OnShowListener {
    public final EditText nameInput;
    public final MyWorkoutActivity activity;
    public final AlertDialog alertDialog;
    public final NumberPicker daysPicker;

    public WorkoutDialogShowListener(EditText nameInput, NumberPicker daysPicker, MyWorkoutActivity activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.alertDialog = alertDialog;
        this.daysPicker = daysPicker;
        this.nameInput = nameInput;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        MyWorkoutActivity activity = this.activity;
        // getButton returns the button only after the dialog is shown, so it is wired here. A
        // listener set directly on the button replaces the dialog's own dismiss-on-click handling,
        // so CreateCustomWorkoutListener decides when the dialog closes.
        this.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new CreateCustomWorkoutListener(nameInput, daysPicker, activity, alertDialog));
    }
}
