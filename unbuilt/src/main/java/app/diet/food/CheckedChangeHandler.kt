package app.diet.food

// The else branch of app.diet.food.CheckedChangeHandler (Material Chip's internal checked-change
// relay), moved here unchanged: it serves only Material's internals, and no app code creates it.

import com.google.android.material.chip.Chip

class CheckedChangeHandler {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (type) {
            else -> {
                // Forwards the change to the Chip's internal listener when one is set.
                val checkedListener = (listener as Chip).onCheckedChangeListenerInternal
                if (checkedListener != null) {
                    checkedListener.onCheckedChanged(buttonView, isChecked)
                }
            }
        }
    }
}
