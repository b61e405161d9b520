package com.talnotec.taekwondo.activity.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import ads.AdManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talnotec.taekwondo.R
import com.talnotec.taekwondo.model.ProgramObject
import com.talnotec.taekwondo.utils.UserPreferences

/**
 * The main screen: hosts the navigation graph's screens under a bottom navigation bar. Home's
 * program cards open their program through it, after its interstitial when one is loaded.
 */
class FitnessActivity : AppCompatActivity(), interaction.OnFragmentInteractionListener, app.workout.listeners.Action {
    /** The program of the last Home card tapped. */
    var selectedProgram: ProgramObject? = null
    lateinit var myDB: UserPreferences
    /** The loaded interstitial, shown before a program opens; null when none is loaded. */
    var interstitialAd: InterstitialAd? = null
    /** What waits for the interstitial to close: 1 opens selectedProgram, 0 nothing. */
    var pendingAdAction = 0

    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** The screens show the stored language (ST_LANGUAGE, e.g. "en_US"), else the device's. */
    override fun attachBaseContext(newBase: android.content.Context) {
        val lang = UserPreferences.getDefault(newBase).getString("ST_LANGUAGE", "")!!
        super.attachBaseContext(locale.LocaleUtils.wrap(newBase, if (lang.length > 2) lang.substring(0, 2) else java.util.Locale.getDefault().language))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        myDB = UserPreferences(this)
        NavigationUI.setupWithNavController(findViewById<BottomNavigationView>(R.id.nav_view)!!, navController)
        loadInterstitialAd()
    }

    /** Opens selectedProgram: a plan (type 1) on its program screen, a workout (type 2) on its day preview. */
    fun openProgram() {
        val program = selectedProgram ?: return
        val args = Bundle()
        args.putParcelable("PLAN", program)
        when (program.type) {
            1 -> navController.navigate(R.id.program_activity, args)
            2 -> {
                args.putInt("DAY_NUMBER", 0)
                navController.navigate(R.id.preview_activity, args)
            }
        }
    }

    private fun loadInterstitialAd() {
        if (!myDB.shouldShowAds() || !myDB.isSplashShown() || !AdManager.getInstance().isEnabled("inter_home")) return
        InterstitialAd.load(this, getString(R.string.inter_ad_unit_id), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            onInterstitialClosed()
                        }

                        override fun onAdFailedToShowFullScreenContent(error: AdError) {
                            onInterstitialClosed()
                        }
                    })
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    interstitialAd = null
                }
            })
    }

    /** The weight or height changed in the weight dialog: the report shown refreshes. */
    override fun invoke() {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) ?: return
        for (fragment in host.childFragmentManager.fragments) {
            (fragment as? com.talnotec.taekwondo.fragment.BMIFragment)?.refresh()
        }
    }

    /** The interstitial is over: does what waited for it and loads the next one. */
    private fun onInterstitialClosed() {
        interstitialAd = null
        if (pendingAdAction == 1) openProgram()
        pendingAdAction = 0
        loadInterstitialAd()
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
