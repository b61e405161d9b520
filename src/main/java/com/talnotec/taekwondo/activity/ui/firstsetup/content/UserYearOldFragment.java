/*
 * Shows an age picker during first setup with a range of 6 to 50 and 20 preselected, and passes
 * each change to an AgeChangeListener built from a new preferences object.
 */
package com.talnotec.taekwondo.activity.ui.firstsetup.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.taekwondo.R;

import com.talnotec.taekwondo.utils.UserPreferences;

import setup.AgeChangeListener;

public class UserYearOldFragment extends Fragment {


    @BindView(R.id.npYearOld)
    public NumberPicker npYearOld;


    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.fragment_user_year_old, container, false);
        ButterKnife.bind(UserYearOldFragment.this, v);
        return v;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        //============================ Y E A R  O L D ========================================================
        UserPreferences prefs = new UserPreferences(requireContext());
        npYearOld.setMinValue(6);
        npYearOld.setMaxValue(50);
        // Setting 20 here does not call the listener, which is attached afterwards; only the
        // user's changes reach it.
        npYearOld.setValue(20);
        npYearOld.setOnValueChangedListener(new AgeChangeListener(prefs));

    }
}
