/*
 * Lets the user enter height and weight with number pickers in metric or imperial units, and
 * writes the choices into an activity-scoped BodyMeasure view model. onCreate fetches the view
 * model. onCreateView inflates the layout and builds the binding. onViewCreated then creates the
 * preferences helper, configures the pickers for the current unit mode and attaches listeners.
 * Those listeners are built with this fragment and an index, so they can reach the same binding
 * and view model. updateUnitPickers needs binding, unitsHelper and viewModel to be set, so it only
 * works from onViewCreated onward.
 */
package app.measure

import A3.ProviderHelper
import C7.BodyMeasure
import T6.AppContainer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.talnotec.taekwondo.utils.UserPreferences
import h6.BodyMeasureBinding
import y0.BaseFragment

open class BodyMeasureFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BodyMeasureBinding
    @JvmField
    var metric = true
    /**
     * Created in onViewCreated before the first updateUnitPickers call, which writes the unit
     * choice through setKg.
     */
    lateinit var unitsHelper: UserPreferences
    lateinit var viewModel: BodyMeasure

    /**
     * The provider is built from the activity's ViewModelStore, factory and creation extras, so
     * every fragment of that activity asking for BodyMeasure under the default key gets the same
     * instance.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val owner = requireActivity()
        val store = owner.getViewModelStore()
        val factory = owner.getDefaultViewModelProviderFactory()
        val provider: AppContainer = ProviderHelper.createProvider(factory, "factory", store, factory, owner.getDefaultViewModelCreationExtras())
        val kClass = BodyMeasure::class
        // qualifiedName is null only for local or anonymous classes, which cannot form the key.
        val name = kClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        this.viewModel = provider.getViewModel(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name) as BodyMeasure
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // A null parent with attachToRoot false returns the view unattached, with no layout params
        // taken from the container.
        val inflate = getLayoutInflater().inflate(2131558550, null, false)
        // i tracks the ID currently being looked up, so that if a lookup returns null the
        // exception below names that missing view.
        var i = 2131362227
        val imageView = ViewBindings.findChildViewById(inflate, 2131362227) as ImageView?
        if (imageView != null) {
            i = 2131362481
            val numberPicker = ViewBindings.findChildViewById(inflate, 2131362481) as NumberPicker?
            if (numberPicker != null) {
                i = 2131362482
                val numberPicker2 = ViewBindings.findChildViewById(inflate, 2131362482) as NumberPicker?
                if (numberPicker2 != null) {
                    i = 2131362483
                    val numberPicker3 = ViewBindings.findChildViewById(inflate, 2131362483) as NumberPicker?
                    if (numberPicker3 != null) {
                        i = 2131362596
                        val radioButton = ViewBindings.findChildViewById(inflate, 2131362596) as RadioButton?
                        if (radioButton != null) {
                            i = 2131362597
                            val radioButton2 = ViewBindings.findChildViewById(inflate, 2131362597) as RadioButton?
                            if (radioButton2 != null) {
                                i = 2131362619
                                val radioGroup = ViewBindings.findChildViewById(inflate, 2131362619) as RadioGroup?
                                if (radioGroup != null) {
                                    i = 2131362878
                                    val textView = ViewBindings.findChildViewById(inflate, 2131362878) as TextView?
                                    if (textView != null) {
                                        i = 2131362879
                                        val textView2 = ViewBindings.findChildViewById(inflate, 2131362879) as TextView?
                                        if (textView2 != null) {
                                            i = 2131362969
                                            val textView3 = ViewBindings.findChildViewById(inflate, 2131362969) as TextView?
                                            if (textView3 != null) {
                                                // The layout's root must be a LinearLayout, or this
                                                // cast throws.
                                                val layout = inflate as LinearLayout
                                                binding = BodyMeasureBinding(layout, numberPicker, numberPicker2, numberPicker3, radioGroup, textView, textView2, textView3)
                                                return layout
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is absent; getResourceName turns the stored ID into a
        // readable name for the message.
        val resourceName = inflate.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    final override fun onViewCreated(savedInstanceState: Bundle?, view: View) {
        // unitsHelper must exist before updateUnitPickers; the inch picker and label are then
        // hidden with View.GONE (8) before that call sets their final state.
        unitsHelper = UserPreferences(requireContext())

        (binding.inchPicker as NumberPicker).setVisibility(8)
        (binding.inchLabel as TextView).setVisibility(8)

        // Runs before any MeasureCallback is attached, so the setValue calls inside it happen with
        // no listener on the pickers.
        updateUnitPickers()

        (binding.unitGroup as RadioGroup).setOnCheckedChangeListener(UnitChangeListener(1, this))

        (binding.heightPicker as NumberPicker).setOnValueChangedListener(MeasureCallback(this, 0))
        (binding.inchPicker as NumberPicker).setOnValueChangedListener(MeasureCallback(this, 1))
        (binding.weightPicker as NumberPicker).setOnValueChangedListener(MeasureCallback(this, 2))
    }

    /**
     * Each call overwrites the pickers and the view model with fixed defaults, so switching units
     * discards the earlier selection rather than converting it.
     */
    fun updateUnitPickers() {
        if (metric) {
            (binding.heightPicker as NumberPicker).setMinValue(70)
            (binding.heightPicker as NumberPicker).setMaxValue(230)
            (binding.heightPicker as NumberPicker).setValue(170)

            (binding.weightPicker as NumberPicker).setMinValue(30)
            (binding.weightPicker as NumberPicker).setMaxValue(250)
            (binding.weightPicker as NumberPicker).setValue(65)

            // Metric saves kg and shows KG and CM; the inch views become View.INVISIBLE (4), which
            // keeps their space, unlike the GONE set in onViewCreated.
            unitsHelper.setKg(true)
            (binding.weightUnitLabel as TextView).setText("KG")
            (binding.heightUnitLabel as TextView).setText("CM")
            (binding.inchPicker as NumberPicker).setVisibility(4)
            (binding.inchLabel as TextView).setVisibility(4)

            // The view model mirrors the picker defaults, 65 kg and 170 cm; inches is not touched
            // in this branch.
            viewModel.weight = 65.0f
            viewModel.height = 170
            viewModel.metric = true
        } else {
            // Imperial uses a 66 to 500 lb weight range and splits height over two pickers, feet 0
            // to 8 and inches 0 to 11, so the defaults 5 and 6 mean 5 ft 6 in; the inch views
            // become View.VISIBLE (0).
            unitsHelper.setKg(false)

            (binding.weightPicker as NumberPicker).setMinValue(66)
            (binding.weightPicker as NumberPicker).setMaxValue(500)
            (binding.weightPicker as NumberPicker).setValue(154)

            (binding.heightPicker as NumberPicker).setMinValue(0)
            (binding.heightPicker as NumberPicker).setMaxValue(8)
            (binding.heightPicker as NumberPicker).setValue(5)

            (binding.inchPicker as NumberPicker).setMinValue(0)
            (binding.inchPicker as NumberPicker).setMaxValue(11)
            (binding.inchPicker as NumberPicker).setValue(6)

            (binding.weightUnitLabel as TextView).setText("LB")
            (binding.heightUnitLabel as TextView).setText("Ft")
            (binding.inchLabel as TextView).setText("Inc")
            (binding.inchPicker as NumberPicker).setVisibility(0)
            (binding.inchLabel as TextView).setVisibility(0)

            // In this mode height holds whole feet and inches holds the remainder, so readers of
            // the view model must check metric before they interpret height.
            viewModel.weight = 154.0f
            viewModel.height = 5
            viewModel.inches = 6
            viewModel.metric = false
        }
    }
}
