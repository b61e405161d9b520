/*
 * Shows one exercise in a full-screen dialog: a tabbed pager of demo pages, the name and
 * description, and two asset images for its belt level and muscle group. onCreateDialog loads the
 * activity-scoped SettingsViewModel and the exercise from the arguments. onCreateView returns an
 * empty FrameLayout that inflateBeltLayout fills, and onViewCreated binds the exercise into those
 * views. On a configuration change the same container is refilled and every binding step is
 * repeated, because inflateBeltLayout replaces binding with fresh views. Dismissal calls
 * setEnabled(false) on the view model.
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
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.talnotec.taekwondo.model.ExerciseItem

import app.ui.SettingsViewModel
import app.ui.callbacks.ClickHandler

import app.adapter.ExercisePagerAdapter
import fragment.BaseDialogFragment
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import layouts.BeltDetailBinding
import androidx.lifecycle.ViewModelProvider

import java.util.Locale

public class BeltDetailFragment: BaseDialogFragment() {

    /**
     * Set only from the EXERCISE_OBJECT argument in onCreateDialog. Reading it before then, as
     * onViewCreated does, throws UninitializedPropertyAccessException.
     */
    public lateinit var exercise: ExerciseItem

    /**
     * Indexed by exercise level minus one, so levels 1 to 10 map from white to black. For example,
     * level 3 gives index 2, which is yellow_high_belt.png. A level outside 1..10 throws
     * ArrayIndexOutOfBoundsException when the views are bound.
     */
    public val beltIcons: Array<String> = arrayOf(

        "white_belt.png",
        "yellow_low_belt.png",
        "yellow_high_belt.png",

        "green_low_belt.png",
        "green_high_belt.png",

        "blue_low_belt.png",
        "blue_high_belt.png",

        "red_low_belt.png",
        "red_high_belt.png",

        "black_belt.png"

    )

    /**
     * Replaced on every inflateBeltLayout call. After a configuration change it points at the
     * newly inflated views, not the ones bound earlier.
     */
    public lateinit var binding: BeltDetailBinding

    /**
     * Taken from the activity's store, so it is shared with other default-key lookups of
     * SettingsViewModel in that activity.
     */
    public lateinit var viewModel: SettingsViewModel

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setDialogTheme(2132083928)
        setCancelable(true)
    }

    override fun onCreateView(inflater: LayoutInflater?, group: ViewGroup?): View? {
        val frameLayout = FrameLayout(requireActivity())
        inflateBeltLayout(frameLayout)
        return frameLayout
    }

    override fun onDestroyView() {
        val dialog = currentDialog
        // For a retained fragment the dialog outlives its view. Clearing the dismiss message means
        // a later dismiss of that dialog delivers no message.
        if (dialog != null && isRetained()) {
            dialog.setDismissMessage(null)
        }
        super.onDestroyView()
    }
    override fun onStart() {
        super.onStart()
        val dialog = currentDialog
        if (dialog != null) {
            // -1 for both width and height is MATCH_PARENT, so the dialog window fills the screen.
            dialog.window!!.setLayout(-1, -1)
        }
    }

    override fun onViewCreated(bundle: Bundle?, view: View) {
        // A new adapter is built on each call and given the exercise's video path and url before
        // it is attached to the pager.
        val pagerAdapter =
            ExercisePagerAdapter(
                getChildFragmentManager()
            ).also { it.videoDemo = exercise.videoPath; it.animationParam = exercise.url }
        val viewPager = this.binding.viewPager as ViewPager
        viewPager.setAdapter(pagerAdapter)
        val tabLayout = this.binding.tabLayout as TabLayout
        val pager = this.binding.viewPager as ViewPager
        // The tabs follow the pager's adapter, which is set just above.
        tabLayout.setupWithViewPager(pager)
        val title = this.binding.nameText as TextView
        title.text = exercise.exerciseName
        val desc = this.binding.descriptionText as TextView
        desc.text = exercise.descriptions
        // One centerCrop option set is shared by the belt and muscle image loads.
        val requestOptions: BaseRequestOptions<*> =
            RequestOptions()
        requestOptions.centerCrop()

        val requestManager =
            com.bumptech.glide.Glide.with(requireContext())

        val beltPath: String = beltIcons[exercise.level - 1]
        val beltImage =
            this.binding.beltImage as ImageView
        val requestBuilder =
            requestManager.load(
                Uri.parse(
                    "file:///android_asset/icons/belts/".plus(
                        beltPath
                    )
                )
            ).apply(requestOptions)
        requestBuilder.into(beltImage)


        // The muscle group text becomes the asset name: it is lowercased in Locale.ROOT
        // and its spaces become underscores. For example, "Upper Back" loads
        // icons/muscles/upper_back.png.
        val muscleGroup: String =
            exercise.group.lowercase(Locale.ROOT).replace(" ", "_")
        val requestManager2 =
            com.bumptech.glide.Glide.with(
                requireContext()
            )
        val muscleIcon = this.binding.muscleImage as ImageView
        val requestBuilder2 =
            requestManager2.load(
                Uri.parse(
                    "file:///android_asset/icons/muscles/".plus(
                        muscleGroup
                    ).plus(".png")
                )
            ).apply(requestOptions)
        requestBuilder2.into(muscleIcon)
        val button = this.binding.button as Button
        // The same handler pairing, this fragment with code 17, is set again after a configuration
        // change.
        button.setOnClickListener(
            ClickHandler(
                this, 17
            )
        )
    }

    /**
     * Rebuilds the layout for the new configuration without recreating the fragment.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        LayoutInflater.from(requireActivity())
        // Refills the container held in fragmentView with the layout for the new configuration.
        // Because binding now points at new views, every step from onViewCreated is repeated
        // below.
        inflateBeltLayout(
            this.fragmentView as ViewGroup
        )
        val pagerAdapter =
            ExercisePagerAdapter(
                getChildFragmentManager()
            ).also { it.videoDemo = exercise.videoPath; it.animationParam = exercise.url }
        val viewPager = this.binding.viewPager as ViewPager
        viewPager.setAdapter(pagerAdapter)
        val tabLayout = this.binding.tabLayout as TabLayout
        val pager = this.binding.viewPager as ViewPager
        tabLayout.setupWithViewPager(
            pager
        )
        val nameView = this.binding.nameText as TextView
        nameView.text = exercise.exerciseName
        val descriptionView =
            this.binding.descriptionText as TextView
        descriptionView.text = exercise.descriptions
        val requestOptions: BaseRequestOptions<*> =
            RequestOptions()
        requestOptions.centerCrop()
        val requestManager =
            com.bumptech.glide.Glide.with(requireContext())
        val beltPath: String =
            beltIcons[exercise.level - 1]
        val requestBuilder =
            requestManager.load(
                Uri.parse(
                    "file:///android_asset/icons/belts/".plus(
                        beltPath
                    )
                )
            ).apply(requestOptions)
        val beltView = this.binding.beltImage as ImageView
        requestBuilder.into(
            beltView
        )
        val group: String =
            exercise.group.lowercase(Locale.ROOT).replace(" ", "_")
        val requestBuilder2 =
            com.bumptech.glide.Glide.with(
                requireContext()
            ).load(
                Uri.parse(
                    "file:///android_asset/icons/muscles/".plus(
                        group
                    ).plus(".png")
                )
            ).apply(requestOptions)
        val muscleView = this.binding.muscleImage as ImageView
        requestBuilder2.into(
            muscleView
        )
        (this.binding.button as Button).setOnClickListener(ClickHandler(this, 17))
        // The base onConfigurationChanged is not called, so the called flag is set here directly.
        this.called = true
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, and because the dialog is cancelable this includes a cancel.
        this.viewModel.setEnabled(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)

        val owner = requireActivity()
        val store = owner.getViewModelStore()
        val factory = owner.getDefaultViewModelProviderFactory()
        // Built from the activity's store and default factory, so the model outlives this dialog.
        val provider = ViewModelProvider(
            store,
            factory,
        )
        val modelClass =
            SettingsViewModel::class
        val id =
            modelClass.qualifiedName

        if (id == null) {
            throw IllegalArgumentException(
                "Local and anonymous classes can not be ViewModels"
            )
        }
        // This is the same key ViewModelProvider.get(Class) uses, so the call returns the instance
        // any default lookup of SettingsViewModel in this activity would.
        val strId =
            "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(
                id
            )

        this.viewModel =
            provider.get(
                strId,
                modelClass.java
            ) as SettingsViewModel
        // Without arguments, exercise stays unset and onViewCreated fails on it. If the arguments
        // lack EXERCISE_OBJECT, casting the null result to ExerciseItem throws.
        val args = this.fragmentArguments
        if (args != null) {

            exercise = args.getParcelable<ExerciseItem>(
                "EXERCISE_OBJECT"
            ) as ExerciseItem

        }
        return dialog
    }

    /**
     * Empties the container, then checks the required views in a fixed order: button, belt image,
     * muscle image, tab layout, description, name and view pager. missingId always holds the id
     * under test, so the exception names the first view that is absent. Only when every required
     * view is found is binding replaced and the layout added. removeAllViewsInLayout requests no
     * layout pass itself; the final addView does.
     */
    public fun inflateBeltLayout(viewGroup: ViewGroup) {
        viewGroup.removeAllViewsInLayout()
        // Inflated with no parent and not attached, so its root joins the container only after all
        // lookups succeed.
        val view = getLayoutInflater().inflate(
            2131558507,
            null,
            false
        )
        var missingId = 2131361962
        val button =
            ViewBindings.findChildViewById(
                view,
                2131361962
            ) as Button?
        if (button != null) {
            val divider =
                ViewBindings.findChildViewById(
                    view,
                    2131362195
                ) as Guideline?
            missingId = 2131362239
            val beltImage =
                ViewBindings.findChildViewById(
                    view,
                    2131362239
                ) as ImageView?
            if (beltImage != null) {
                missingId = 2131362261
                val muscleImage =
                    ViewBindings.findChildViewById(
                        view,
                        2131362261
                    ) as ImageView?
                if (muscleImage != null) {
                    val scrollView =
                        ViewBindings.findChildViewById(
                            view,
                            2131362297
                        ) as ScrollView?
                    val scrollView2 =
                        ViewBindings.findChildViewById(
                            view,
                            2131362642
                        ) as ScrollView?
                    missingId = 2131362722
                    val tabLayout =
                        ViewBindings.findChildViewById(
                            view,
                            2131362722
                        ) as TabLayout?
                    if (tabLayout != null) {
                        missingId = 2131362861
                        val descriptionText =
                            ViewBindings.findChildViewById(
                                view,
                                2131362861
                            ) as TextView?
                        if (descriptionText != null) {
                            missingId = 2131362862
                            val nameText =
                                ViewBindings.findChildViewById(
                                    view,
                                    2131362862
                                ) as TextView?
                            if (nameText != null) {
                                missingId = 2131362983
                                val viewPager =
                                    ViewBindings.findChildViewById(
                                        view,
                                        2131362983
                                    ) as ViewPager?
                                if (viewPager != null) {
                                    // The root is cast to ConstraintLayout, so a layout with
                                    // another root type fails here with ClassCastException.
                                    val layout = view as ConstraintLayout
                                    binding =
                                        BeltDetailBinding(
                                            layout,
                                            button,
                                            beltImage,
                                            muscleImage,
                                            tabLayout,
                                            descriptionText,
                                            nameText,
                                            viewPager
                                        )

                                    viewGroup.addView(
                                        layout
                                    )
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any required lookup returns null. At that point the container is already
        // empty and binding keeps its previous value.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    missingId
                )
            )
        )
    }
}
