package com.talnotec.taekwondo.activity.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talnotec.taekwondo.R

/**
 * The main screen: hosts the navigation graph's screens under a bottom navigation bar.
 */
class FitnessActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        NavigationUI.setupWithNavController(findViewById<BottomNavigationView>(R.id.nav_view)!!, host.navController)
    }

    // settings: Health Connect sync, turned on and off from the settings screen's dialog
    // (app.health.HealthConnectDialog through app.diet.food.CheckedChangeHandler kind 1)

    /** The user's settings; CheckedChangeHandler sets it before it turns Health Connect on. */
    var preferences: com.talnotec.taekwondo.utils.UserPreferences? = null

    private val healthPermissions = setOf(
        "android.permission.health.WRITE_EXERCISE",
        "android.permission.health.WRITE_ACTIVE_CALORIES_BURNED"
    )

    private val healthPermissionRequest = registerForActivityResult(
        androidx.health.connect.client.PermissionController.createRequestPermissionResultContract()
    ) { granted -> onHealthPermissions(granted.containsAll(healthPermissions)) }

    /** Turns the sync on once the workout permissions are granted, asking for them when they are not. */
    suspend fun checkPermissionsAndRun(client: androidx.health.connect.client.HealthConnectClient) {
        if (client.permissionController.getGrantedPermissions().containsAll(healthPermissions)) {
            onHealthPermissions(true)
        } else {
            healthPermissionRequest.launch(healthPermissions)
        }
    }

    /** Health Connect was turned off: the settings screen's switch shows it. */
    fun onHealthConnectDisabled() {
        showHealthConnectSetting(false)
    }

    private fun onHealthPermissions(granted: Boolean) {
        (preferences ?: com.talnotec.taekwondo.utils.UserPreferences.getInstance(this)).setHealthConnectEnabled(granted)
        showHealthConnectSetting(granted)
        if (!granted) {
            android.widget.Toast.makeText(this, R.string.hc_permission_denied, android.widget.Toast.LENGTH_SHORT).show()
            (supportFragmentManager.findFragmentByTag("health_connect") as? androidx.fragment.app.DialogFragment)?.dismiss()
        }
    }

    /** Sets the SYNC_FIT switch of the settings screen when it is the screen shown. */
    private fun showHealthConnectSetting(enabled: Boolean) {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) ?: return
        for (fragment in host.childFragmentManager.fragments) {
            (fragment as? androidx.preference.PreferenceFragmentCompat)
                ?.findPreference<androidx.preference.SwitchPreference>("SYNC_FIT")?.isChecked = enabled
        }
    }
}
