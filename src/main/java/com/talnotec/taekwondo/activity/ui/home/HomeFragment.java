package com.talnotec.taekwondo.activity.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.adapter.ProgramAdapter;
import app.ui.callbacks.ClickHandler;

import com.talnotec.taekwondo.FitnessApplication;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.ui.food.FoodActivity;
import com.talnotec.taekwondo.fragment.WeekGoalFragment;
import com.talnotec.taekwondo.model.DayMeal;
import com.talnotec.taekwondo.utils.RecipeDatabase;
import com.talnotec.taekwondo.utils.UserPreferences;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Home: the week goal panel, the program cards and the buttons to custom workouts, explore and
 * food (with today's calories).
 */
public class HomeFragment extends Fragment {
    public RecyclerView mPlanRc;
    public TextView mFoodTextProgress;
    /** The main screen (FitnessActivity), which opens the program of a tapped card. */
    public Object programCallback;
    /** Today's meals in the food log. */
    public LiveData<DayMeal> foodDay;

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
        ProgramAdapter adapter = new ProgramAdapter(1);
        adapter.items = challengePrograms();
        adapter.payload = this;
        mPlanRc.setAdapter(adapter);
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.week_goal_container, new WeekGoalFragment())
                    .commit();
        }
    }

    /** Today's calories against the target, as the food log shows them, each time Home is shown. */
    @Override
    public void onResume() {
        super.onResume();
        if (foodDay != null) foodDay.removeObservers(getViewLifecycleOwner());
        foodDay = RecipeDatabase.getDatabase(requireContext()).recipeDao().getDayMeal(FoodActivity.today());
        foodDay.observe(getViewLifecycleOwner(), day -> mFoodTextProgress.setText(String.format("%.0f/%d Cal",
                day == null ? 0f : day.getDay_energy(), UserPreferences.getInstance(requireContext()).getTargetCalories())));
    }

    /** The plans that R.array.arr_challenge_program lists, in its order. */
    private ArrayList challengePrograms() {
        HashMap programs = FitnessApplication.getInstance(requireContext()).appContainer.getProgramMap();
        ArrayList list = new ArrayList();
        for (int id : getResources().getIntArray(R.array.arr_challenge_program)) {
            if (programs.containsKey(id)) list.add(programs.get(id));
        }
        return list;
    }

    /** The custom-workout, explore, food and week views (HomeFragment_ViewBinding). */
    public void onClick(View view) {
        new ClickHandler(this, 4).onClick(view);
    }
}
