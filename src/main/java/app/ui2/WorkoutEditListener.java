package app.ui2;

/** A screen that takes the set edited in TimerPickerDialogFragment. */
public interface WorkoutEditListener {
}
