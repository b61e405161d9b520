package interaction;

import androidx.preference.PreferenceFragmentCompat;

/**
 * What a tap on the backup preference's own widget acts on: the settings screen, the signed-in
 * user it was made for (null when signed out) and its kind (0 at start, 1 after a sign-in change).
 */
public final class SettingAction {
    public final PreferenceFragmentCompat fragment;
    public final Object target;
    public final int kind;

    public SettingAction(PreferenceFragmentCompat fragment, Object target, int kind) {
        this.fragment = fragment;
        this.target = target;
        this.kind = kind;
    }
}
