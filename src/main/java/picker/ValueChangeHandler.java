/*
 * Listens to a NumberPicker and copies each newly picked value into the owner's action.weight, but
 * only for a handler built with kind 1.
 */
package picker;

import android.widget.NumberPicker;

import app.ui2.TimerPickerDialogFragment;

/** Picker listener; kind 1 keeps TimerPickerDialogFragment's set at the picked seconds or repetitions. */
public final class ValueChangeHandler implements NumberPicker.OnValueChangeListener {
    public final Object owner;
    public final int kind;

    public ValueChangeHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        // Any other kind ignores the change; with kind 1 the owner must be a
        // TimerPickerDialogFragment or the cast throws.
        if (kind == 1) {
            ((TimerPickerDialogFragment) owner).action.weight = newValue;
        }
    }
}
