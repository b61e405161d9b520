/*
 * Lets the user pick a gender during first setup and saves the choice to preferences. onCreateView
 * inflates and binds the layout, and onViewCreated creates the preferences object. Each click
 * handler dims the other option to 30% opacity, restores the chosen one to full opacity, and
 * commits a string code under USER_GENDER.
 */
package com.talnotec.taekwondo.activity.ui.firstsetup.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.taekwondo.R;

import com.talnotec.taekwondo.utils.UserPreferences;

public class GenderSetupFragment extends Fragment {

    public UserPreferences prefs;

    @BindView(R.id.lnMale)
    public View lnMale;
    @BindView(R.id.lnFemale)
    public View lnFemale;



    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v =  inflater.inflate(R.layout.fragment_gender_setup, container, false);
        // Binding fills lnMale and lnFemale and attaches the click listeners that call the two
        // setters below.
        ButterKnife.bind(GenderSetupFragment.this, v);
        return v;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        prefs = new UserPreferences(requireContext());
    }

    @OnClick
    public void setGenderMale() {
        lnFemale.setAlpha(0.3f);
        lnMale.setAlpha(1f);
        // Male is stored as the string "0" and female as "1", not as an int, so readers of
        // USER_GENDER must parse a string.
        prefs.editor.putString("USER_GENDER", String.valueOf(0));
        prefs.editor.commit();
    }

    @OnClick
    public void setGenderFemale() {
        lnFemale.setAlpha(1.0f);
        lnMale.setAlpha(0.3f);
        prefs.editor.putString("USER_GENDER", String.valueOf(1));
        prefs.editor.commit();
    }
}
