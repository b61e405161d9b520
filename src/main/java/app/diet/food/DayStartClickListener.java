package app.diet.food;

import android.app.Dialog;
import android.view.View;

import com.talnotec.taekwondo.activity.ui.workout.ProgramActivity;

/** The start button of the program's day dialog: closes the dialog and opens that day. */
public final class DayStartClickListener implements View.OnClickListener {
    public final ProgramActivity activity;
    public final Dialog dialog;
    public final int day;

    public DayStartClickListener(ProgramActivity activity, Dialog dialog, int day) {
        this.activity = activity;
        this.dialog = dialog;
        this.day = day;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.openDay(day);
    }
}
