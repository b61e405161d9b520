/*
 * A dialog fragment with a number picker limited to 10 to 300 for an exercise set's weight, plus
 * two buttons. The host context must implement WorkoutEditListener; it is stored on attach and
 * cleared on destroy. The ExerciseSet is read from the "ACTION" argument in onCreateDialog.
 * onViewCreated uses its weight to seed the picker and hands value changes and clicks to shared
 * handlers.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import app.ui.callbacks.ClickHandler;

import binding.BindingHolder;

import androidx.viewbinding.ViewBindings;
import com.talnotec.taekwondo.model.ExerciseSet;
import com.talnotec.taekwondo.utils.UserPreferences;

import fragment.BaseDialogFragment;

import picker.ValueChangeHandler;

public class TimerPickerDialogFragment extends BaseDialogFragment {
    /**
     * Stays null when there are no arguments; onViewCreated then throws NullPointerException
     * reading weight.
     */
    public ExerciseSet action;
    public BindingHolder binding;

    /**
     * Public so that code outside the fragment can reach the host; it is null before onAttach and
     * after onDestroy.
     */
    public  WorkoutEditListener listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface makes onAttach throw RuntimeException, so
        // the fragment cannot be attached to it.
        if (context instanceof WorkoutEditListener) {
            this.listener = (WorkoutEditListener) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        layoutInflater.inflate(2131558511, viewGroup, false);
        // Inflated with no parent, so the root's layout_ attributes are not applied.
        View root = getLayoutInflater().inflate(2131558511, (ViewGroup) null, false);
        // missingId follows each lookup, so the exception names the first absent child; for
        // example, a missing picker reports the picker's id.
        int missingId = 2131361960;
        Button cancelButton = (Button) ViewBindings.findChildViewById(root, 2131361960);
        if (cancelButton != null) {
            missingId = 2131361973;
            Button okButton = (Button) ViewBindings.findChildViewById(root, 2131361973);
            if (okButton != null) {
                missingId = 2131362489;
                NumberPicker numberPicker = (NumberPicker) ViewBindings.findChildViewById(root, 2131362489);
                if (numberPicker != null) {
                    LinearLayout layout = (LinearLayout) root;
                    // first, second and third in the holder are cancelButton, okButton and the
                    // picker; onViewCreated reads them back by those names.
                    this.binding = new BindingHolder(layout, cancelButton, okButton, numberPicker, 27);
                    return layout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        // For a retained fragment, clearing the dismiss message stops a dismiss callback from
        // being sent when the view is torn down.
        if (!(this.dialog == null || !getRetainInstance())) {
            this.dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the host reference on destroy, so any handler reading listener after this sees
        // null.
        this.listener = null;
    }

    /**
     * The limits are set before the value, so setValue is checked against 10 to 300 rather than
     * the picker's default range.
     */
    @Override
    public final void onViewCreated(Bundle bundle, View view) {
        ((NumberPicker) this.binding.third).setMaxValue(300);
        ((NumberPicker) this.binding.third).setMinValue(10);
        ((NumberPicker) this.binding.third).setValue(this.action.weight);
        ((NumberPicker) this.binding.third).setOnValueChangedListener(new ValueChangeHandler(this, 1));
        ((Button) this.binding.first).setOnClickListener(new ClickHandler(this, 18));
        ((Button) this.binding.second).setOnClickListener(new ClickHandler(this, 18));
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before the dialog's
        // content is set.
        dialog.getWindow().requestFeature(1);
        Bundle args = getArguments();
        if (args != null) {
            // Without an "ACTION" entry, getParcelable returns null and action stays null.
            this.action = (ExerciseSet) args.getParcelable("ACTION");
        }
        UserPreferences.getInstance(getContext());
        return dialog;
    }
}
