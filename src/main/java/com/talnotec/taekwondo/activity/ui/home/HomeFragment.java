package com.talnotec.taekwondo.activity.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talnotec.taekwondo.R;

/**
 * Home: the week goal panel, the program cards and the buttons to custom workouts, explore and
 * food.
 */
public class HomeFragment extends Fragment {
    public RecyclerView mPlanRc;
    public TextView mFoodTextProgress;
    /** The main screen (FitnessActivity), which opens the program of a tapped card. */
    public Object programCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        programCallback = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        programCallback = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPlanRc.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    /** The custom-workout, explore, food and week views (HomeFragment_ViewBinding). */
    public void onClick(View view) {
    }
}
