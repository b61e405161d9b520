package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.firebase.auth.FirebaseAuth
import com.talnotec.taekwondo.R
import com.talnotec.taekwondo.activity.ui.settings.SettingFragment

/** Asks before signing out of the backup; once signed out, the settings screen offers sign-in again. */
class LogoutDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.sign_out_message)
            .setPositiveButton(R.string.sign_out) { _, _ ->
                FirebaseAuth.getInstance().signOut()
                // The settings screen that opened this dialog shares its fragment manager
                parentFragmentManager.fragments.filterIsInstance<SettingFragment>()
                    .forEach { it.updateBackupStatus(null) }
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
}
