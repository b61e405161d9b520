package setup;

import android.widget.NumberPicker;

import com.talnotec.taekwondo.activity.ui.firstsetup.content.ReminderFirstSetupFragment;

/** Keeps the reminder hour picked on the setup's reminder page in the shared view model. */
public final class HourChangeListener implements NumberPicker.OnValueChangeListener {
    public final ReminderFirstSetupFragment fragment;

    public HourChangeListener(ReminderFirstSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        fragment.viewModel.hour = newVal;
    }
}
