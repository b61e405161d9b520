// Kept out of the build: the default case of app.ui.WorkoutDismissListener, moved here unchanged.
// It serves FirebaseUI's RecoverPasswordActivity (library internals under project names, not in
// this tree), and no app code creates a WorkoutDismissListener of that type.
package app.ui;

import android.content.Intent;
import authui.AuthHelperActivity;
import com.firebase.ui.auth.ui.email.RecoverPasswordActivity;

final class WorkoutDismissListener {
    public final void onDismiss(android.content.DialogInterface dialogInterface) {
        CompatActivity activity = this.target;
        switch (this.type) {
            default:
                int i2 = RecoverPasswordActivity.a0;
                AuthHelperActivity recoverPasswordActivity = (RecoverPasswordActivity) activity;
                recoverPasswordActivity.getClass();
                // -1 equals Activity.RESULT_OK. The empty Intent carries no extras.
                recoverPasswordActivity.finishWithResult(-1, new Intent());
                return;
        }
    }
}
