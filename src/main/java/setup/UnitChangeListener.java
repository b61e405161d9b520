package setup;

import android.widget.RadioGroup;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.ui.firstsetup.content.UserInfoSetupFragment;

/** Switches the setup's measurement page between metric (cm, kg) and imperial (ft and in, lb). */
public final class UnitChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final UserInfoSetupFragment fragment;

    public UnitChangeListener(UserInfoSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        fragment.isMetric = checkedId == R.id.rd_cm_kg;
        fragment.updateUnitFields();
    }
}
