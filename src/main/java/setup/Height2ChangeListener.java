package setup;

import android.widget.NumberPicker;

import com.talnotec.taekwondo.activity.ui.firstsetup.content.UserInfoSetupFragment;

/** Keeps the inches over the feet picked on the setup's measurement page in the shared view model. */
public final class Height2ChangeListener implements NumberPicker.OnValueChangeListener {
    public final UserInfoSetupFragment fragment;

    public Height2ChangeListener(UserInfoSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        fragment.viewModel.height2 = newVal;
    }
}
