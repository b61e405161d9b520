package com.talnotec.taekwondo.activity.ui.workout

import ads.AdManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.lifecycle.lifecycleScope
import app.iter.NativeAdLoader
import app.ui.FinishActivityTask
import butterknife.ButterKnife
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.talnotec.taekwondo.R
import com.talnotec.taekwondo.model.HistoryItem
import com.talnotec.taekwondo.model.ProgramObject
import com.talnotec.taekwondo.utils.DataRepository
import com.talnotec.taekwondo.utils.UserPreferences
import compat.CompatActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import plan.WorkoutPlan

/**
 * The screen after a workout's last exercise (extras [PLAN], [DAY_NUMBER], [LIST_EXERCISE],
 * [START_TIME], [END_TIME]): the exercises done, the calories and the time. Opening it saves the
 * workout to the history and moves the plan on past this day. How it felt goes to analytics, share
 * sends the summary as text and the Google Fit switch turns the Health Connect sync on or off.
 * Leaving goes through the interstitial.
 */
class DoneActivity : CompatActivity() {
    // Set by DoneActivity_ViewBinding
    lateinit var txtCompleted: TextView
    lateinit var txtExerciseCount: TextView
    lateinit var txtCalCount: TextView
    lateinit var txtTimeCount: TextView
    lateinit var mSWGoogleFit: Switch
    lateinit var layoutAdNative: FrameLayout

    lateinit var preferences: UserPreferences
    lateinit var program: ProgramObject
    var dayNumber = 0
    var exerciseCount = 0
    var calories = 0
    var seconds = 0

    private val healthPermissions = setOf(
        "android.permission.health.WRITE_EXERCISE",
        "android.permission.health.WRITE_ACTIVE_CALORIES_BURNED"
    )

    private val healthPermissionRequest = registerForActivityResult(
        PermissionController.createRequestPermissionResultContract()
    ) { granted -> onHealthPermissions(granted.containsAll(healthPermissions)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_done)
        ButterKnife.bind(this)
        preferences = UserPreferences(this)

        val extras = intent.extras!!
        program = extras.getParcelable(PLAN)!!
        dayNumber = extras.getInt(DAY_NUMBER)
        val workout = Gson().fromJson(extras.getString(LIST_EXERCISE), WorkoutPlan::class.java)
        val startTime = extras.getLong(START_TIME)
        val endTime = extras.getLong(END_TIME)
        exerciseCount = workout.exercises.size
        seconds = ((endTime - startTime) / 1000).toInt()
        // As the day preview counts them: weight / 65 x hours x 1000
        calories = (preferences.getWeight() / 65f * (seconds / 3600f * 1000f)).toInt()

        txtCompleted.text = getString(R.string.done_completed, program.name, dayNumber + 1)
        txtExerciseCount.text = exerciseCount.toString()
        txtCalCount.text = calories.toString()
        txtTimeCount.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
        mSWGoogleFit.isChecked = preferences.storage.getBoolean("SYNC_FIT", false)

        // Saved once, not again when the screen is recreated
        if (savedInstanceState == null) {
            val item = HistoryItem()
            item.startTime = startTime
            item.endTime = endTime
            item.name = program.name
            item.calories = calories
            item.duration = seconds
            // The epoch day, as the history screen's month ranges count it
            item.date = TimeUnit.MILLISECONDS.toDays(startTime)
            item.isPassed = true
            item.programId = program.id
            item.dayIndex = dayNumber
            item.programObject = program
            DataRepository(application).insertHistory(item)
            // The stored day only ever grows, as on the rest day
            if (dayNumber + 1 > preferences.getPlanProgress(program.id)) {
                preferences.setPlanProgress(program.id, dayNumber + 1)
            }
        }
        loadAds()
    }

    private fun loadAds() {
        if (preferences.shouldShowAds() && preferences.adsEnabled()) {
            AdManager.getInstance().loadNativeAd(this, getString(R.string.native_high_id),
                getString(R.string.native_medium_id), getString(R.string.native_id), object : NativeAdLoader(0) {
                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        AdManager.showNativeAd(this@DoneActivity, nativeAd, R.layout.native_ad_done, layoutAdNative)
                    }

                    override fun onNativeAdFailed() {
                        layoutAdNative.visibility = View.GONE
                    }
                })
        } else {
            layoutAdNative.visibility = View.GONE
        }
        if (preferences.shouldShowAds()) {
            AdManager.getInstance().loadInterstitial(this, "ca-app-pub-0000000000000000/0000000001",
                "ca-app-pub-0000000000000000/0000000002", "ca-app-pub-0000000000000000/0000000003", NativeAdLoader(11))
        }
    }

    /** One of the five feel options: how the workout felt, logged like the rating feedback. */
    fun userFeel(view: View) {
        val feel = when (view.id) {
            R.id.rd_feel_too_easy -> "too_easy"
            R.id.rd_feel_a_little_easy -> "a_little_easy"
            R.id.rd_feel_fine -> "fine"
            R.id.rd_feel_a_little_hard -> "a_little_hard"
            else -> "too_hard"
        }
        val bundle = Bundle()
        bundle.putString("Feel", feel)
        bundle.putInt("ProgramId", program.id)
        bundle.putInt("Day", dayNumber + 1)
        FirebaseAnalytics.getInstance(this).logEvent("click_feel_scr_done", bundle)
    }

    /** Share: the workout's summary as text. */
    fun onClick(view: View) {
        val text = getString(R.string.done_share_text, program.name, dayNumber + 1, exerciseCount, calories,
            txtTimeCount.text) + " https://play.google.com/store/apps/details?id=" + packageName
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.done_share)))
    }

    /** The Google Fit switch: Health Connect sync on (once its permissions are granted) or off. */
    fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (!isChecked) {
            preferences.setHealthConnectEnabled(false)
        } else if (HealthConnectClient.getSdkStatus(this) != HealthConnectClient.SDK_AVAILABLE) {
            Toast.makeText(this, R.string.hc_not_available, Toast.LENGTH_SHORT).show()
            button.isChecked = false
        } else {
            lifecycleScope.launch { processResult() }
        }
    }

    /** Turns the sync on when the workout permissions are granted, asking for them when they are not. */
    suspend fun processResult() {
        val client = HealthConnectClient.getOrCreate(this)
        if (client.permissionController.getGrantedPermissions().containsAll(healthPermissions)) {
            onHealthPermissions(true)
        } else {
            healthPermissionRequest.launch(healthPermissions)
        }
    }

    private fun onHealthPermissions(granted: Boolean) {
        preferences.setHealthConnectEnabled(granted)
        mSWGoogleFit.isChecked = granted
    }

    override fun onBackPressed() {
        if (preferences.shouldShowAds()) {
            AdManager.getInstance().showInterstitial(this, FinishActivityTask(this, 0))
        } else {
            finish()
        }
    }

    companion object {
        const val PLAN = "PLAN"
        const val DAY_NUMBER = "DAY_NUMBER"
        /** The workout as Gson JSON of plan.WorkoutPlan, as the preview stores it under LIST_EXERCISE. */
        const val LIST_EXERCISE = "LIST_EXERCISE"
        /** System time in ms. */
        const val START_TIME = "START_TIME"
        const val END_TIME = "END_TIME"
    }
}
