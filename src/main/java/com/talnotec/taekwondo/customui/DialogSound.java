/*
 * Bottom sheet dialog whose only action is a close button. Its view model is the SettingsViewModel
 * scoped to the activity, the same class DialogSelectSpeed gets from that scope, and dismissing
 * the sheet sets it disabled. Layout binding goes through DialogSound_ViewBinding, which routes
 * the close button to onClick.
 */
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

import app.ui2.BottomSheetShowListener;

import app.ui.SettingsViewModel;

public class DialogSound extends BottomSheetDialogFragment
{

    @Override
    public final Dialog onCreateDialog( Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // BottomSheetShowListener gets this fragment and runs once the dialog is shown.
        dialog.setOnShowListener(new BottomSheetShowListener(this));
        return dialog;
    }

    @Override
    public final void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate, before onCreateDialog builds the dialog, so the sheet uses this
        // theme.
        final int style = R.style.BottomSheetDialog;
        setStyle(STYLE_NORMAL, style);

    }
    @Override
    public final void onDestroyView() {
        // A null dismiss message means dismissing posts no message. It is set before super.onDestroyView()
        // runs.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.dialog_sound_layout, container, false);
        ButterKnife.bind(this, mView);

        return mView;
    }

    @Override
    public final void onViewCreated(View mView, Bundle savedInstanceState) {

        // viewModel is only set here, so onDismiss relies on the view having been created.
        viewModel = new ViewModelProvider(requireActivity()).get(SettingsViewModel.class);

    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every way the sheet closes, including swiping it down as well as the close
        // button.
        viewModel.setEnabled(false);
    }


    public static final int INITIAL_STATE = 0;

    public SettingsViewModel viewModel;


    @OnClick
    public void onClick(View view)
    {
        // Only btn_close is handled; any other view id does nothing.
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
               break;
            default:
                break;
        }
    }



}
