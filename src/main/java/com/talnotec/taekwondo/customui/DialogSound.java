package com.talnotec.taekwondo.customui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talnotec.taekwondo.R;

import sheet.SheetShowListener;

import viewmodel.WorkoutViewModel;

/**
 * Bottom sheet whose only action is btn_close.
 */
public class DialogSound extends BottomSheetDialogFragment
{

    @Override
    public final Dialog O0( Bundle savedInstanceState) {
        Dialog dialog = super.O0(savedInstanceState);
        // SheetShowListener gets this fragment and runs once the dialog is shown.
        dialog.setOnShowListener(new SheetShowListener(this));
        return dialog;
    }

    @Override
    public final void h0( Bundle savedInstanceState) {
        super.h0(savedInstanceState);
        final int style = R.style.BottomSheetDialog;
        Q0(style);

    }
    @Override
    public final void l0() {
        // A null dismiss message means dismissing posts no message. It is set before super.l0()
        // runs.
        if (H0 != null && Q())
            H0.setDismissMessage(null);
        super.l0();
    }

    @Override
    public final View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.dialog_sound_layout, container, false);
        ButterKnife.bind(this, mView);

        return mView;
    }

    @Override
    public final void w0(Bundle savedInstanceState, View mView) {

        // onDismiss uses viewModel, which stays null until this has run.
        viewModel = new ViewModelProvider(J()).a(WorkoutViewModel.class);

    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the shared showing flag so it matches the closed sheet.
        viewModel.setDialogShowing(false);
    }


    public static final int INITIAL_STATE = 0;

    public WorkoutViewModel viewModel;


    @OnClick
    public void onClick(View view)
    {
        switch (view.getId()) {
            case R.id.btn_close:
                // Any other id is ignored.
                M0();
               break;
            default:
                break;
        }
    }



}
