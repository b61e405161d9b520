/*
 * Runs the settings screen. It inflates the preference XML and sends taps on most entries to
 * onPreferenceClick. A shared-preferences listener, registered only between onResume and onPause,
 * reacts to theme and language changes. Taps branch by preference key to email, share, rating,
 * text-to-speech and policy screens, a health-sync dialog, or a cloud backup. Backup state lives
 * in backupPrefs (last backup time) and backupPreference (the custom row); onCreatePreferences
 * sets both up, and onPreferenceClick, logout and updateBackupStatus later change them, so none of
 * these may run first. The host must implement OnFragmentInteractionListener, and several paths
 * also cast it to FitnessActivity.
 */
package com.talnotec.taekwondo.activity.ui.settings

import ads.AdManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.speech.tts.TextToSpeech
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.FirebaseDatabase
import com.talnotec.taekwondo.R
import com.talnotec.taekwondo.activity.PolicyActivity
import com.talnotec.taekwondo.activity.RecommendActivity
import com.talnotec.taekwondo.activity.ui.main.FitnessActivity
import com.talnotec.taekwondo.customui.CustomPreference
import com.talnotec.taekwondo.utils.HistoryDatabase
import com.talnotec.taekwondo.utils.UserPreferences
import config.AppConfig
import dialogs.LoginDialogFragment
import dialogs.LogoutDialogFragment
import app.ui2.RatingDialogFragment
import app.health.HealthConnectDialog
import interaction.OnFragmentInteractionListener
import interaction.SettingAction
import com.google.firebase.FirebaseApp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Acts both as the click listener for its own preferences and as the listener for their stored
 * values, so one instance handles every entry it registers.
 */
class SettingFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener,
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set in onAttach and cleared in onDetach; handlers reach it through ?.let, so their work is
     * skipped without error once the fragment is detached.
     */
    var interactionListener: OnFragmentInteractionListener? = null

    lateinit var backupPrefs: UserPreferences
    lateinit var backupPreference: CustomPreference
    /**
     * Formats backup times as day/month/year plus 24-hour time in the device locale; this one
     * instance builds every summary here.
     */
    val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())

    /**
     * Guards against a second backup: set on the first signed-in tap of BACK_UP and never reset in
     * this class, so later taps on the same fragment instance only show a toast.
     */
    var backupStarted = false
    /**
     * Each dialog is created once and reused; the isAdded checks stop a second tap from showing
     * the same instance again while it is up.
     */
    var loginDialog: LoginDialogFragment? = null
    var logoutDialog: LogoutDialogFragment? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast if the host cannot take interactions; later code also casts the listener to
        // FitnessActivity, which throws ClassCastException for any other implementing host.
        if (context is OnFragmentInteractionListener) {
            interactionListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        interactionListener = null
    }

    override fun onPause() {
        // Unregistered before super, so no change callback reaches the fragment while it is
        // paused; the matching registration in onResume comes after super.
        preferenceManager.sharedPreferences!!.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        preferenceManager.sharedPreferences!!.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Branches on the preference key, and every path returns false. AppConfig's pendingRefresh is
     * set by each branch except RECOMMEND_APP and BACK_UP, and by SYNC_FIT only on Android O and
     * above.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        val key = preference.key
        when (key) {
            "ST_FEEDBACK" -> {
                AppConfig.getInstance().pendingRefresh = true
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email
                // addresses; the subject is filled and the body left empty.
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                emailIntent.data = Uri.parse("mailto: support@mail.example")
                emailIntent.putExtra(
                    Intent.EXTRA_SUBJECT, "[Feedback] Taekwondo Daily"
                )
                emailIntent.putExtra(Intent.EXTRA_TEXT, "")
                startActivity(Intent.createChooser(emailIntent, "Send Email"))
            }

            "ST_RATE" -> {
                AppConfig.getInstance().pendingRefresh = true
                interactionListener?.let {
                    val dialog = RatingDialogFragment()
                    // Casts the host to FitnessActivity to reach its fragment manager; the dialog
                    // appears only while a listener is attached.
                    dialog.show((it as FitnessActivity).supportFragmentManager, "rate")
                }
            }

            "ST_SHARE" -> {
                AppConfig.getInstance().pendingRefresh = true
                try {
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.type = "text/plain"
                    sharingIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=" + requireActivity().packageName
                    )
                    startActivity(Intent.createChooser(sharingIntent, "Share via"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            "PRIVACY_POLICY" -> {
                AppConfig.getInstance().pendingRefresh = true
                startActivity(Intent(requireActivity(), PolicyActivity::class.java))
            }

            "TTS_ENGINE" -> {
                AppConfig.getInstance().pendingRefresh = true
                try {
                    val intent = Intent()
                    // Opens the system TTS settings screen by its raw action string; any failure
                    // to start it is caught and only printed.
                    intent.action = "com.android.settings.TTS_SETTINGS"
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            "TTS_INSTALL_VOICE" -> {
                AppConfig.getInstance().pendingRefresh = true
                val installIntent =
                    Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA)
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Pinning the package limits the intent to that one engine; if it is absent,
                // startActivity throws ActivityNotFoundException, which is logged and otherwise
                // ignored.
                installIntent.setPackage("com.google.android.tts")
                try {
                    startActivity(installIntent)
                } catch (ex: ActivityNotFoundException) {
                    Log.e("HAHA", "Failed to install TTS data, no acitivty found for $installIntent)")
                }
            }

            "RECOMMEND_APP" -> requireActivity().startActivity(
                Intent(
                    requireActivity(),
                    RecommendActivity::class.java
                )
            )


            "SYNC_FIT" -> {
                // Below Android O this branch does nothing and control reaches the final return
                // false; onCreatePreferences also hides the row there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AppConfig.getInstance().pendingRefresh = true
                    val switchPreference = findPreference<SwitchPreference>("SYNC_FIT")!!
                    val fm = requireActivity().supportFragmentManager
                    val healthDialog = HealthConnectDialog()
                    healthDialog.show(fm, "health_connect")

                    // By the time this listener runs, the switch has already applied its own
                    // toggle, so flipping isChecked here reverses it; both outcomes return false.
                    return if (switchPreference.isChecked) {
                        switchPreference.isChecked = false
                        false
                    } else {
                        switchPreference.isChecked = true
                        false
                    }
                }
            }

            "BACK_UP" -> {
                val user = FirebaseAuth.getInstance().currentUser
                // Signed out: the tap only opens the login dialog and backs nothing up.
                if (user == null) {
                    if (loginDialog == null) {
                        loginDialog = LoginDialogFragment()
                    }
                    if (!loginDialog!!.isAdded) {
                        loginDialog!!.show(parentFragmentManager, "log_in")
                    }
                    return false
                } else {
                    if (!backupStarted) {
                        backupStarted = true
                        // The backup time is stored when the tap happens, before any write below
                        // is sent or confirmed, and it shows at once in the row's summary.
                        backupPrefs.setBackupTime(Calendar.getInstance().timeInMillis)
                        backupPreference.summary =
                            String.format(
                                getString(R.string.sync_lasttime),
                                dateFormat.format(backupPrefs.backupTime)
                            )
                        backupPreference.isChecked = user.isEmailVerified
                        backupPreference.isSyncEnabled = true
                        backupPreference.refresh()
                        interactionListener?.let {
                            val activity = it as FitnessActivity
                            val currentUser = FirebaseAuth.getInstance().currentUser
                            // The upload runs only while a user is signed in and AdManager reports
                            // enable_sync as enabled; otherwise the row is updated but nothing is
                            // sent.
                            if (currentUser != null && AdManager.getInstance().isEnabled("enable_sync")) {
                                val userId = currentUser.uid
                                val db = FirebaseDatabase.getInstance()
                                val dbPrograms = db.reference.child(userId).child("programs")
                                val dbDiet = db.reference.child(userId).child("diet")
                                val prefsMap =
                                    PreferenceManager.getDefaultSharedPreferences(activity).all
                                // Scans every entry of the default shared preferences.
                                // PLAN_PROGRESS_ keys must end in an integer and hold an Int, and
                                // IS_DONE_DIET keys must end in an integer and hold a Boolean,
                                // since toInt and the casts throw otherwise.
                                for ((key, value) in prefsMap) {
                                    if (key.startsWith("PLAN_PROGRESS_")) {
                                        val planId =
                                            key.replace("PLAN_PROGRESS_", "").toInt()
                                        val progress = value as Int

                                        // Only the progress of these plans is backed up
                                        if (planId == 1 ||
                                            planId == 1178 ||
                                            planId in 879..882
                                        ) {
                                            // Example: PLAN_PROGRESS_880 holding 45 gives planId
                                            // 880, which lies in 879..882, so 45 is written to
                                            // <uid>/programs/880; PLAN_PROGRESS_5 is skipped.
                                            // Success is ignored and failures are only logged.
                                            dbPrograms.child("$planId")
                                                .setValue(progress)
                                                .addOnSuccessListener {}
                                                .addOnFailureListener { e -> Log.e("SettingFragment", "Failed - $planId - $value", e) }
                                        }
                                    } else if (key.startsWith("IS_DONE_DIET")) {
                                        // Every diet flag is sent, with no id filter:
                                        // IS_DONE_DIET12 holding true becomes <uid>/diet/12 =
                                        // true.
                                        val id = key.replace("IS_DONE_DIET", "").toInt()
                                        dbDiet.child("$id")
                                            .setValue(value as Boolean)
                                            .addOnSuccessListener {}
                                            .addOnFailureListener { e -> Log.e("SettingFragment", "Failed - $id - $value", e) }
                                    }
                                }

                                //backup history
                                val historyRef = db.reference.child(userId).child("history")
                                // The observer lives as long as the activity. Each item is kept
                                // under its id, so a later emission overwrites it, never duplicates.
                                HistoryDatabase.getDatabase(activity).historyDao().allHistoryItem
                                    .observe(
                                        activity
                                    ) { historyItems ->
                                        for (item in historyItems!!) {
                                            // Each row is written whole; null rows are skipped,
                                            // but the emitted list itself must be non-null.
                                            item?.let { row -> historyRef.child("${row.id}").setValue(row) }
                                        }
                                    }
                            }
                        }
                    } else {
                        // A repeat tap after the backup has started only shows the
                        // sync_started_message toast.
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.sync_started_message),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
        return false
    }

    /**
     * Runs only while the fragment is resumed (see onResume and onPause); keys other than THEME
     * and ST_LANGUAGE are ignored.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (key) {
            "THEME" -> {
                // Reads the value from the ListPreference, not from the passed SharedPreferences;
                // light and dark force a mode, and any other value, null included, follows the
                // system.
                when (findPreference<ListPreference>("THEME")!!.value) {
                    "light" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    "dark" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                }
            }

            "ST_LANGUAGE" -> {
                val mainIntent = Intent(requireActivity(), FitnessActivity::class.java)
                // CLEAR_TASK with NEW_TASK drops the current task and starts FitnessActivity
                // afresh, so every screen is recreated; finish() then ends this activity.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                requireActivity().startActivity(mainIntent)
                requireActivity().finish()
            }
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must come first: every findPreference below looks up keys from this XML, and each !!
        // throws if a key is missing.
        setPreferencesFromResource(R.xml.setting, rootKey)
        // Firebase is initialised here, before FirebaseAuth is read further down and in the click
        // handlers.
        FirebaseApp.initializeApp(requireContext())
        // backupPrefs and backupPreference are lateinit and are first assigned in this method, so
        // onPreferenceClick and updateBackupStatus depend on it having run.
        backupPrefs = UserPreferences(requireContext())
        findPreference<Preference>("ST_RATE")!!.onPreferenceClickListener = this
        findPreference<Preference>("ST_FEEDBACK")!!.onPreferenceClickListener = this
        findPreference<Preference>("ST_SHARE")!!.onPreferenceClickListener = this
        findPreference<Preference>("TTS_ENGINE")!!.onPreferenceClickListener = this
        findPreference<Preference>("SYNC_FIT")!!.onPreferenceClickListener = this
        findPreference<Preference>("PRIVACY_POLICY")!!.onPreferenceClickListener = this
        findPreference<Preference>("TTS_INSTALL_VOICE")!!.onPreferenceClickListener = this
        findPreference<Preference>("RECOMMEND_APP")!!.onPreferenceClickListener = this
        findPreference<Preference>("BACK_UP")!!.onPreferenceClickListener = this
        // 26 is Android O, the same bound onPreferenceClick checks before handling SYNC_FIT.
        if (Build.VERSION.SDK_INT < 26) {
            val preference = findPreference<Preference>("SYNC_FIT")!!
            if (preference.isVisible) {
                preference.isVisible = false
            }
        }
        val versionPreference = findPreference<Preference>("VERSION_APP")!!
        // The version title is a fixed string, not read from the package.
        versionPreference.setTitle("Version App: 2.1.02")
        backupPreference = findPreference("BACK_UP")!!

        // The backup row is shown only when Google Play services reports SUCCESS and AdManager has
        // enable_sync on; in any other case it is hidden and the rest of the backup setup is
        // skipped.
        val availability = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(requireContext(), GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        if (availability == ConnectionResult.SUCCESS && AdManager.getInstance()
                .isEnabled("enable_sync")
        ) {
            if (!backupPreference.isVisible) {
                backupPreference.isVisible = true
            }

            val user = FirebaseAuth.getInstance().currentUser
            if (user != null) {
                // Signed in: the row shows the display name and is checked only for a verified
                // email; the last-backup summary appears only once a backup time above zero has
                // been stored.
                backupPreference.title = user.displayName
                backupPreference.isChecked = user.isEmailVerified
                backupPreference.isSyncEnabled = true
                backupPreference.refresh()
                if (backupPrefs.backupTime > 0) {
                    backupPreference.summary = String.format(
                        getString(R.string.sync_lasttime),
                        dateFormat.format(backupPrefs.backupTime)
                    )
                }
            }

            // The click listener gets the user read above, which may be null, and the value 0;
            // updateBackupStatus installs it again with 1.
            backupPreference.setCustomClickListener(SettingAction(this, user, 0))
        } else {
            if (backupPreference.isVisible) {
                backupPreference.isVisible = false
            }
        }
    }

    /** A tap on the backup preference's widget while signed in (ClickHandler kind 16): sign-out. */
    fun handleClick() {
        logout()
    }

    /**
     * Shows the single logout dialog, then refreshes the row at once from the current user. show()
     * commits asynchronously, so this refresh runs before the dialog has been answered.
     */
    fun logout() {
        if (logoutDialog == null) {
            logoutDialog = LogoutDialogFragment()
        }
        if (!logoutDialog!!.isAdded) {
            logoutDialog!!.show(parentFragmentManager, "logout")
        }
        updateBackupStatus(FirebaseAuth.getInstance().currentUser)
    }

    /**
     * Redraws the backup row for the given user and, in both cases, reinstalls its click listener
     * with that user. A signed-in row keeps any earlier summary when no backup time is stored.
     */
    fun updateBackupStatus(user: FirebaseUser?) {
        if (user != null) {
            backupPreference.title = user.displayName
            // The time of the last backup made, if any (a sign-in alone backs nothing up).
            if (backupPrefs.backupTime > 0)
                backupPreference.summary = String.format(
                    getString(R.string.sync_lasttime),
                    dateFormat.format(backupPrefs.backupTime)
                )
            backupPreference.isChecked = user.isEmailVerified
            backupPreference.isSyncEnabled = true
            backupPreference.refresh()
        } else {
            backupPreference.title = getString(R.string.sync_signin_title)
            backupPreference.summary = getString(R.string.sync_signin)
            // Signed out leaves the checked state null, unlike the false a signed-in user with an
            // unverified email gets.
            backupPreference.isChecked = null
            backupPreference.isSyncEnabled = false
            backupPreference.refresh()
        }

        backupPreference.setCustomClickListener(SettingAction(this, user, 1))
    }


}
