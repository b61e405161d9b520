package com.talnotec.taekwondo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.callbacks.ClickHandler;
import app.workout.listeners.Action;

import butterknife.ButterKnife;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.customui.BMIView;
import com.talnotec.taekwondo.utils.UserPreferences;

import java.util.Locale;

/**
 * The BMI panel (tag "BMI_FRAGMENT"): weight and height in the chosen units, the BMI with its
 * status and gauge. Unit taps and taps on the values go to ClickHandler kind 26; the values are
 * edited in the weight dialog, which calls refresh() after a save. The host's Action hears of a
 * change of the weight unit.
 */
public class BMIFragment extends Fragment {
    public BMIView bmiView;
    public TextView mBmiStatus;
    public TextView mKg;
    public TextView mLbs;
    public TextView mInc;
    public TextView mCm;
    public TextView mFt;
    public TextView mBmiCal;
    public TextView edtWeight;
    public TextView edtHeight;

    public UserPreferences prefs;
    public Action action;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        prefs = new UserPreferences(context);
        if (context instanceof Action) {
            action = (Action) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bmi, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        action = null;
    }

    public void onClick(View view) {
        new ClickHandler(this, 26).onClick(view);
    }

    /** Shows the stored weight and height in the chosen units and the BMI they give. */
    public void refresh() {
        boolean kg = prefs.isKg();
        mKg.setBackgroundResource(kg ? R.color.colorWorkout : R.color.Gray);
        mLbs.setBackgroundResource(kg ? R.color.Gray : R.color.colorWorkout);
        int heightUnit = prefs.getHeightUnit();
        mCm.setBackgroundResource(heightUnit == 0 ? R.color.colorWorkout : R.color.Gray);
        mFt.setBackgroundResource(heightUnit == 1 ? R.color.colorWorkout : R.color.Gray);
        mInc.setBackgroundResource(heightUnit == 2 ? R.color.colorWorkout : R.color.Gray);

        edtWeight.setText(String.format(Locale.getDefault(), "%.1f %s", prefs.getDisplayWeight(), prefs.getWeightUnit()));
        String[] heightUnits = {getString(R.string.bmi_unit_cm), getString(R.string.bmi_unit_ft), getString(R.string.bmi_unit_in)};
        edtHeight.setText(String.format(Locale.getDefault(), "%.1f %s", prefs.getDisplayHeight(), heightUnits[heightUnit]));

        // weight in kg over the square of the height in metres
        float metres = prefs.getHeight() / 100f;
        float bmi = prefs.getWeight() / (metres * metres);
        mBmiCal.setText(String.format(Locale.getDefault(), "%.1f", bmi));
        bmiView.setBmi(bmi);
        int status;
        if (bmi < 18.5f) {
            status = R.string.bmi_underweight;
        } else if (bmi < 25f) {
            status = R.string.bmi_healthy;
        } else if (bmi < 30f) {
            status = R.string.bmi_overweight;
        } else {
            status = R.string.bmi_obese;
        }
        mBmiStatus.setText(status);
    }
}
