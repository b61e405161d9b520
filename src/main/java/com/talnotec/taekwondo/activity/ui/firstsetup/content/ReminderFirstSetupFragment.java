/*
 * Sets up hour and minute pickers for a reminder time during first setup. The fragment shares a
 * FirstSetupViewModel scoped to its activity, so other fragments of the same activity get the same
 * instance. Each picker gets a range and a formatter, the default time is 20:00, and each picker
 * gets a change listener that receives this fragment.
 */
package com.talnotec.taekwondo.activity.ui.firstsetup.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.taekwondo.R;

import model.FirstSetupViewModel;

import setup.HourChangeListener;
import setup.HourFormatter;
import setup.MinuteChangeListener;
import setup.MinuteFormatter;

public class ReminderFirstSetupFragment extends Fragment {

    public final static int INITIAL_VALUE = 0;
    public FirstSetupViewModel viewModel;

    @BindView(R.id.npkHour)
    public NumberPicker npkHour;
    @BindView(R.id.npkMinute)
    public NumberPicker npkMinute;


    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.fragment_reminder_first_setup, container, false);
        ButterKnife.bind(ReminderFirstSetupFragment.this, v);
        return v;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // requireActivity() scopes the view model to the activity, so it outlives this fragment;
        // the call throws IllegalStateException if the fragment is not attached.
        viewModel = new ViewModelProvider(requireActivity()).get(FirstSetupViewModel.class);

        //============================ H O U R ========================================================
        npkHour.setMinValue(0);
        npkHour.setMaxValue(23);
        npkHour.setValue(20);
        // The minute is set before its range; a NumberPicker starts with the range 0 to 0, so 0 is
        // accepted and stays 0 once the range becomes 0 to 59.
        npkMinute.setValue(0);
        npkHour.setFormatter(new HourFormatter());

        //============================ M I N U T E ===================================================
        npkMinute.setFormatter(new MinuteFormatter());
        npkMinute.setMinValue(0);
        npkMinute.setMaxValue(59);


        // Programmatic setValue calls do not notify these listeners, so the 20:00 default reaches
        // them only after the user moves a picker.
        npkHour.setOnValueChangedListener(new HourChangeListener(ReminderFirstSetupFragment.this));
        npkMinute.setOnValueChangedListener(new MinuteChangeListener(ReminderFirstSetupFragment.this));
    }
}
