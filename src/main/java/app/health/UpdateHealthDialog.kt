/*
 * Builds a dialog that offers the Health Connect update: its positive button opens the provider's
 * store page, and cancel only closes it.
 */
package app.health

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.talnotec.taekwondo.R

/** Shown when Health Connect needs an update: offers its store page. */
class UpdateHealthDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.hc_update)
            .setPositiveButton(R.string.update) { _, _ ->
                try {
                    // A market: address opens a store app directly; when no activity handles it,
                    // the catch opens the web store page instead.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$PROVIDER")))
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$PROVIDER")))
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .create()

    private companion object {
        // Provider package name, inserted as the id of both store addresses.
        const val PROVIDER = "com.google.android.apps.healthdata"
    }
}
