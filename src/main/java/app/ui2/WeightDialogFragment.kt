/*
 * Shows the selected weight and height units and the stored weight and height in a cancelable
 * dialog. The hosting context must implement Action; it is held in listener from onAttach until
 * onDestroy. onCreateView builds a UnitsDialogBinding by hand from the inflated layout, then
 * fetches the activity-scoped ReportViewModel. onViewCreated fills the views through updateViews
 * and gives each unit label and both buttons a ClickHandler with code 23. updateViews rebuilds the
 * preferences object each time it runs.
 */
package app.ui2

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import app.ui.callbacks.ClickHandler
import app.workout.listeners.Action

import report.ReportViewModel

import com.talnotec.taekwondo.utils.UserPreferences

import databinding.UnitsDialogBinding
import fragment.BaseDialogFragment
import androidx.lifecycle.ViewModelProvider

public class WeightDialogFragment : BaseDialogFragment() {

    /**
     * Built in onCreateView. updateViews and onViewCreated read it, so they need the view to have
     * been created first.
     */
    public lateinit var binding: UnitsDialogBinding

    /**
     * Replaced with a new UserPreferences on every updateViews call.
     */
    public lateinit var prefs: UserPreferences
    /**
     * Fetched at the end of onCreateView, only after every required view is found. It comes from
     * the activity's store, so it is shared with the activity.
     */
    public lateinit var viewModel: ReportViewModel

    /**
     * Non-null from onAttach until onDestroy clears it.
     */
    public var listener: Action? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that doesn't implement Action fails at attach time with a RuntimeException naming
        // the context.
        if (context is Action) {
            this.listener = context
            return
        }
        throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setCancelable(true)
    }

    override fun onCreateView(inflater: LayoutInflater?, group: ViewGroup?): View? {
        val view =
            getLayoutInflater().inflate(2131558520, null, false)

        // missingId moves to each id just before its lookup, so the exception names the first
        // missing view. The order is: two buttons, height and weight inputs, three height unit
        // labels, then kg and lbs.
        var missingId = 2131361961
        val firstButton =
            ViewBindings.findChildViewById(view, 2131361961) as Button?

        if (firstButton != null) {
            missingId = 2131361965
            val secondButton =
                ViewBindings.findChildViewById(view, 2131361965) as Button?

            if (secondButton != null) {
                missingId = 2131362125
                val heightInput =
                    ViewBindings.findChildViewById(view, 2131362125) as EditText?

                if (heightInput != null) {
                    missingId = 2131362136
                    val weightInput =
                        ViewBindings.findChildViewById(view, 2131362136) as EditText?

                    if (weightInput != null) {
                        missingId = 2131362841
                        val firstHeightUnit =
                            ViewBindings.findChildViewById(view, 2131362841) as TextView?

                        if (firstHeightUnit != null) {
                            missingId = 2131362874
                            val secondHeightUnit =
                                ViewBindings.findChildViewById(view, 2131362874) as TextView?

                            if (secondHeightUnit != null) {
                                missingId = 2131362881
                                val thirdHeightUnit =
                                    ViewBindings.findChildViewById(view, 2131362881) as TextView?

                                if (thirdHeightUnit != null) {
                                    missingId = 2131362887
                                    val kgUnit =
                                        ViewBindings.findChildViewById(view, 2131362887) as TextView?

                                    if (kgUnit != null) {
                                        missingId = 2131362888
                                        val lbsUnit =
                                            ViewBindings.findChildViewById(view, 2131362888) as TextView?

                                        if (lbsUnit != null) {
                                            // The root is cast to LinearLayout, so another root
                                            // type throws ClassCastException here.
                                            val layout = view as LinearLayout
                                            val unitsBinding = UnitsDialogBinding()
                                            unitsBinding.root = layout
                                            unitsBinding.firstButton = firstButton
                                            unitsBinding.secondButton = secondButton
                                            unitsBinding.heightInput = heightInput
                                            unitsBinding.weightInput = weightInput
                                            unitsBinding.firstHeightUnit = firstHeightUnit
                                            unitsBinding.secondHeightUnit = secondHeightUnit
                                            unitsBinding.thirdHeightUnit = thirdHeightUnit
                                            unitsBinding.kgUnit = kgUnit
                                            unitsBinding.lbsUnit = lbsUnit
                                            this.binding = unitsBinding

                                            val owner = requireActivity()
                                            val store = owner.getViewModelStore()
                                            val factory = owner.getDefaultViewModelProviderFactory()
                                            val provider = ViewModelProvider(
                                                store,
                                                factory,
                                            )

                                            val modelClass = ReportViewModel::class
                                            val name = modelClass.qualifiedName
                                            if (name == null) {
                                                throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                                            }
                                            // Same key as ViewModelProvider.get(Class), so this
                                            // returns the activity's default ReportViewModel
                                            // instance.
                                            this.viewModel = provider.get(
                                                "androidx.lifecycle.ViewModelProvider.DefaultKey:$name",
                                                modelClass.java
                                            ) as ReportViewModel
                                            return this.binding.root as LinearLayout
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required view is absent. binding and viewModel are then left unset.
        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(missingId)))
    }

    override fun onDestroyView() {
        val dialogInterface = currentDialog
        // A retained fragment's dialog outlives its view. Clearing the dismiss message means a
        // later dismiss sends no message.
        if (dialogInterface != null && isRetained()) {
            dialogInterface.setDismissMessage(null)
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.listener = null
    }
    override fun onStart() {
        super.onStart()
        val dialog = currentDialog
        if (dialog != null) {
            // -1 width is MATCH_PARENT and -2 height is WRAP_CONTENT. ColorDrawable(0) is fully
            // transparent, so only the layout's own background shows.
            dialog.window!!.setLayout(-1, -2)
            dialog.window!!.setBackgroundDrawable(
                ColorDrawable(0)
            )
        }
    }

    override fun onViewCreated(bundle: Bundle?, view: View) {


        // Runs before the listeners are set, so the highlights and values are in place first.
        updateViews()

        // Seven separate handlers are created, all with this fragment and code 23.
        var handler = ClickHandler(
            this,
            23
        )

        val kgUnit = this.binding.kgUnit as TextView
        kgUnit.setOnClickListener(handler)

        handler = ClickHandler(
            this,
            23
        )
        val cmUnit = this.binding.firstHeightUnit as TextView
        cmUnit.setOnClickListener(handler)

        handler = ClickHandler(
            this,
            23
        )
        val ftUnit = this.binding.secondHeightUnit as TextView
        ftUnit.setOnClickListener(handler)

        handler = ClickHandler(
            this,
            23
        )
        val inchUnit = this.binding.thirdHeightUnit as TextView
        inchUnit.setOnClickListener(handler)

        handler = ClickHandler(
            this,
            23
        )
        val lbsUnit = this.binding.lbsUnit as TextView
        lbsUnit.setOnClickListener(handler)

        handler = ClickHandler(
            this,
            23
        )
        val saveButton = this.binding.secondButton as Button
        saveButton.setOnClickListener(handler)

        handler = ClickHandler(
            this,
            23
        )
        val cancelButton = this.binding.firstButton as Button
        cancelButton.setOnClickListener(handler)

    }

    /**
     * Highlights the selected weight and height units and fills in the stored weight and height.
     */
    public fun updateViews() {
        // Built anew from the activity on each call instead of reusing the earlier instance.
        this.prefs = UserPreferences(requireActivity())
        // The two backgrounds swap: the selected weight label gets 2131099873 and the other gets
        // 2131099698.
        if (this.prefs.isKg()) {
            val kgText = this.binding.kgUnit as TextView
            kgText.setBackgroundResource(2131099873)
            val lbsText = this.binding.lbsUnit as TextView
            lbsText.setBackgroundResource(2131099698)
        } else {
            val kgText = this.binding.kgUnit as TextView
            kgText.setBackgroundResource(2131099698)
            val lbsText = this.binding.lbsUnit as TextView
            lbsText.setBackgroundResource(2131099873)
        }
        val selectedHeightUnit: Int =
            this.prefs.getHeightUnit()

        // Height unit 0 highlights the first label, 1 the second and 2 the third, using the same
        // two backgrounds. Any other value leaves all three backgrounds as they were.
        if (selectedHeightUnit != 0) {
            if (selectedHeightUnit != 1) {
                if (selectedHeightUnit == 2) {
                    val firstText = this.binding.firstHeightUnit as TextView
                    firstText.setBackgroundResource(2131099698)
                    val thirdText = this.binding.thirdHeightUnit as TextView
                    thirdText.setBackgroundResource(2131099873)
                    val secondText = this.binding.secondHeightUnit as TextView
                    secondText.setBackgroundResource(2131099698)
                }
            } else {
                val firstText = this.binding.firstHeightUnit as TextView
                firstText.setBackgroundResource(2131099698)
                val thirdText = this.binding.thirdHeightUnit as TextView
                thirdText.setBackgroundResource(2131099698)
                val secondText = this.binding.secondHeightUnit as TextView
                secondText.setBackgroundResource(2131099873)
            }
        } else {
            val firstText = this.binding.firstHeightUnit as TextView
            firstText.setBackgroundResource(2131099873)
            val thirdText = this.binding.thirdHeightUnit as TextView
            thirdText.setBackgroundResource(2131099698)
            val secondText = this.binding.secondHeightUnit as TextView
            secondText.setBackgroundResource(2131099698)
        }
        // %.1f follows the default locale, which may use a comma as the decimal separator.
        // Replacing it keeps a dot, so 72.46 becomes 72.5 under either separator.
        val weight =
            String.format(
                "%.1f",
                prefs.getDisplayWeight()
            ).replace(
                ",",
                "."
            )
        val weightText = this.binding.weightInput as EditText
        weightText.setText(weight)
        // Same rounding and separator handling as the weight; for example, 180.04 is shown as
        // 180.0.
        val height =
            String.format(
                "%.1f",
                prefs.getDisplayHeight()
            ).replace(
                ",",
                "."
            )
        val heightText = this.binding.heightInput as EditText
        heightText.setText(height)
    }
}
