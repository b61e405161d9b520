/*
 * Shows a radio group for choosing a level during first setup and hands its selection changes to a
 * PushUpLevelListener built with this fragment. onCreateView binds the view, and onViewCreated
 * creates the preferences object before attaching the listener.
 */
package com.talnotec.taekwondo.activity.ui.firstsetup.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.taekwondo.R;

import com.talnotec.taekwondo.utils.UserPreferences;

import setup.PushUpLevelListener;

public class PushUpLevelSetupFragment extends Fragment {

    public final static int INITIAL_VALUE = 0;

    public UserPreferences prefs;

    @BindView(R.id.rd_push_level)
    public RadioGroup radioGroup;



    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_push_up_level_setup, container, false);
        ButterKnife.bind(PushUpLevelSetupFragment.this, v);
        return v;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        prefs = new UserPreferences(requireContext());

        // The stored level is read but not applied to the radio group
        prefs.storage.getInt("TKD_LEVEL", 1);


        // The listener is attached after prefs is created, so prefs is already non-null by the
        // time any selection change reaches it.
        radioGroup.setOnCheckedChangeListener(new PushUpLevelListener(PushUpLevelSetupFragment.this));
    }

}
