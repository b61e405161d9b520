package com.talnotec.taekwondo.activity.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.taekwondo.R;

/**
 * Home: the week goal panel, the program cards and the buttons to custom workouts, explore and
 * food.
 */
public class HomeFragment extends Fragment {
    public RecyclerView mPlanRc;
    public TextView mFoodTextProgress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }
}
