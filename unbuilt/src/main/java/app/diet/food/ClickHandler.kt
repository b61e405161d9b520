package app.diet.food

// Actions 6 and else of app.diet.food.ClickHandler (FirebaseUI's sign-in screens: trouble signing
// in, welcome back), moved here unchanged: they serve only FirebaseUI internals that no app code
// creates.

import app.auth.EmailLinkFragment
import app.auth.TroubleSigningInFragment
import app.authbase.AuthActivityBase
import com.firebase.ui.auth.ui.email.EmailActivity
import com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt

class ClickHandler {
    override fun onClick(view: View) {
        when (action) {
            6 -> with(target as EmailLinkFragment) {
                val emailActivity: AuthActivityBase = listener as EmailActivity
                val trouble = TroubleSigningInFragment()
                trouble.setArguments(
                    Bundle().apply {
                        // The clicked address is passed to the next screen under "extra_email".
                        putString("extra_email", argument as String)
                    }
                )
                emailActivity.switchFragment(
                    trouble,
                    "TroubleSigningInFragment",
                    true,
                    true
                )
            }

            else -> (target as WelcomeBackIdpPrompt).U.k(
                target.C().b,
                target,
                argument as String
            )
        }
    }
}
