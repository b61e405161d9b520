/*
 * Inflates the login layout, checks both fields, then signs in with Firebase email and password
 * auth. On success it passes the signed-in user to each settings screen it finds among its sibling
 * fragments and closes; on failure it shows a short toast and stays open so the user can try
 * again.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.google.firebase.auth.FirebaseAuth
import com.talnotec.taekwondo.R
import com.talnotec.taekwondo.activity.ui.settings.SettingFragment

/**
 * Sign-in for the backup, shown by the settings screen while signed out. Once signed in, the
 * settings screen shows the account and the dialog closes.
 */
class LoginDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val email = view.findViewById<EditText>(R.id.edt_login_email)!!
        val password = view.findViewById<EditText>(R.id.edt_login_password)!!
        view.findViewById<Button>(R.id.btn_login)!!.setOnClickListener {
            // A blank email, such as spaces only, is rejected, but the password check below
            // rejects only zero length, so a password made of spaces is sent.
            if (email.text.isBlank()) {
                email.error = getString(R.string.error_field_required)
                return@setOnClickListener
            }
            if (password.text.isEmpty()) {
                password.error = getString(R.string.error_field_required)
                return@setOnClickListener
            }
            // Both fields are read at the moment of the tap; the success and failure listeners run
            // later, after this call has returned.
            FirebaseAuth.getInstance().signInWithEmailAndPassword(email.text.toString(), password.text.toString())
                .addOnSuccessListener { result ->
                    // The settings screen that opened this dialog shares its fragment manager
                    parentFragmentManager.fragments.filterIsInstance<SettingFragment>()
                        .forEach { it.updateBackupStatus(result.user) }
                    dismiss()
                }
                .addOnFailureListener {
                    Toast.makeText(requireContext(), R.string.sign_in_failed, Toast.LENGTH_SHORT).show()
                }
        }
    }
}
