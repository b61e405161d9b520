/*
 * Confirmation dialog shown during a workout. Quit finishes the hosting activity, No clears the
 * paused flag in the activity-scoped WorkoutViewModel, and either button then dismisses. onDismiss
 * also clears the paused flag, so every way of closing, including back press, leaves the workout
 * unpaused.
 */
package com.talnotec.taekwondo.customui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.taekwondo.R;

import viewmodel.WorkoutViewModel;

public class DialogQuit extends DialogFragment implements View.OnClickListener {

    public WorkoutViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_quit_workout, container, false);
        // Fetched before binding so that onClick and onDismiss can use it; it is the activity's
        // shared instance.
        viewModel = new ViewModelProvider(requireActivity()).get(WorkoutViewModel.class);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // btn_quit ends the workout by finishing its activity, btn_no_quit resumes it; both close
        // the dialog.
        if(v.getId() == R.id.btn_quit){
            requireActivity().finish();
        }
        if(v.getId() == R.id.btn_no_quit){
            viewModel.setPaused(false);
        }
        dismiss();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        viewModel.setPaused(false);
    }
}
