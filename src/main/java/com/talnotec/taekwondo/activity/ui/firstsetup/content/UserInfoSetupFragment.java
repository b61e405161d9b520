/*
 * Collects body weight and height during first setup, in metric or imperial units. onCreate
 * fetches the activity-scoped view model and onCreateView binds the views. onViewCreated then
 * creates preferences, applies the current unit through updateUnitFields, and attaches listeners
 * that receive this fragment. updateUnitFields reads isMetric to choose picker ranges, defaults
 * and unit labels, records the unit in preferences, and resets the view model to the same
 * defaults, so the pickers and the view model agree after each unit switch.
 */
package com.talnotec.taekwondo.activity.ui.firstsetup.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.taekwondo.R;

import com.talnotec.taekwondo.utils.UserPreferences;

import model.FirstSetupViewModel;

import setup.Height1ChangeListener;
import setup.Height2ChangeListener;
import setup.UnitChangeListener;
import setup.WeightChangeListener;

public class UserInfoSetupFragment extends Fragment {

    public final static int INITIAL_VALUE = 0;
    public FirstSetupViewModel viewModel;

    @BindView(R.id.rgUnit)
    public RadioGroup rgUnit;

    @BindView(R.id.npWeight1)
    public NumberPicker npWeight;
    @BindView(R.id.npHeight1)
    public NumberPicker npHeight1;
    @BindView(R.id.npHeight2)
    public NumberPicker npHeight2;

    @BindView(R.id.txt_weight_unit)
    public TextView tvWeightUnit;
    @BindView(R.id.txt_height_unit_1)
    public TextView tvHeightUnit1;
    @BindView(R.id.txt_height_unit_2)
    public TextView tvHeightUnit2;

    public UserPreferences prefs;
    /**
     * Starts true, so the first screen shows kilograms and centimetres; updateUnitFields reads
     * this flag but does not change it.
     */
    public boolean isMetric = true;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(FirstSetupViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.fragment_user_info_setup, container, false);
        ButterKnife.bind(UserInfoSetupFragment.this, v);
        return v;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        prefs = new UserPreferences(requireContext());

        // updateUnitFields runs right after and overrides these GONE calls with INVISIBLE in
        // metric mode, so the hidden picker still keeps its layout space.
        npHeight2.setVisibility(View.GONE);
        tvHeightUnit2.setVisibility(View.GONE);

        // Must run after prefs is created, because updateUnitFields calls prefs.setKgUnit.
        updateUnitFields();

        rgUnit.setOnCheckedChangeListener(new UnitChangeListener(UserInfoSetupFragment.this));

        npHeight1.setOnValueChangedListener(new Height1ChangeListener(UserInfoSetupFragment.this));
        npHeight2.setOnValueChangedListener(new Height2ChangeListener(UserInfoSetupFragment.this));
        npWeight.setOnValueChangedListener(new WeightChangeListener(UserInfoSetupFragment.this));

    }

    /**
     * Needs prefs, viewModel and the bound views to exist already. It replaces the user's current
     * picks with defaults instead of converting them: switching from 80 kg to imperial shows 154
     * lb, not about 176.
     */
    public final void updateUnitFields() {
        if (isMetric) {
            npHeight1.setMinValue(70);
            npHeight1.setMaxValue(230);
            npHeight1.setValue(170);

            npWeight.setMinValue(30);
            npWeight.setMaxValue(250);
            npWeight.setValue(65);

            prefs.setKgUnit(true);

            tvWeightUnit.setText("KG");
            tvHeightUnit1.setText("CM");

            npHeight2.setVisibility(View.INVISIBLE);
            tvHeightUnit2.setVisibility(View.INVISIBLE);

            viewModel.weight = 65f;
            // height2 is not reset on this branch, so after a switch back from imperial it keeps
            // its last value.
            viewModel.height1 = 170;
            viewModel.isMetric = true;

        } else {
            prefs.setKgUnit(false);

            // The range is set before the value, so 154 already lies inside 66 to 500 when it is
            // applied.
            npWeight.setMinValue(66);
            npWeight.setMaxValue(500);
            npWeight.setValue(154);

            // In imperial mode height uses two pickers, feet 0 to 8 here and inches 0 to 11 below,
            // with a default of 5 ft 6 in.
            npHeight1.setMinValue(0);
            npHeight1.setMaxValue(8); //feet
            npHeight1.setValue(5);

            npHeight2.setMinValue(0);
            npHeight2.setMaxValue(11); //inches
            npHeight2.setValue(6);

            tvWeightUnit.setText("LB");

            tvHeightUnit1.setText("Ft");
            tvHeightUnit2.setText("Inc");

            npHeight2.setVisibility(View.VISIBLE);
            tvHeightUnit2.setVisibility(View.VISIBLE);

            viewModel.weight = 154f;
            viewModel.height1 = 5;
            viewModel.height2 = 6;
            viewModel.isMetric = false;
        }

    }

}
