package app.ui;

// The FirebaseUI role of app.ui.DeleteWorkoutListener (any kind but 0: the email-link screen's
// dialog answer, library code under project names), moved here unchanged: no app code creates it
// and FirebaseUI is not in the build.

import com.firebase.ui.auth.ui.email.EmailLinkCatcherActivity;

public final class DeleteWorkoutListener {

    public final void onClick(DialogInterface dialogInterface, int i) {
        int id = this.workoutId;
        switch (this.kind) {
            default: {
                ((EmailLinkCatcherActivity) this.target).B(id, null);
                return;
            }
        }
    }
}
