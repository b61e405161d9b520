package setup;

import android.widget.NumberPicker;

import com.talnotec.taekwondo.activity.ui.firstsetup.content.UserInfoSetupFragment;

/** Keeps the height in cm or whole feet picked on the setup's measurement page in the shared view model. */
public final class Height1ChangeListener implements NumberPicker.OnValueChangeListener {
    public final UserInfoSetupFragment fragment;

    public Height1ChangeListener(UserInfoSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        fragment.viewModel.height1 = newVal;
    }
}
