package listener;

import android.view.View;

/** A click on the week view opens the history. */
public final class WeekViewClickListener implements View.OnClickListener {
    public final GoalCallbacks callbacks;

    public WeekViewClickListener(GoalCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onClick(View view) {
        callbacks.goHistory();
    }
}
