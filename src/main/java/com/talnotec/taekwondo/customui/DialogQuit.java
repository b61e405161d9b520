package com.talnotec.taekwondo.customui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.n_2;
import androidx.lifecycle.n0_2;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.taekwondo.R;

import viewmodel.WorkoutViewModel;

public class DialogQuit extends n_2 implements View.OnClickListener {

    public WorkoutViewModel viewModel;

    @Override
    public final View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_quit_workout, container, false);
        viewModel = new n0_2(J()).a(WorkoutViewModel.class);
        ButterKnife.a(view, this);
        return view;
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // btn_quit ends the workout by finishing its activity, btn_no_quit resumes it; both close
        // the dialog.
        if(v.getId() == R.id.btn_quit){
            J().finish();
        }
        if(v.getId() == R.id.btn_no_quit){
            viewModel.setPaused(false);
        }
        N0(false, false);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears paused on every dismissal, whichever button was used.
        viewModel.setPaused(false);
    }
}
