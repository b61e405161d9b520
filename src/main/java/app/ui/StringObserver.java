/*
 * Observer whose onChanged casts each value to String and reads WorkoutActivity.DEFAULT_MODE into
 * a local, changing no state.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.talnotec.taekwondo.activity.ui.workout.WorkoutActivity;

public final class StringObserver implements Observer {
    @Override
    public final void onChanged(Object o) {
        String s = (String) o;
        int i = WorkoutActivity.DEFAULT_MODE;
    }
}
