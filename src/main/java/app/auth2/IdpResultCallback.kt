/*
 * Sends the result of an asynchronous identity-provider step back to one of three screens, chosen
 * by kind: 0 for saving a credential, 1 for single sign-in, and any other value for the
 * welcome-back prompt. Each kind stores different objects in target and host, so the casts in
 * onSuccess and onFailure must match the constructor that was used. Kind 0 holds the activity in
 * host and an optional response in target. Kind 1 holds the activity in target and a provider id
 * String in host. Other kinds hold the prompt in target and a LinkingResponseHandler in host.
 */
package app.auth2

import auth.AuthProviders
import auth.AuthResponse
import auth.UserCancellationException

import base.BaseHelperActivity

import android.content.Intent

import com.firebase.ui.auth.ui.credentials.CredentialSaveActivity
import com.firebase.ui.auth.ui.idp.SingleSignInActivity
import com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt

import handler.LinkingResponseHandler

import observer.ResultObserver

/**
 * Result observer shared by the credential-save, single sign-in and welcome-back screens;
 * [kind] selects which screen the result is delivered to.
 */
public class IdpResultCallback : ResultObserver {

    /**
     * Fixed at construction. Any value other than 0 or 1 falls to the welcome-back branch in both
     * callbacks.
     */
    @JvmField
    public val kind: Int

    /**
     * Typed Any? because its meaning depends on kind. A type that doesn't match kind shows up as a
     * ClassCastException only when a result or failure arrives.
     */
    @JvmField
    public val target: Any?

    @JvmField
    public val host: Any?

    public constructor(
        target: BaseHelperActivity?,
        activity: BaseHelperActivity,
        host: Any?,
        kind: Int
    ) : super(activity) {
        this.kind = kind
        this.target = target
        this.host = host
    }

    /**
     * Always kind 0. The response to hand back is kept in target, and it may be null.
     */
    public constructor(activity: CredentialSaveActivity, response: AuthResponse?) : super(activity) {
        this.kind = 0
        this.host = activity
        this.target = response
    }

    override fun onFailure(e: Exception) {
        when (this.kind) {
            0 -> {
                // A failed save still finishes the screen with the same code as a successful one.
                // It carries the original response when there is one, and the exception itself is
                // not passed on.
                val activity = this.host as CredentialSaveActivity
                val response = this.target as AuthResponse?
                if (response != null) {
                    activity.finishWithResult(-1, response.toIntent())
                } else {
                    activity.finishWithResult(-1, null)
                }
                return
            }
            1 -> {
                // A user cancellation ends the screen with code 0 and the error wrapped as a
                // response under extra_idp_response. Any other error becomes a response passed to
                // startSignIn on the activity's X, the same path a non-finishing success takes.
                val cancelled = e is UserCancellationException
                val activity = this.target as SingleSignInActivity
                if (cancelled) {
                    activity.finishWithResult(
                        0,
                        Intent().putExtra("extra_idp_response", AuthResponse.fromException(e))
                    )

                    return
                }
                activity
                    .X.startSignIn(AuthResponse.fromException(e))

                return
            }
            else -> {
                (this.host as LinkingResponseHandler)
                    .startSignIn(AuthResponse.fromException(e))

                return
            }
        }
    }

    override fun onSuccess(result: Any?) {
        when (this.kind) {
            0 -> {
                val response = result as AuthResponse
                val intent = response.toIntent()
                (this.host as CredentialSaveActivity)
                    .finishWithResult(-1, intent)

                return
            }
            1 -> {
                val response = result as AuthResponse
                // Here host holds the provider id. A social provider marks sign-in handled and
                // still goes on to startSignIn below. Other providers finish directly only when
                // the response succeeded, and otherwise also reach startSignIn.
                val socialProvider = AuthProviders.SOCIAL_PROVIDERS.contains(this.host as String)
                val activity = this.target as SingleSignInActivity
                if (socialProvider) {
                    activity
                        .onSignInHandled()
                } else if (response.isSuccessful()) {
                    activity
                        .finishWithResult(if (response.isSuccessful()) -1 else 0, response.toIntent())

                    return
                }
                activity
                    .X.startSignIn(response)

                return
            }
            else -> {
                val response = result as AuthResponse
                val activity = this.target as WelcomeBackIdpPrompt
                activity
                    .onSignInHandled()
                // The prompt finishes directly only when the response's provider isn't social, the
                // response has no pending credential and the handler has no linking credential. In
                // every other case the response goes to the handler's startSignIn.
                val fromSignInMethod = AuthProviders.SOCIAL_PROVIDERS.contains(response.getProviderType())
                val handler = this.host as LinkingResponseHandler
                if (!fromSignInMethod && response.pendingCredential == null && handler.linkingCredential == null) {
                    activity
                        .finishWithResult(-1, response.toIntent())
                } else {
                    handler
                        .startSignIn(response)
                }

                return
            }
        }
    }
}
