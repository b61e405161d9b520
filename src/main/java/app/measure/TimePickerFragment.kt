/*
 * Shows hour and minute number pickers for choosing a time of day, tied to the same
 * activity-scoped BodyMeasure view model that the body measure screen obtains under the same key.
 * onCreateView inflates the layout and builds the binding first. onViewCreated then fetches the
 * view model, sets up both pickers and attaches WorkoutCallback listeners built with this fragment
 * and an index. Through those, the listeners can reach binding and viewModel.
 */
package app.measure

import A3.ProviderHelper
import C7.BodyMeasure
import Q5.IncludeProgramListBinding
import T6.AppContainer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import y0.BaseFragment

open class TimePickerFragment : BaseFragment() {
    lateinit var viewModel: BodyMeasure
    lateinit var binding: IncludeProgramListBinding

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val inflate = getLayoutInflater().inflate(2131558545, null, false)
        // i holds the ID being looked up, so the exception below can name the first child that is
        // missing.
        var i = 2131362223
        val imageView = ViewBindings.findChildViewById(inflate, 2131362223) as ImageView?
        if (imageView != null) {
            i = 2131362485
            val numberPicker = ViewBindings.findChildViewById(inflate, 2131362485) as NumberPicker?
            if (numberPicker != null) {
                i = 2131362486
                val numberPicker2 = ViewBindings.findChildViewById(inflate, 2131362486) as NumberPicker?
                if (numberPicker2 != null) {
                    i = 2131362748
                    val textView = ViewBindings.findChildViewById(inflate, 2131362748) as TextView?
                    if (textView != null) {
                        val layout = inflate as LinearLayout
                        binding = IncludeProgramListBinding(layout, numberPicker, numberPicker2, 23)
                        return layout
                    }
                }
            }
        }
        // Reached only when one of the required children is absent from the inflated layout.
        val resourceName = inflate.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Hours run 0 to 23 and start at 20, while minutes get value 0 before their range is set to 0
     * to 59. Each picker gets its own ZeroPadFormatter, index 0 for hours and 1 for minutes.
     */
    final override fun onViewCreated(savedInstanceState: Bundle?, view: View) {
        // The view model is fetched here rather than in onCreate, so it is only set from
        // onViewCreated onward. The activity scope and default key give the same BodyMeasure
        // instance the measure fragment receives.
        val owner = requireActivity()
        val store = owner.getViewModelStore()
        val factory = owner.getDefaultViewModelProviderFactory()
        val provider: AppContainer = ProviderHelper.createProvider(factory, "factory", store, factory, owner.getDefaultViewModelCreationExtras())
        val kClass = BodyMeasure::class
        // qualifiedName is null only for local or anonymous classes, which cannot form the view
        // model key.
        val name = kClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        this.viewModel = provider.getViewModel(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name) as BodyMeasure

        (binding.hourPicker as NumberPicker).setMinValue(0)
        (binding.hourPicker as NumberPicker).setMaxValue(23)
        (binding.hourPicker as NumberPicker).setValue(20)
        (binding.minutePicker as NumberPicker).setValue(0)

        (binding.hourPicker as NumberPicker).setFormatter(ZeroPadFormatter(0))
        (binding.minutePicker as NumberPicker).setFormatter(ZeroPadFormatter(1))

        (binding.minutePicker as NumberPicker).setMinValue(0)
        (binding.minutePicker as NumberPicker).setMaxValue(59)

        (binding.hourPicker as NumberPicker).setOnValueChangedListener(WorkoutCallback(this, 0))
        (binding.minutePicker as NumberPicker).setOnValueChangedListener(WorkoutCallback(this, 1))
    }
}
