/*
 * Maps the checked radio button to a level number and commits it to the preferences on every
 * change.
 */
package setup;

import android.widget.RadioGroup;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.ui.firstsetup.content.PushUpLevelSetupFragment;

/** Stores the level picked on the setup's level page as TKD_LEVEL: 1 beginner, 2 intermediate, 3 advanced. */
public final class PushUpLevelListener implements RadioGroup.OnCheckedChangeListener {
    public final PushUpLevelSetupFragment fragment;

    public PushUpLevelListener(PushUpLevelSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id yields 1, including the -1 that RadioGroup passes when the check is
        // cleared.
        int level = checkedId == R.id.rd_level_advanced ? 3 : checkedId == R.id.rd_level_intermediate ? 2 : 1;
        fragment.prefs.editor.putInt("TKD_LEVEL", level).commit();
    }
}
