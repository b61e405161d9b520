/*
 * Finishes DoneActivity when an ad is closed; both switch branches call finish, so kind does not
 * change the outcome.
 */
package app.ui;

import app.iter.NativeAdLoader;

import com.talnotec.taekwondo.activity.ui.workout.DoneActivity;

public final class FinishActivityTask extends NativeAdLoader {
    public final DoneActivity activity;
    public final int kind;

    public FinishActivityTask(DoneActivity doneActivity, int kind) {
        super(11);
        this.kind = kind;
        this.activity = doneActivity;
    }

    @Override
    public final void onAdClosed() {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
