/*
 * Dialog for picking a repetition count for one WorkoutAction.Reps taken from its arguments.
 * onCreateDialog removes the title and reads the action, onCreateView inflates and binds the
 * picker and buttons, and onViewCreated sets the picker's range and start value and attaches a
 * RepsPickerListener. The host must implement WorkoutEditListener: onAttach captures it, OK
 * dismisses and then hands the action to it, Cancel only dismisses, and onDetach drops the
 * reference.
 */
package com.talnotec.taekwondo.customui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.taekwondo.R;

import util.AppPreferences;

import listener.RepsPickerListener;

import model.WorkoutAction;

public class DialogEditWorkout extends DialogFragment {

    public WorkoutEditListener listener;

    @BindView
    public NumberPicker numberPicker;

    public WorkoutAction.Reps action;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the window has content, so it is done on the fresh Dialog
        // before it is returned.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        Bundle args = mArguments;
        if (args != null) {
            // Needs an "ACTION" argument; without it, onViewCreated fails on action.reps.
            action = args.getParcelable("ACTION");
        }

        AppPreferences.init(requireContext());

        return dialog;
    }

    @Override
    public final void onDestroyView() {
        Dialog dialog = mDialog;
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @OnClick
    @SuppressLint("SetTextI18n")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                dismissInternal(false, false);
                // Dismisses first, then reports the action read from the arguments; relies on
                // listener having been set in onAttach.
                listener.onActionChosen(action);
                break;
            case R.id.btn_cancel:
                dismissInternal(false, false);
                break;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Throws on attach when the host context does not implement WorkoutEditListener, so a bad
        // host fails at once rather than on the first OK tap.
        if (context instanceof WorkoutEditListener) {
            listener = (WorkoutEditListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_my_workout_reps_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared on detach so the dialog holds no reference to the old host.
        listener = null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onViewCreated(Bundle savedInstanceState, View view) {
        // Reps run from 10 to 300; action.reps is shown as the starting value, and later changes
        // go to the RepsPickerListener built with this dialog.
        numberPicker.setMaxValue(300);
        numberPicker.setMinValue(10);
        numberPicker.setValue(action.reps);

        numberPicker.setOnValueChangedListener(new RepsPickerListener(this));
    }

    /**
     * The hosting activity implements this to receive the action when OK is tapped.
     */
    public interface WorkoutEditListener {
        void onActionChosen(WorkoutAction.Reps action);
    }
}
