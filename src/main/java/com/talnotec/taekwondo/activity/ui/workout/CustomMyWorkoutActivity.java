package com.talnotec.taekwondo.activity.ui.workout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.talnotec.taekwondo.FitnessApplication;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.utils.UserPreferences;

import java.util.ArrayList;

import app.adapter.WorkoutEditAdapter;
import app.ui2.WorkoutEditListener;
import butterknife.ButterKnife;
import callback.HostCallback;
import callbacks.AdListenerCallback;
import data.AppContainer;
import plans.WorkoutPlanStore;
import utils.WorkoutUtils;

/**
 * Edits one custom workout (extra CUSTOM_ID): its days, each with its exercises. A day's add button
 * picks exercises in SelectExerciseActivity, an exercise's row edits its seconds or repetitions, its
 * picture opens its detail, its delete button removes it and a long press drags it to another place
 * or day. The plan is written back to its file
 * (custom_plan_&lt;id&gt;.json) whenever the screen is left.
 */
public class CustomMyWorkoutActivity extends AppCompatActivity implements WorkoutEditListener {
    public RecyclerView mRecyclerView;
    public AdView mAdBanner;

    public AppContainer appContainer;
    /** The plan file's name. */
    public String plan;
    public WorkoutPlanStore planStore;
    /** All exercises; an exercise's id is its index. */
    public ArrayList exercises;
    public WorkoutEditAdapter adapter;
    /** Passed on to SelectExerciseActivity. */
    public Bundle extras;
    /** Opens SelectExerciseActivity; its result goes to WorkoutResultCallback 0. */
    public ActivityResultLauncher<Intent> selectLauncher;
    /** The day that picked exercises are added to. */
    public int addGroupPosition;
    /** The day and the exercise whose set is being edited. */
    public int editGroupPosition;
    public int editChildPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_my_workout);
        ButterKnife.bind(this);
        extras = getIntent().getExtras();
        plan = WorkoutUtils.joinNumber(extras.getInt("CUSTOM_ID"), "custom_plan_", ".json");
        appContainer = ((FitnessApplication) getApplicationContext()).appContainer;
        exercises = appContainer.getExerciseList();
        planStore = new WorkoutPlanStore(0);
        planStore.days = appContainer.getWorkouts(plan);
        selectLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new WorkoutResultCallback(this, 0));

        RecyclerViewExpandableItemManager itemManager = new RecyclerViewExpandableItemManager(null);
        // An exercise is moved by a long press and a drag.
        RecyclerViewDragDropManager dragManager = new RecyclerViewDragDropManager();
        dragManager.setInitiateOnLongPress(true);
        dragManager.setInitiateOnMove(false);
        adapter = new WorkoutEditAdapter(this, planStore, itemManager, exercises, false);
        adapter.editorCallback = new HostCallback(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(dragManager.createWrappedAdapter(itemManager.createWrappedAdapter(adapter)));
        dragManager.attachRecyclerView(mRecyclerView);
        itemManager.attachRecyclerView(mRecyclerView);

        // The banner starts hidden and loads only when ads are on and there is a network.
        mAdBanner.setVisibility(View.GONE);
        UserPreferences preferences = new UserPreferences(this);
        if (preferences.shouldShowAds() && preferences.isNetworkAvailable()) {
            mAdBanner.setAdListener(new AdListenerCallback(this, 7));
            mAdBanner.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        appContainer.savePlan(plan, planStore.buildPlan());
    }
}
