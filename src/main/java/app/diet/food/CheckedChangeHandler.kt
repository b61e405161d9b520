/*
 * Reacts to a compound button toggling by casting the held listener object to the screen that type
 * names, then updating that screen. Type 0 swaps which of two content groups on AddFoodActivity is
 * visible. Type 1 drives a HealthConnectDialog's switches and reaches its FitnessActivity through
 * the dialog's listener. It queries the Health Connect SDK status, then requests or revokes
 * access. Each branch casts without checking, so the listener must match the type, and any type
 * value other than 0, 1 or 2 does nothing.
 */
package app.diet.food

import android.view.View
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.Toast
import androidx.health.connect.client.HealthConnectClient
import androidx.lifecycle.lifecycleScope
import app.health.HealthConnectDialog
import app.health.UpdateHealthDialog
import com.talnotec.taekwondo.activity.ui.food.AddFoodActivity
import com.talnotec.taekwondo.activity.ui.main.FitnessActivity
import com.talnotec.taekwondo.utils.UserPreferences
import kotlinx.coroutines.launch

// Shared listener; type selects how the target object handles the change.
class CheckedChangeHandler(val listener: Any , val type: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (type) {
            0 -> {
                val activity = listener as AddFoodActivity
                // Exactly one of the two groups is shown at a time. GONE rather than INVISIBLE
                // means the hidden group takes no layout space.
                if (isChecked) {
                    activity.binding.checkedContent.visibility = View.VISIBLE
                    activity.binding.uncheckedContent.visibility = View.GONE
                } else {
                    activity.binding.uncheckedContent.visibility = View.VISIBLE
                    activity.binding.checkedContent.visibility = View.GONE
                }
            }
            1 -> {
                val dialog = listener as HealthConnectDialog
                if (isChecked) {
                    (dialog.binding.otherSwitch as Switch).isChecked = false
                    val callback = dialog.listener
                    // With no listener on the dialog, only the other switch changes, and no SDK
                    // check or preference work happens.
                    if (callback != null) {
                        val activity = callback as FitnessActivity
                        try {
                            // The package name passed is the Health Connect provider's. The
                            // returned status decides which of the three branches below runs.
                            val status = HealthConnectClient.getSdkStatus(activity, "com.google.android.apps.healthdata")
                            // Loaded before branching, so every status path leaves the activity
                            // holding a preferences instance.
                            activity.preferences = UserPreferences.getInstance(activity)
                            // Status 1 only shows a toast. Status 2 calls dismiss on any dialog tagged
                            // health_connect and shows UpdateHealthDialog. Other statuses check
                            // permissions in lifecycleScope, which is cancelled with the activity.
                            if (status == 1) {
                                Toast.makeText(activity, activity.getString(2132017485), Toast.LENGTH_SHORT).show()
                            } else if (status == 2) {
                                Toast.makeText(activity, activity.getString(2132017867), Toast.LENGTH_SHORT).show()
                                // Looked up by tag so that whichever dialog the fragment manager
                                // currently shows is dismissed. A missing fragment is simply
                                // skipped.
                                val shownDialog = activity.supportFragmentManager.findFragmentByTag("health_connect") as HealthConnectDialog?
                                if (shownDialog != null) {
                                    shownDialog.dismiss()
                                }
                                UpdateHealthDialog().show(activity.supportFragmentManager, "update_health_dialog")
                            } else {
                                // Reached only when the status is neither 1 nor 2.
                                val client = HealthConnectClient.getOrCreate(activity)
                                activity.lifecycleScope.launch {
                                    activity.checkPermissionsAndRun(client)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    // The disabled state is saved first, whatever the listener or SDK state, so
                    // the preference stays off even if later steps throw.
                    dialog.myPreference.setHealthConnectEnabled(false)
                    val callback = dialog.listener
                    if (callback != null) {
                        val activity = callback as FitnessActivity
                        try {
                            Toast.makeText(activity, activity.getString(2132017517), Toast.LENGTH_SHORT).show()
                            // When the SDK reports status 1 there is nothing to revoke, so only a
                            // second toast appears and onHealthConnectDisabled is not called.
                            if (HealthConnectClient.getSdkStatus(activity, "com.google.android.apps.healthdata") == 1) {
                                Toast.makeText(activity, activity.getString(2132017485), Toast.LENGTH_SHORT).show()
                            } else {
                                val client = HealthConnectClient.getOrCreate(activity)
                                activity.lifecycleScope.launch {
                                    // Revocation runs in the coroutine, so onHealthConnectDisabled
                                    // below can run before revocation is known to have finished.
                                    client.permissionController.revokeAllPermissions()
                                }
                                activity.onHealthConnectDisabled()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            2-> {
                // Only the button id is read.
                val view = buttonView
                val id = view.id
            }
        }
    }
}
