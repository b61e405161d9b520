package setup;

import android.widget.NumberPicker;

import com.talnotec.taekwondo.utils.UserPreferences;

/** Stores the age picked on the setup's age page as USER_AGE. */
public final class AgeChangeListener implements NumberPicker.OnValueChangeListener {
    public final UserPreferences prefs;

    public AgeChangeListener(UserPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        prefs.editor.putInt("USER_AGE", newVal).commit();
    }
}
