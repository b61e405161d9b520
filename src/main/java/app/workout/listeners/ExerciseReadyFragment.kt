/*
 * Runs the screen for one exercise of a workout, with a looping demo video, a countdown or
 * repetition count, and controls to move between exercises, add time, pause and change settings.
 * onAttach requires the host to implement WorkoutCallback. onCreate reads the exercise and its
 * position from the arguments, gets the activity-scoped SettingsViewModel and loads the spoken
 * phrase templates. onCreateView and onConfigurationChanged both rebuild the views through
 * bindViews into the same FrameLayout, and every other method reaches views only through the
 * binding it sets. currentProgress, totalSeconds and timer are shared by startTimer, the add-time
 * button and the auto-next switch, and each restart goes through cancelTimers first.
 */
package app.workout.listeners

import ads.AdManager
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.callbacks.ClickHandler
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.taekwondo.FitnessApplication
import com.talnotec.taekwondo.activity.ui.workout.WorkoutActivity
import com.talnotec.taekwondo.customui.CustomVideoView
import com.talnotec.taekwondo.model.ExerciseItem
import com.talnotec.taekwondo.utils.UserPreferences
import androidx.lifecycle.ViewModelProvider
import databinding.ReadyBinding
import app.ui2.BeltDetailFragment
import com.talnotec.taekwondo.customui.DialogSound
import com.talnotec.taekwondo.customui.DialogSelectSpeed
import app.ui2.VideoDialogFragment
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import tasks.HandlerTask
import app.ui.SettingsViewModel
import app.base.BaseFragment

/**
 * Suppresses the lint checks for integer resource ids in when branches, the plain Switch,
 * String.format without a Locale, and concatenated text passed to setText, all of which occur
 * below.
 */
@SuppressLint("NonConstantResourceId", "UseSwitchCompatOrMaterialCode", "DefaultLocale", "SetTextI18n")
class ExerciseReadyFragment : BaseFragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Set in onAttach and cleared in onDetach; every navigation path checks it for null before
     * casting it to WorkoutActivity.
     */
    @JvmField var listener: WorkoutCallback? = null
    /**
     * Format templates with %d and %s placeholders, filled once in onCreate from the asset or from
     * the English fallback.
     */
    @JvmField var phrases: ArrayList<String>? = null

    // Handler Task timer
    @JvmField var handler: Handler? = null
    /**
     * cancelTimers unposts this task from handler, so it must be non-null whenever handler is, or
     * the !! there throws.
     */
    @JvmField var handlerTask: HandlerTask? = null

    /**
     * Activity-scoped, so the dialogs opened here share it; its enabled flag decides in
     * onConfigurationChanged whether the video resumes.
     */
    var viewModel: SettingsViewModel? = null

    /**
     * Replaced on every bindViews call, so view references taken from an earlier binding point at
     * detached views after a configuration change.
     */
    lateinit var binding: ReadyBinding

    /**
     * The running WorkoutTimer; startTimer replaces it and cancelTimers sets it to null, which the
     * mode checks then read as outside the ready countdown.
     */
    @JvmField var timer: CountDownTimer? = null
    /**
     * Reset to 0 just before the first timer starts in onViewCreated.
     */
    @JvmField var elapsedTicks: Int = 0
    /**
     * In timed mode, the seconds left to count down, starting at actionTime and raised by 15 per
     * add-time tap; in repetition mode, a zero-based repetition index shown as currentProgress +
     * 1, so 2 of 10 shows "3/10".
     */
    @JvmField var currentProgress: Int = 0
    /**
     * Full length of a timed exercise including added time; with actionTime 30 and one add-time
     * tap it becomes 45, and the progress bar max becomes 45000 ms.
     */
    @JvmField var totalSeconds: Int = 0
    /**
     * Zero-based position of this exercise in the workout, taken from the "progress" argument; 0
     * disables the previous button.
     */
    var exerciseProgress: Int = 0
    /**
     * Number of exercises in the workout, from the "total" argument; used for the "n/total" pause
     * text and the middle-exercise check.
     */
    var exerciseTotal: Int = 0
    lateinit var preferences: UserPreferences
    /**
     * Set only when arguments exist, so a fragment created without "exercise_object" fails on the
     * first read of this field in onCreate.
     */
    lateinit var exercise: ExerciseItem

    /**
     * Copied from exercise.videoPath in onCreate and parsed again each time the video is reset.
     */
    var videoUri: String? = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement WorkoutCallback. Any other host fails at once instead of on a
        // later callback.
        if (context !is WorkoutCallback) {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
        // The host itself is kept; each navigation call later casts it to WorkoutActivity.
        this.listener = context
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        arguments?.let {
            // The !! throws if the bundle lacks the exercise, while a missing "progress" or
            // "total" reads as 0.
            exercise = it.getParcelable<ExerciseItem>("exercise_object")!!
            exerciseProgress = it.getInt("progress")
            exerciseTotal = it.getInt("total")
        }

        // Keeps this fragment from adding items to the options menu.
        setHasOptionsMenu(false)
        val owner = requireActivity()
        val store = owner.viewModelStore
        val factory = owner.defaultViewModelProviderFactory
        // Built from the activity's store, so this model outlives the fragment and is shared with
        // anything else that uses the same activity and key.
        val provider = ViewModelProvider(store, factory)
        val modelClass = SettingsViewModel::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Uses the same key form as ViewModelProvider's default, so a plain get of
        // SettingsViewModel elsewhere in the activity returns this instance.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, modelClass.java)
        videoUri = exercise.videoPath
        preferences = UserPreferences(requireContext())

        // Spoken phrases for the TTS language, with an English fallback
        val context = requireContext()
        // The application object must be a FitnessApplication, or this cast throws
        // ClassCastException.
        val config = (context.applicationContext as FitnessApplication).appContainer
        var list = ArrayList<String>()

        // An empty stored language falls back to the device language on the next line.
        var speakLanguage = config.preferences.storage
            .getString("ST_TTS_LANGUAGE", "")!!
        if (speakLanguage.isEmpty()) {
            speakLanguage = Locale.getDefault().language
        }
        try {
            // Keeps only the two-letter language prefix, so "de-DE" becomes "de"; a value shorter
            // than two characters uses "en".
            val lang = if (speakLanguage.length >= 2) speakLanguage.substring(0, 2) else "en"
            val voices = JSONObject(config.readAsset("plan/v_en.json"))
            // The asset maps language codes to string arrays; an unknown code falls back to the
            // "en" array, and if that is also missing getJSONArray throws JSONException.
            val source = if (voices.has(lang)) voices.getJSONArray(lang) else voices.getJSONArray("en")
            for (i in 0 until source.length()) {
                list.add(source.getString(i))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            // The list is replaced rather than reused, because a failure partway through the loop
            // would leave a partial list behind.
            list = ArrayList()
            list.add("Next exercise in %d seconds")
            list.add("Exercise %s")
            list.add("Workout in %d seconds")
            list.add("Begin! %s %d times")
            list.add("Begin! %s in %d seconds ")
        }
        phrases = list
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The FrameLayout is the fragment's root view for its whole life; onConfigurationChanged
        // passes it back to bindViews so only its content changes.
        val layout = FrameLayout(requireActivity())
        this.bindViews(layout)
        return layout
    }

    override fun onViewCreated(savedInstanceState: Bundle?, view: View) {
        binding.autoNextSwitch.isChecked = preferences.isAutoNext
        // totalSeconds starts at the exercise length and grows only through the add-time button.
        totalSeconds = exercise.actionTime
        binding.speedText.text = "${preferences.exerciseSpeed}x"

        // A unit containing "s" selects the timed layout. Otherwise amount is a repetition count
        // shown as "x10".
        if (exercise.unit.contains("s")) {
            currentProgress = exercise.actionTime
            binding.addTimeText.visibility = View.VISIBLE
            binding.doneButton.visibility = View.GONE
            val minutes = exercise.actionTime / 60
            val seconds = exercise.actionTime % 60
            // Splits the seconds into minutes and seconds, so an actionTime of 95 is shown as
            // "01:35".
            val remainTime = String.format("%02d:%02d", minutes, seconds)
            binding.nameText.text = "${exercise.exerciseName} x$remainTime"
            binding.timerText.text = remainTime
        } else {
            binding.nameText.text = "${exercise.exerciseName}  x${exercise.actionTime}"
            currentProgress = 0
            binding.addTimeText.visibility = View.GONE
            binding.timerText.text = "x${exercise.actionTime}"
            // In repetition mode the done button is the way to finish only when auto-next is off.
            if (preferences.isAutoNext) {
                binding.doneButton.visibility = View.GONE
            } else {
                binding.doneButton.visibility = View.VISIBLE
            }
        }

        binding.videoView.setVideoURI(Uri.parse(videoUri))
        binding.videoView.setOnPreparedListener(PreparedListener(this, 2))
        binding.videoView.start()
        elapsedTicks = 0
        binding.countdownText.visibility = View.VISIBLE
        // The single-argument WorkoutTimer started here is the ready countdown, shown in
        // countdownText.
        timer = WorkoutTimer(this).also { it.start() }

        // With 5 exercises, index 0 disables previous, indexes 1 to 3 enable both buttons, and
        // index 4 keeps the layout's default states.
        if (exerciseProgress == 0) {
            binding.previousButton.isEnabled = false
            binding.previousButton.alpha = 0.2f
        } else if (exerciseProgress > 0 && exerciseProgress < exerciseTotal - 1) {
            binding.previousButton.isEnabled = true
            binding.previousButton.alpha = 1f
            binding.nextButton.isEnabled = true
            binding.nextButton.alpha = 1f
        }

        binding.autoNextSwitch.setOnCheckedChangeListener(this)
        // Every control goes through a ClickHandler built with the same arguments, which ends in
        // onClick below.
        binding.doneButton.setOnClickListener(ClickHandler(this, 27))
        binding.previousButton.setOnClickListener(ClickHandler(this, 27))
        binding.addTimeText.setOnClickListener(ClickHandler(this, 27))
        binding.nextButton.setOnClickListener(ClickHandler(this, 27))
        binding.pauseButton.setOnClickListener(ClickHandler(this, 27))
        binding.speedText.setOnClickListener(ClickHandler(this, 27))
        binding.nameText.setOnClickListener(ClickHandler(this, 27))
        binding.settingsButton.setOnClickListener(ClickHandler(this, 27))
        binding.rotateButton.setOnClickListener(ClickHandler(this, 27))
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
        // Cancelling here stops timer ticks and the handler task from reaching a fragment with no
        // host.
        cancelTimers()
        val videoView = binding.videoView
        if (videoView != null) {
            // Uses the binding from the last bindViews call, which holds the view shown last.
            videoView.release()
        }
    }

    /**
     * Stores the auto-next setting and restarts the video in the matching mode.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        val editor = this.preferences.editor
        editor.putBoolean("IS_AUTO_NEXT", isChecked)
        // commit writes synchronously, so isAutoNext already returns the new value to any code
        // that reads it right after.
        editor.commit()

        val bundle = Bundle()
        bundle.putBoolean("AutoNext", isChecked)
        FirebaseAnalytics.getInstance(requireContext()).logEvent("change_auto_next_ready_scr_workout", bundle)

        // In timed mode the switch only restarts the video and the countdown from currentProgress,
        // for example from 20 seconds as 20000 ms.
        if (exercise.unit.contains("s")) {
            // During the ready countdown (its timer, mode 1, not yet replaced) the exercise hasn't
            // started: its end starts the video and the countdown.
            if ((timer as? WorkoutTimer)?.mode == 1) return
            binding.addTimeText.visibility = View.VISIBLE
            binding.videoView.setVideoURI(Uri.parse(videoUri))
            binding.videoView.setOnPreparedListener(PreparedListener(this, 6))
            binding.videoView.start()
            startTimer(currentProgress)
        } else {
            if (isChecked) {
                binding.addTimeText.visibility = View.GONE
                binding.doneButton.visibility = View.GONE
                binding.videoView.setVideoURI(Uri.parse(videoUri))
                binding.videoView.setOnPreparedListener(PreparedListener(this, 7))
                // With auto-next on, the progress bar counts repetitions, so its max is actionTime
                // rather than milliseconds.
                binding.progressBar.setMax(exercise.actionTime)
                binding.videoView.setOnCompletionListener(CompletionListener(this, 3))
            } else {
                // With auto-next off, the completion listener is removed, the bar resets and the
                // done button shows again.
                binding.doneButton.visibility = View.VISIBLE
                binding.progressBar.setProgress(0)
                binding.videoView.setVideoURI(Uri.parse(videoUri))
                binding.videoView.setOnPreparedListener(PreparedListener(this, 8))
                binding.videoView.setOnCompletionListener(null)
            }
            binding.videoView.start()
        }
    }

    /**
     * Handles the buttons of the ready screen.
     */
    override fun onClick(view: View) {
        when (view.id) {
            // The view bindViews binds as doneButton: timers are cancelled before moving on, so no
            // tick of this fragment's timer runs after the switch.
            2131362246 -> {
                FirebaseAnalytics.getInstance(requireContext()).logEvent("click_done_ready_scr_workout", Bundle())
                this.cancelTimers()
                this.listener?.let { (it as WorkoutActivity).nextExercise() }
            }
            // The view bindViews binds as nextButton.
            2131362265 -> {
                FirebaseAnalytics.getInstance(requireContext()).logEvent("click_next_ready_scr_workout", Bundle())
                this.cancelTimers()
                val listener = this.listener
                if (listener != null) {
                    // The listener is cast to WorkoutActivity, so a host that implements
                    // WorkoutCallback but is another class throws ClassCastException here.
                    val activity = listener as WorkoutActivity
                    // Shows an ad only when ads are allowed, one is loaded, the remote switch is
                    // on and exerciseCount % adFrequency is 2; with adFrequency 3, counts 2, 5 and
                    // 8 qualify. adFrequency must not be 0, as % by zero throws
                    // ArithmeticException.
                    if (activity.preferences.shouldShowAds() && activity.interstitialAd != null
                        && activity.exerciseCount % activity.adFrequency == 2
                        && AdManager.getInstance().isEnabled("inter_next_exercise")
                    ) {
                        // Records the requested move as 2 for next, against 1 from the previous
                        // button, and shows the ad instead of navigating.
                        activity.pendingNavigation = 2
                        activity.interstitialAd!!.show(activity)
                    } else {
                        activity.nextExercise()
                    }
                }
            }
            // The view bindViews binds as pauseButton; enabled is set to true before the dialog
            // opens, so onConfigurationChanged does not restart the video while it is shown.
            2131362266 -> {
                FirebaseAnalytics.getInstance(requireContext()).logEvent("click_pause_ready_scr_workout", Bundle())
                viewModel!!.setEnabled(true)
                // For exerciseProgress 2 of 8 the text ends with "3/8", since the position is
                // shown one-based.
                val progressText = this.getString(2132017685) + " " + (this.exerciseProgress + 1) + "/" + this.exerciseTotal
                val dialog = VideoDialogFragment()
                val bundle = Bundle()
                bundle.putParcelable("EXERCISE", this.exercise)
                bundle.putString("progress", progressText)
                dialog.arguments = bundle
                dialog.show(this.parentFragmentManager, "Pause")
            }
            // The view bindViews binds as previousButton; unlike next, it has no frequency check,
            // so every tap with ads allowed and one loaded shows the ad.
            2131362269 -> {
                FirebaseAnalytics.getInstance(requireContext()).logEvent("click_previous_ready_scr_workout", Bundle())
                this.cancelTimers()
                val listener = this.listener
                if (listener != null) {
                    val activity = listener as WorkoutActivity
                    if (activity.preferences.shouldShowAds() && activity.interstitialAd != null
                        && AdManager.getInstance().isEnabled("inter_next_exercise")
                    ) {
                        activity.pendingNavigation = 1
                        activity.interstitialAd!!.show(activity)
                    } else {
                        activity.previousExercise()
                    }
                }
            }
            2131362275 -> {
                FirebaseAnalytics.getInstance(requireContext()).logEvent("click_rotation_ready_scr_workout", Bundle())
                // Any requested orientation other than landscape, unspecified included, switches
                // to landscape, so the first tap from the default goes to landscape.
                if (requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
            // The view bindViews binds as settingsButton; it opens the sound settings dialog.
            2131362276 -> {
                FirebaseAnalytics.getInstance(requireContext()).logEvent("click_setting_ready_scr_workout", Bundle())
                viewModel!!.setEnabled(true)
                DialogSound().show(this.parentFragmentManager, "sound_settings")
            }
            2131362827 -> {
                FirebaseAnalytics.getInstance(requireContext()).logEvent("click_add_time_ready_scr_workout", Bundle())
                // Both values grow together, so the bar keeps its elapsed part: 10 s left of 30
                // becomes 25 s left of 45, with 20 s already elapsed.
                this.currentProgress += 15
                this.totalSeconds += 15
                // During the ready countdown the time is only added; its end counts it down.
                if ((this.timer as? WorkoutTimer)?.mode == 1) return
                this.cancelTimers()
                this.startTimer(this.currentProgress)
            }
            // The view bindViews binds as nameText; it opens the exercise detail dialog.
            2131362862 -> {
                FirebaseAnalytics.getInstance(requireContext()).logEvent("click_exercise_detail_ready_scr_workout", Bundle())
                viewModel!!.setEnabled(true)
                val dialog = BeltDetailFragment()
                val bundle = Bundle()
                bundle.putParcelable("EXERCISE_OBJECT", this.exercise)
                dialog.arguments = bundle
                dialog.show(this.parentFragmentManager, "demo")
            }
            // The view bindViews binds as speedText; it opens the speed dialog for this exercise.
            2131362945 -> {
                FirebaseAnalytics.getInstance(requireContext()).logEvent("click_speed_ready_scr_workout", Bundle())
                viewModel!!.setEnabled(true)
                val dialog = DialogSelectSpeed()
                val bundle = Bundle()
                bundle.putParcelable("EXERCISE_OBJECT", this.exercise)
                dialog.arguments = bundle
                dialog.show(this.parentFragmentManager, "speed")
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LayoutInflater.from(requireActivity())
        // Rebuilds the views inside the existing root, so everything set up in onViewCreated,
        // listeners included, has to be applied again below.
        this.bindViews(this.view as ViewGroup)

        // Reconnect Views
        binding.autoNextSwitch.isChecked = this.preferences.isAutoNext
        binding.speedText.text = "${this.preferences.exerciseSpeed}x"
        binding.videoView.setVideoURI(Uri.parse(videoUri))
        binding.videoView.setOnPreparedListener(PreparedListener(this, 9))
        binding.progressBar.setProgress(0)
        // The countdown label is hidden on the new views, and the bar starts empty until something
        // sets it again.
        binding.countdownText.visibility = View.GONE

        if (this.exercise.unit.contains("s")) {
            binding.progressBar.setMax(totalSeconds * 1000)
            binding.addTimeText.visibility = View.VISIBLE
            binding.doneButton.visibility = View.GONE
            // Shows the exercise's full time, not the time remaining.
            val minutes = this.exercise.actionTime / 60
            val seconds = this.exercise.actionTime % 60
            val time = String.format("%02d:%02d", minutes, seconds)
            binding.nameText.text = "${this.exercise.exerciseName} x$time"
            binding.timerText.text = time
        } else {
            binding.nameText.text = "${this.exercise.exerciseName} x${this.exercise.actionTime}"
            if (this.preferences.isAutoNext) {
                binding.addTimeText.visibility = View.GONE
                binding.doneButton.visibility = View.GONE
                binding.videoView.setVideoURI(Uri.parse(videoUri))
                binding.videoView.setOnPreparedListener(PreparedListener(this, 1))
                binding.progressBar.setMax(exercise.actionTime)
                binding.videoView.setOnCompletionListener(CompletionListener(this, 0))
                // Restores the repetition display on the new views and reports the same one-based
                // count to the activity.
                binding.timerText.text = "${currentProgress + 1}/${exercise.actionTime}"
                binding.progressBar.setProgress(currentProgress + 1)
                this.listener?.let { (it as WorkoutActivity).updateRepetition(currentProgress + 1) }
            }
        }

        val viewModel = this.viewModel
        // The video restarts only while enabled is false. The pause, settings, detail and
        // speed buttons set it to true before opening their dialogs.
        if (viewModel != null && !(viewModel.enabled.value as Boolean)) {
            binding.videoView.start()
        }

        // Unlike onViewCreated, only the first-exercise case is applied, so the other buttons take
        // the new layout's defaults.
        if (exerciseProgress == 0) {
            binding.previousButton.isEnabled = false
            binding.previousButton.alpha = 0.2f
        }

        // The listeners are attached again because the views that held them were replaced.
        binding.autoNextSwitch.setOnCheckedChangeListener(this)
        binding.doneButton.setOnClickListener(ClickHandler(this, 27))
        binding.previousButton.setOnClickListener(ClickHandler(this, 27))
        binding.addTimeText.setOnClickListener(ClickHandler(this, 27))
        binding.nextButton.setOnClickListener(ClickHandler(this, 27))
        binding.pauseButton.setOnClickListener(ClickHandler(this, 27))
        binding.speedText.setOnClickListener(ClickHandler(this, 27))
        binding.nameText.setOnClickListener(ClickHandler(this, 27))
        binding.settingsButton.setOnClickListener(ClickHandler(this, 27))
        binding.rotateButton.setOnClickListener(ClickHandler(this, 27))
    }

    /**
     * Restarts the countdown from the given number of seconds.
     */
    fun startTimer(progress: Int) {
        // Only one countdown runs at a time, since the old timer and handler task are stopped
        // first.
        cancelTimers()
        binding.progressBar.setMax(totalSeconds * 1000)
        // The filled part is the elapsed time: totalSeconds 45 and currentProgress 30 give max
        // 45000 and progress 15000. Every caller in this file passes currentProgress as progress.
        binding.progressBar.setProgress((totalSeconds - currentProgress) * 1000)
        // Counts down progress seconds as milliseconds, so 30 becomes 30000.
        timer = WorkoutTimer(this, (progress * 1000).toLong()).also { it.start() }
    }

    /**
     * Refreshes the labels and restarts the video for the current mode.
     */
    fun refreshUi() {
        binding.speedText.text = "${preferences.exerciseSpeed}x"
        // Hides the ready countdown label, as the exercise itself is now running.
        binding.countdownText.visibility = View.INVISIBLE
        if (exercise.unit.contains("s")) {
            val minutes = exercise.actionTime / 60
            val seconds = exercise.actionTime % 60
            val remainTime: String = String.format("%02d:%02d", minutes, seconds)
            binding.nameText.text = "${exercise.exerciseName} x$remainTime"
            binding.doneButton.visibility = View.GONE
            binding.addTimeText.visibility = View.VISIBLE

            binding.videoView.setVideoURI(Uri.parse(videoUri))
            binding.videoView.setOnPreparedListener(PreparedListener(this, 0))
            binding.videoView.start()
            // In timed mode the countdown restarts from the seconds left, not from actionTime.
            startTimer(currentProgress)
        } else {
            binding.nameText.text = "${exercise.exerciseName}  x${exercise.actionTime}"
            // With auto-next off, the video plays without a completion listener and the done
            // button ends the exercise.
            if (!preferences.isAutoNext) {
                binding.videoView.setVideoURI(Uri.parse(videoUri))
                binding.videoView.setOnPreparedListener(PreparedListener(this, 4))
                binding.videoView.setOnCompletionListener(null)
            } else {
                binding.addTimeText.visibility = View.GONE
                binding.doneButton.visibility = View.GONE
                binding.videoView.setVideoURI(Uri.parse(videoUri))
                binding.videoView.setOnPreparedListener(PreparedListener(this, 5))
                binding.progressBar.setMax(exercise.actionTime)
                binding.videoView.setOnCompletionListener(CompletionListener(this, 2))
                binding.timerText.text = "${currentProgress + 1}/${exercise.actionTime}"
                binding.progressBar.setProgress(currentProgress + 1)
                // Reports the one-based repetition to the activity, matching the "n/total" text
                // set above.
                this.listener?.let { (it as WorkoutActivity).updateRepetition(currentProgress + 1) }
            }
            binding.videoView.start()
        }
    }

    /**
     * Inflates the ready layout into the container and binds its views.
     */
    fun bindViews(container: ViewGroup) {
        // The old content is removed without requesting a layout pass; addView below triggers the
        // layout.
        container.removeAllViewsInLayout()
        // Inflated with no parent and not attached, so the root is added to the container by hand
        // after every required view is found.
        val view = this.layoutInflater.inflate(2131558542, null, false)
        // Set before each lookup, so when a lookup fails it holds that view's id for the exception
        // message.
        var missingId = 2131361924
        // A null lookup leaves this block through return@run and falls through to the throw; only
        // a full success returns from the function.
        run {
            val autoNextSwitch = ViewBindings.findChildViewById(view, 2131361924) as Switch? ?: return@run
            missingId = 2131361944
            // This view must exist but is not kept in the binding.
            ViewBindings.findChildViewById(view, 2131361944) as ConstraintLayout? ?: return@run
            missingId = 2131362246
            val doneButton = ViewBindings.findChildViewById(view, 2131362246) as ImageView? ?: return@run
            missingId = 2131362265
            val nextButton = ViewBindings.findChildViewById(view, 2131362265) as ImageView? ?: return@run
            missingId = 2131362266
            val pauseButton = ViewBindings.findChildViewById(view, 2131362266) as ImageView? ?: return@run
            missingId = 2131362269
            val previousButton = ViewBindings.findChildViewById(view, 2131362269) as ImageView? ?: return@run
            missingId = 2131362275
            val rotateButton = ViewBindings.findChildViewById(view, 2131362275) as ImageView? ?: return@run
            missingId = 2131362276
            val settingsButton = ViewBindings.findChildViewById(view, 2131362276) as ImageView? ?: return@run
            missingId = 2131362556
            val progressBar = ViewBindings.findChildViewById(view, 2131362556) as ProgressBar? ?: return@run
            missingId = 2131362608
            ViewBindings.findChildViewById(view, 2131362608) as LinearLayout? ?: return@run
            // Optional view, not required to be present
            val divider = ViewBindings.findChildViewById<View>(view, 2131362609)
            missingId = 2131362827
            val addTimeText = ViewBindings.findChildViewById(view, 2131362827) as TextView? ?: return@run
            missingId = 2131362845
            val countdownText = ViewBindings.findChildViewById(view, 2131362845) as TextView? ?: return@run
            missingId = 2131362862
            val nameText = ViewBindings.findChildViewById(view, 2131362862) as TextView? ?: return@run
            missingId = 2131362945
            val speedText = ViewBindings.findChildViewById(view, 2131362945) as TextView? ?: return@run
            missingId = 2131362949
            val timerText = ViewBindings.findChildViewById(view, 2131362949) as TextView? ?: return@run
            missingId = 2131362981
            val videoView = ViewBindings.findChildViewById(view, 2131362981) as CustomVideoView? ?: return@run

            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            val root = view as ConstraintLayout
            this.binding = ReadyBinding(
                root, autoNextSwitch, doneButton, nextButton, pauseButton,
                previousButton, rotateButton, settingsButton, progressBar, divider, addTimeText,
                countdownText, nameText, speedText, timerText, videoView
            )
            container.addView(root)
            return
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Stops the countdown timer and the pending handler task.
     */
    fun cancelTimers() {
        timer?.cancel()
        // Setting null makes the mode checks in onClick and onCheckedChanged treat the state as
        // outside the ready countdown.
        timer = null
        handler?.let {
            it.removeMessages(0)
            it.removeCallbacks(handlerTask!!)
            // Dropping handler makes a second call skip this block, so calling cancelTimers twice
            // is harmless.
            handler = null
        }
    }
}
