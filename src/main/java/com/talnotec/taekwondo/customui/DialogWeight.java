/*
 * Dialog for entering the user's weight and height with unit toggles, then saving them along with
 * a dated weight record. refreshUnitsAndValues reads AppPreferences to highlight the chosen units
 * and fill both fields, and each unit click saves the new unit and refreshes. The enter button
 * checks both values against metric ranges, stores weight in kg, asks the BMI fragment to
 * recompute, queues a database insert and notifies the host activity, which must implement the
 * BMIFragment listener. UserViewModel comes from the activity scope and supplies the repository
 * for the insert.
 */
package com.talnotec.taekwondo.customui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.fragment.BMIFragment;
import com.talnotec.taekwondo.utils.UserDatabase;

import data.AppPreferences;
import data.InsertWeightRunnable;
import data.UserRepository;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import model.WeightRecord;

import user.UserViewModel;

public class DialogWeight extends DialogFragment
{

    /**
     * Set in onAttach and cleared in onDetach, so it is null while the dialog is detached.
     */
    public BMIFragment.OnFragmentInteractionListener listener;

    public UserViewModel viewModel;

    public AppPreferences prefs;

    @BindView public TextView mKg;
    @BindView public TextView mLbs;
    @BindView public TextView mCm;
    @BindView public TextView mInc;
    @BindView public TextView mFt;

    @BindView public EditText edtWeight;
    @BindView public EditText edtHeight;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the listener fails at once rather than at
        // save time.
        if (context instanceof BMIFragment.OnFragmentInteractionListener) {
            listener = (BMIFragment.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.dialog_weight, container, false);
        ButterKnife.bind(this, mView);

        // Scoped to the activity, so this dialog gets the same instance as anything else in that
        // activity asking for UserViewModel.
        viewModel = new ViewModelProvider(requireActivity()).get(UserViewModel.class);

        return mView;
    }

    @Override
    public final void onViewCreated(View mView, Bundle savedInstanceState) {

        refreshUnitsAndValues();

    }

    @Override
    public final void onDestroyView() {
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @SuppressLint("DefaultLocale")
    public final void refreshUnitsAndValues() {
        // A new AppPreferences is made on each refresh, and onClick uses this field, so a refresh
        // must run before any click.
        prefs = new AppPreferences(requireActivity());

        //kg/lbs
        if (prefs.isWeightInKg()) {
            mKg.setBackgroundResource(R.color.colorWorkout);
            mLbs.setBackgroundResource(R.color.Gray);
        } else {
            mKg.setBackgroundResource(R.color.Gray);
            mLbs.setBackgroundResource(R.color.colorWorkout);
        }

        //cm,inch,ft
        switch (prefs.getHeightUnit()) {
            case 0:
                mCm.setBackgroundResource(R.color.colorWorkout);
                mInc.setBackgroundResource(R.color.Gray);
                mFt.setBackgroundResource(R.color.Gray);
                break;
            case 1:
                mCm.setBackgroundResource(R.color.Gray);
                mInc.setBackgroundResource(R.color.Gray);
                mFt.setBackgroundResource(R.color.colorWorkout);
                break;
            case 2:
                mCm.setBackgroundResource(R.color.Gray);
                mInc.setBackgroundResource(R.color.colorWorkout);
                mFt.setBackgroundResource(R.color.Gray);
                break;
            default:
                break;
        }


        // String.format uses the default locale, which may write a comma, so 72,5 becomes 72.5 and
        // Float.valueOf can parse it on save.
        String weight = String.format("%.1f", prefs.getDisplayWeight()).replace(",", ".");
        edtWeight.setText(weight);

        String height = String.format("%.1f", prefs.getDisplayHeight()).replace(",", ".");
        edtHeight.setText(height);
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_kg:
                // Each unit click saves the unit, then refreshes to reload the highlights and both
                // fields from preferences; unsaved edits in the fields are replaced.
                prefs.setWeightInKg(true);

                refreshUnitsAndValues();
                break;

            case R.id.txt_lbs:
                prefs.setWeightInKg(false);

                refreshUnitsAndValues();
                break;

            case R.id.txt_cm:
                prefs.setHeightUnit(0);

                refreshUnitsAndValues();
                break;

            case R.id.txt_inc:
                prefs.setHeightUnit(2);

                refreshUnitsAndValues();
                break;

            case R.id.txt_ft:
                prefs.setHeightUnit(1);

                refreshUnitsAndValues();
                break;

            case R.id.btn_enter_weight:
                Toast toast ;
                //weight
                boolean chkWeightValid ;
                try {
                    // Empty or unparsable text counts as invalid. Pounds are converted before the
                    // range check: 150 lbs gives about 68.0 kg, inside 15 to 500.
                    if (!edtWeight.getText().toString().isEmpty()) {
                        float weight = Float.valueOf(edtWeight.getText().toString());
                        if (!prefs.isWeightInKg()) weight = (float) (weight * 0.453592);
                        chkWeightValid = !(weight < 15.0f || weight > 500.0f);
                    } else {
                        chkWeightValid = false;
                    }
                } catch (NumberFormatException e) {
                    chkWeightValid = false;
                }
                if (!chkWeightValid) {
                    toast = Toast.makeText(requireActivity(), "Invalid weight", Toast.LENGTH_SHORT);
                    toast.show();
                    // Returns without dismissing, so the user can correct the value.
                    return;
                }

                //height

                boolean chkHeightValid ;
                try {
                    if (!edtHeight.getText().toString().isEmpty()) {
                        float height = Float.valueOf(edtHeight.getText().toString());
                        // Feet and inches are converted to cm before the 80 to 250 check: 5.9 ft
                        // is about 179.8 cm and 70 in is 177.8 cm; unit 0 stays as entered.
                        if(prefs.getHeightUnit()==1) {
                            height=(float) (height*30.48);
                        }else if (prefs.getHeightUnit()==2){
                            height=(float) (height*2.54);
                        }
                        chkHeightValid = !(height < 80.0f || height > 250.0f);
                    } else {
                        chkHeightValid = false;
                    }
                } catch (NumberFormatException e) {
                    chkHeightValid = false;
                }
                if (!chkHeightValid) {
                    toast = Toast.makeText(requireActivity(), "Invalid height", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }


                AppPreferences appPrefs = prefs;
                // Both fields passed the checks above, so parsing them again cannot fail here.
                float weightValue = Float.valueOf(edtWeight.getText().toString());
                if (!appPrefs.isWeightInKg()) {
                    weightValue *= 0.45359236f;
                }

                // Weight is stored in kg whatever unit was shown; commit writes synchronously, so
                // the value is saved before updateBmi runs.
                appPrefs.editor.putFloat("CURRENT_WEIGHT", weightValue);
                appPrefs.editor.commit();
                prefs.setHeight(Float.valueOf(edtHeight.getText().toString()));

                // A BMIFragment must be present under the tag BMI_FRAGMENT, since
                // findFragmentByTag returns null otherwise.
                BMIFragment fragment = (BMIFragment) requireActivity().getSupportFragmentManager().findFragmentByTag("BMI_FRAGMENT");
                fragment.updateBmi();

                //update weight in db
                WeightRecord weightData = new WeightRecord();
                // Whole days since the epoch, counted in UTC from the millisecond clock; for
                // example, 86,400,000 ms is day 1.
                weightData.day = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
                weightData.weight = prefs.getWeight();
                weightData.height = prefs.getHeight();

                UserRepository repository = viewModel.repository;
                // The insert runs on the database executor, off the thread handling the click.
                UserDatabase.executor.execute(new InsertWeightRunnable(repository, weightData));
                if (listener != null) listener.onWeightUpdated();
            // With no break above, a successful save falls through here, so both enter and cancel
            // end by dismissing.
            case R.id.btn_cancel_weight:
                dismiss();
                break;
            default:
                break;
        }
    }
}
