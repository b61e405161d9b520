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

import androidx.fragment.app.n_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.taekwondo.R;

import util.AppPreferences;

import listener.RepsPickerListener;

import model.WorkoutAction;

/**
 * Dialog that picks a reps count for one WorkoutAction.Reps and hands it back to the host's
 * WorkoutEditListener.
 */
public class DialogEditWorkout extends n_2 {

    public WorkoutEditListener listener;

    @BindView
    public NumberPicker numberPicker;

    public WorkoutAction.Reps action;

    @Override
    public final Dialog O0(Bundle savedInstanceState) {
        Dialog dialog = super.O0(savedInstanceState);
        // Window features must be requested before any content is added, so this comes first.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        Bundle args = C;
        if (args != null) {
            // Needs an "ACTION" argument; without it, w0 fails on action.reps.
            action = args.getParcelable("ACTION");
        }

        AppPreferences.init(L());

        return dialog;
    }

    @Override
    public final void l0() {
        Dialog dialog = H0;
        if (dialog != null && Q()) {
            dialog.setDismissMessage(null);
        }
        super.l0();
    }

    @OnClick
    @SuppressLint("SetTextI18n")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                N0(false, false);
                // Dismisses first, then reports the action read from the arguments; relies on
                // listener having been set in e0.
                listener.onActionChosen(action);
                break;
            case R.id.btn_cancel:
                N0(false, false);
                break;
        }
    }

    @Override
    public final void e0(Context context) {
        super.e0(context);
        // The attaching context must implement WorkoutEditListener, or attaching throws.
        if (context instanceof WorkoutEditListener) {
            listener = (WorkoutEditListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void h0(Bundle savedInstanceState) {
        super.h0(savedInstanceState);
    }

    @Override
    public final View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_my_workout_reps_layout, container, false);
        ButterKnife.a(view, this);
        return view;
    }

    @Override
    public final void m0() {
        super.m0();
        listener = null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void w0(Bundle savedInstanceState, View view) {
        // Picker range is 10 to 300 reps.
        numberPicker.setMaxValue(300);
        numberPicker.setMinValue(10);
        numberPicker.setValue(action.reps);

        numberPicker.setOnValueChangedListener(new RepsPickerListener(this));
    }

    public interface WorkoutEditListener {
        void onActionChosen(WorkoutAction.Reps action);
    }
}
