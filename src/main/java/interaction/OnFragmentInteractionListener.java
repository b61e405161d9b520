package interaction;

/**
 * Marks the activity that may host the settings screen (the main screen): SettingFragment attaches
 * only to such a host, whose fragment manager its dialogs use.
 */
public interface OnFragmentInteractionListener {
}
