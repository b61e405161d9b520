package setup;

import android.widget.NumberPicker;

import com.talnotec.taekwondo.activity.ui.firstsetup.content.UserInfoSetupFragment;

/** Keeps the weight in kg or lb picked on the setup's measurement page in the shared view model. */
public final class WeightChangeListener implements NumberPicker.OnValueChangeListener {
    public final UserInfoSetupFragment fragment;

    public WeightChangeListener(UserInfoSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        fragment.viewModel.weight = newVal;
    }
}
