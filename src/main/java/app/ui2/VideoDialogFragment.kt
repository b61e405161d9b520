/*
 * Plays an exercise's demo video in a full-screen dialog without a title. Around it the dialog
 * shows the exercise name, a count or time label, a progress text and an optional banner ad.
 * onCreate gets the preferences and the activity-scoped SettingsViewModel, and onCreateDialog
 * reads the exercise and progress text from the arguments. onCreateView returns an empty
 * FrameLayout that inflateVideoLayout fills, and onViewCreated binds the data and starts playback.
 * onConfigurationChanged refills the same container and repeats the binding, reloading the video
 * and the ad. The video view is released in onDestroy, and dismissal calls setEnabled(false) on
 * the view model.
 */
package app.ui2

import androidx.viewbinding.ViewBindings

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import app.ui.SettingsViewModel
import app.ui.callbacks.ClickHandler

import com.google.android.gms.ads.AdView
import com.talnotec.taekwondo.customui.CustomVideoView
import com.talnotec.taekwondo.model.ExerciseItem
import com.talnotec.taekwondo.utils.UserPreferences

import bindings.FragmentPauseBinding

import com.google.android.gms.ads.AdRequest
import fragment.BaseDialogFragment
import androidx.lifecycle.ViewModelProvider

class VideoDialogFragment : BaseDialogFragment() {

    /**
     * Rebuilt by each inflateVideoLayout call, so onDestroy releases the video view of the latest
     * layout.
     */
    public lateinit var binding: FragmentPauseBinding

    /**
     * Set from the EXERCISE argument in onCreateDialog. onViewCreated reads it, so it must be set
     * before then.
     */
    public lateinit var exercise: ExerciseItem

    /**
     * Taken from UserPreferences.getInstance in onCreate and used only for the two ad checks.
     */
    public lateinit var prefs: UserPreferences

    /**
     * Shown unchanged in the progress label. It stays null when there are no arguments or the
     * progress key is missing.
     */
    public var progressText: String? = null

    public lateinit var viewModel: SettingsViewModel

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setDialogTheme(2132083928)
        this.prefs =
            UserPreferences.getInstance(requireContext())

        val owner = requireActivity()

        val viewModelStore = owner.getViewModelStore()

        val defaultViewModelProviderFactory = owner.getDefaultViewModelProviderFactory()

        val provider = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
        )

        val modelClass = SettingsViewModel::class

        val id = modelClass.qualifiedName
        if (id == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        // Uses the same key as ViewModelProvider.get(Class), so this returns the activity's shared
        // SettingsViewModel.
        this.viewModel =
            provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$id",
                modelClass.java
            )
    }

    override fun onCreateView(inflater: LayoutInflater?, group: ViewGroup?): View? {
        val frameLayout = FrameLayout(requireActivity())
        inflateVideoLayout(frameLayout)
        return frameLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        val customVideoView = this.binding.videoView
        if (customVideoView != null) {
            // Reads binding, so it relies on onCreateView having run. release() reaches only the
            // video view of the most recent layout.
            customVideoView.release()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = currentDialog
        if (dialog != null) {
            // MATCH_PARENT both ways, so the dialog fills the screen.
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(bundle: Bundle?, view: View) {
        val videoView = this.binding.videoView
        videoView.setVideoURI(Uri.parse(exercise.videoPath))

        val videoView2 =
            this.binding.videoView
        // The listener is set after the URI and before start. The configuration-change path
        // attaches a PlaybackSpeedListener at this step instead.
        videoView2.setOnPreparedListener(
            LoopingPreparedListener(0)
        )
        val customVideoView2 = this.binding.videoView
        customVideoView2.start()
        val title = this.binding.nameText
        title.text = exercise.exerciseName
        val countText =
            "x".plus(exercise.actionTime)
        val format: String
        // Any unit containing "s" is shown as minutes and seconds. For example, actionTime 75
        // gives 75 / 60 = 1 and 75 % 60 = 15, shown as 01:15. Other units show a count, such as
        // x12 for actionTime 12.
        if (exercise.unit.contains("s")) {
            val minutes: Int =
                exercise.actionTime / 60
            val sec: Int =
                exercise.actionTime % 60

            format = String.format(
                "%02d:%02d",
                minutes,
                sec
            )
        } else {
            format = countText
        }
        val countView = this.binding.countText
        countView.text = format
        val progressTextView = this.binding.progressLabel
        progressTextView.text = this.progressText
        val resumeListener = ClickHandler(
            this,
            24
        )
        val resumeButton = this.binding.imageButton
        resumeButton.setOnClickListener(resumeListener)
        // An ad is requested only when ads are enabled and the splash has been shown; otherwise
        // the AdView stays empty.
        if (this.prefs.shouldShowAds()) {
            if (prefs.isSplashShown()) {
                val request = AdRequest.Builder().build()
                val adView = this.binding.adView
                adView.loadAd(request)
            }
        }
    }

    /**
     * Rebuilds the layout for the new configuration without recreating the fragment.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        this.called = true
        LayoutInflater.from(requireActivity())
        inflateVideoLayout(this.fragmentView as ViewGroup)
        val nameView =
            this.binding.nameText
        nameView.text = this.exercise.exerciseName
        val countText =
            "x".plus(
                this.exercise.actionTime
            )
        val format: String
        if (this.exercise.unit.contains("s")) {
            val m: Int =
                this.exercise.actionTime / 60
            val s =
                this.exercise.actionTime % 60

            format = String.format(
                "%02d:%02d",
                m,
                s
            )
        } else {
            format = countText
        }
        val countView =
            this.binding.countText
        countView.text = format
        val progressView =
            this.binding.progressLabel
        progressView.text = this.progressText
        // The new banner gets its own request, on the same checks as the first.
        if (this.prefs.shouldShowAds() && prefs.isSplashShown()) {
            this.binding.adView.loadAd(AdRequest.Builder().build())
        }
        // The freshly inflated video view keeps nothing from the old one, so the URI, a prepared
        // listener and start are all set again.
        val videoView =
            this.binding.videoView
        videoView.setVideoURI(Uri.parse(exercise.videoPath))
        videoView.setOnPreparedListener(
            PlaybackSpeedListener(
                0,
                this
            )
        )
        videoView.start()
        this.binding.imageButton.setOnClickListener(ClickHandler(this, 24))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        this.viewModel.setEnabled(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before the content is set, so this happens here.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        val args = this.fragmentArguments
        // Without arguments, exercise stays unset and onViewCreated fails on it. A missing
        // EXERCISE key makes the cast of null to ExerciseItem throw.
        if (args != null) {

            exercise = args.getParcelable<ExerciseItem>(
                "EXERCISE"
            ) as ExerciseItem
            progressText = args.getString("progress")
        }
        return dialog
    }

    /**
     * Empties the container and inflates the layout detached. It then checks the required views in
     * order: ad view, image button, a ConstraintLayout checked only for presence, count text, name
     * text, progress label and video view. missingId tracks the check in progress, so the
     * exception names the first absent view. Binding and the container change only when all are
     * found.
     */
    public fun inflateVideoLayout(viewGroup: ViewGroup) {
        viewGroup.removeAllViewsInLayout()
        val view =
            getLayoutInflater().inflate(
                2131558539,
                null,
                false
            )
        var missingId = 2131361885

        val adView =
            ViewBindings.findChildViewById(
                view,
                2131361885
            ) as AdView?

        if (adView != null) {

            val bannerLayout =
                ViewBindings.findChildViewById(
                    view,
                    2131361941
                ) as LinearLayout?

            val divider =
                ViewBindings.findChildViewById(
                    view,
                    2131362195
                ) as Guideline?

            missingId = 2131362274
            val imageButton =
                ViewBindings.findChildViewById(
                    view,
                    2131362274
                ) as ImageView?

            if (imageButton != null) {

                missingId = 2131362298
                if (ViewBindings.findChildViewById(
                        view,
                        2131362298
                    ) as ConstraintLayout? != null
                ) {

                    missingId = 2131362860
                    val countText =
                        ViewBindings.findChildViewById(
                            view,
                            2131362860
                        ) as TextView?

                    if (countText != null) {

                        missingId = 2131362862
                        val nameText =
                            ViewBindings.findChildViewById(
                                view,
                                2131362862
                            ) as TextView?

                        if (nameText != null) {

                            missingId = 2131362970
                            val progressLabel =
                                ViewBindings.findChildViewById(
                                    view,
                                    2131362970
                                ) as TextView?

                            if (progressLabel != null) {

                                missingId = 2131362981
                                val videoView =
                                    ViewBindings.findChildViewById(
                                        view,
                                        2131362981
                                    ) as CustomVideoView?

                                if (videoView != null) {

                                    // The binding takes the inflated root as a plain View, so no
                                    // particular root type is required here.
                                    this.binding =
                                        FragmentPauseBinding(
                                            view,
                                            adView,
                                            imageButton,
                                            countText,
                                            nameText,
                                            progressLabel,
                                            videoView
                                        )
                                    viewGroup.addView(
                                        view
                                    )

                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        val str = "Missing required view with ID: "
        val resources =
            view.resources

        // The container was emptied above, so on failure it is left without children and binding
        // keeps its last value.
        throw NullPointerException(
            str.plus(
                resources.getResourceName(
                    missingId
                )
            )
        )
    }
}
