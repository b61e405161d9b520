package setup;

import android.widget.NumberPicker;

import com.talnotec.taekwondo.activity.ui.firstsetup.content.ReminderFirstSetupFragment;

/** Keeps the reminder minute picked on the setup's reminder page in the shared view model. */
public final class MinuteChangeListener implements NumberPicker.OnValueChangeListener {
    public final ReminderFirstSetupFragment fragment;

    public MinuteChangeListener(ReminderFirstSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        fragment.viewModel.minute = newVal;
    }
}
