/*
 * Handles a dialog button press for ProgramActivity, choosing one of five fixed reactions by the
 * action code given at construction. The pressed button index is not read, so whichever button
 * this listener is attached to runs the same branch. Each branch works directly on the activity's
 * public fields: its repository, config, menu item, binding and flags.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.Toast;

import com.talnotec.taekwondo.activity.ui.workout.ProgramActivity;
import com.talnotec.taekwondo.model.ProgramObject;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Branch selector: 0, 1, 2 and 3 each pick a reaction, and any other value only finishes the
     * activity.
     */
    public final int action;
    public final ProgramActivity activity;

    public DialogClickListener(ProgramActivity programActivity, int action) {
        this.action = action;
        this.activity = programActivity;
    }

    @Override  // android.content.DialogInterface$OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ProgramActivity programActivity = this.activity;
        switch(this.action) {
            case 0:
                programActivity.favoriteMenuItem.setTitle(programActivity.getString(2132017650));
                programActivity.viewModel.repository.deleteProgram(programActivity.program);
                Toast.makeText(programActivity, "Leaved this program!!!", Toast.LENGTH_SHORT).show();
                programActivity.needsConfirm = false;
                ((Button)programActivity.binding.startButton).setText(programActivity.getString(2132017650));
                return;
            case 1:
                programActivity.config.setPlanProgress(programActivity.program.id, 0);
                programActivity.viewModel.repository.deleteProgram(programActivity.program);
                return;
            case 2:
                // Progress is zeroed first and then bindPlan runs, so the plan is redrawn from the
                // reset value.
                programActivity.config.setPlanProgress(programActivity.program.id, 0);
                programActivity.bindPlan();
                return;
            case 3:
                programActivity.needsRefresh = true;
                programActivity.startActivity(new Intent("android.net.wifi.PICK_WIFI_NETWORK"));
                return;
            default:
                programActivity.finish();
        }
    }
}
