package com.talnotec.taekwondo.activity.ui.workout;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnotec.taekwondo.FitnessApplication;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.SelectExerciseActivity;
import com.talnotec.taekwondo.customui.ExpandableTextView;
import com.talnotec.taekwondo.model.ExerciseItem;
import com.talnotec.taekwondo.model.ProgramObject;
import com.talnotec.taekwondo.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ads.AdManager;
import app.adapter.ExerciseAdapter2;
import app.iter.NativeAdLoader;
import app.ui.CheckedChangeHandler;
import app.ui.ListViewModel;
import app.ui.PreviewAdCallback;
import app.ui.RewardHandler;
import app.ui.callbacks.ClickHandler;
import app.ui.callbacks.LiveDataObserver;
import app.ui2.PreviewDialog;
import app.ui2.PreviewDialogListener;
import app.ui2.SwipeCallback;
import butterknife.ButterKnife;
import data.AppContainer;
import locale.LocaleUtils;
import plan.WorkoutPlan;
import sheets.UnlockTrainingSheet;

/**
 * One day of a plan before it starts (extras PLAN and DAY_NUMBER): its exercises with their
 * seconds or repetitions, the day's count, duration and calories, the chair and double-time
 * switches, editing of the list, the download of missing exercise videos, and the start or
 * continuation of the workout behind the interstitial gate. A premium plan is locked until the
 * user is premium or has watched a rewarded ad.
 */
public class PreviewActivity extends AppCompatActivity implements PreviewDialogListener {
    // Bound by PreviewActivity_ViewBinding
    public RecyclerView mDemoRc;
    public ImageView mBanner;
    public AppBarLayout mAppBarLayout;
    public AdView mAdBanner;
    public TextView mTotal;
    public TextView mCal;
    public TextView mExecutionTime;
    public TextView mMuscleFocus;
    public TextView mPlanLevel;
    public CheckBox mCbX2;
    public CheckBox mCbHasChair;
    public ExpandableTextView mProgramDescription;
    public ProgressBar mProgressReady;
    public View mGoBtn;
    public TextView mProgressTxt;
    public TextView mResetBtn;

    public Binding binding;
    public ListViewModel viewModel;
    public ExerciseAdapter2 exerciseAdapter;
    public SwipeCallback swipeCallback;
    public ItemTouchHelper itemTouchHelper;
    public Metrics metrics;
    public UserPreferences prefs;
    public SharedPreferences.Editor editor;
    public AppContainer planLoader;
    public ProgramObject program;
    public int dayIndex;
    /** The day as loaded (chair or not); its exercises are replaced by the list on start. */
    public WorkoutPlan exerciseData;
    /** The exercise the day was left at, when it was left part-way; else 0. */
    public int savedProgress;
    public boolean wifiSettingsOpened;
    public RewardedAd loadedAd;
    /** Set once a rewarded ad or the premium purchase has unlocked this premium day. */
    public boolean unlocked;
    public ActivityResultLauncher<Intent> premiumLauncher;
    public ActivityResultLauncher<Intent> selectLauncher;
    public MenuItem editItem;
    public MenuItem addItem;

    /** The views that the list observer and the download observer fill in. */
    public static final class Binding {
        public final View exerciseCount;
        public final View durationText;
        public final View caloriesText;
        /** The restart link, shown while the day can be continued. */
        public final View progressLayout;
        /** The text on the start button. */
        public final View progressText;
        public final View progressBar;
        /** The start button. */
        public final View startLayout;

        Binding(PreviewActivity activity) {
            exerciseCount = activity.mTotal;
            durationText = activity.mExecutionTime;
            caloriesText = activity.mCal;
            progressLayout = activity.mResetBtn;
            progressText = activity.mProgressTxt;
            progressBar = activity.mProgressReady;
            startLayout = activity.mGoBtn;
        }
    }

    /** The figures behind the day's duration and calories. */
    public static final class Metrics {
        private final UserPreferences prefs;

        Metrics(UserPreferences prefs) {
            this.prefs = prefs;
        }

        /** Seconds each exercise adds on top of its own time, as Workout.time counts them. */
        public int transitionSeconds() {
            return 20;
        }

        /** The user's weight in kg. */
        public float userWeight() {
            return prefs.getWeight();
        }
    }

    /** Gson's type of the exercise list that the exercise picker returns (EXERCISE_LIST). */
    public static final class ExerciseListType extends TypeToken<ArrayList<ExerciseItem>> {
    }

    @Override
    public void attachBaseContext(Context newBase) {
        String lang = UserPreferences.getDefault(newBase).getString("ST_LANGUAGE", "");
        // Only a stored value longer than two characters overrides the system language.
        super.attachBaseContext(LocaleUtils.wrap(newBase,
                !lang.isEmpty() && lang.length() > 2 ? lang.substring(0, 2) : Locale.getDefault().getLanguage()));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        ButterKnife.bind(this);
        binding = new Binding(this);
        prefs = new UserPreferences(this);
        editor = prefs.editor;
        metrics = new Metrics(prefs);
        planLoader = FitnessApplication.getInstance(this).appContainer;
        Bundle extras = getIntent().getExtras();
        program = extras.getParcelable("PLAN");
        dayIndex = extras.getInt("DAY_NUMBER", 0);
        premiumLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new RewardHandler(this));
        selectLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new WorkoutResultCallback(this, 1));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(program.type == 1 ? program.name + " - " + getString(R.string.day) + " " + (dayIndex + 1) : program.name);
        Glide.with(this).load(Uri.parse("file:///android_asset/demo/" + program.image)).into(mBanner);
        mPlanLevel.setText(getString(R.string.preview_level, program.level));
        mProgramDescription.setText(program.description);

        exerciseAdapter = new ExerciseAdapter2(this, this);
        mDemoRc.setLayoutManager(new LinearLayoutManager(this));
        mDemoRc.setAdapter(exerciseAdapter);
        swipeCallback = new SwipeCallback(exerciseAdapter);
        itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(mDemoRc);

        boolean withChair = prefs.storage.getBoolean("WITH_CHAIR", false);
        exerciseData = planLoader.loadPlan(program.plan, dayIndex, withChair);
        mMuscleFocus.setText(exerciseData.focus);
        savedProgress = readSavedProgress();
        mProgressTxt.setText(R.string.start);
        mCbHasChair.setChecked(withChair);
        mCbX2.setOnCheckedChangeListener(new CheckedChangeHandler(this, 0));
        mCbHasChair.setOnCheckedChangeListener(new CheckedChangeHandler(this, 1));

        viewModel = new ViewModelProvider(this).get(ListViewModel.class);
        viewModel.list.observe(this, new LiveDataObserver(this, 11));
        viewModel.list.postValue(exerciseData.getExercises());

        mAdBanner.setVisibility(View.GONE);
        if (prefs.shouldShowAds() && prefs.isSplashShown() && AdManager.getInstance().isEnabled("banner")) {
            mAdBanner.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mAdBanner.setVisibility(View.VISIBLE);
                }
            });
            mAdBanner.loadAd(new AdRequest.Builder().build());
        }
        if (prefs.shouldShowAds() && prefs.isSplashShown() && AdManager.getInstance().isEnabled("inter_start")) {
            AdManager.getInstance().loadInterstitial(this, "ca-app-pub-0000000000000000/0000000001",
                    "ca-app-pub-0000000000000000/0000000002", "ca-app-pub-0000000000000000/0000000003", new NativeAdLoader(11));
        }
        if (isLocked()) {
            RewardedAd.load(this, getString(R.string.preview_rewarded_id), new AdRequest.Builder().build(), new PreviewAdCallback(this));
        }
    }

    /** PROGRESS, when the workout stored under LIST_EXERCISE is this plan's day; else 0. */
    private int readSavedProgress() {
        WorkoutPlan saved = new Gson().fromJson(prefs.storage.getString("LIST_EXERCISE", ""), WorkoutPlan.class);
        if (saved != null && program.plan.equals(saved.plan) && saved.day == dayIndex) {
            return prefs.storage.getInt("PROGRESS", 0);
        }
        return 0;
    }

    /** A premium plan stays locked for a user who is not premium until unlockTraining. */
    public boolean isLocked() {
        return program.premium == 1 && !prefs.isPremiumMember() && !unlocked;
    }

    /** The start button and the restart link. */
    public void goWorkout(View view) {
        // The first tap in edit mode ends editing, so the list starts as the user sees it.
        if (exerciseAdapter.editMode) {
            setEditMode(false);
            return;
        }
        if (isLocked()) {
            new UnlockTrainingSheet().show(fragmentManager(), "UnlockTraining");
            return;
        }
        new ClickHandler(this, 10).onClick(view);
    }

    /**
     * Opens the workout; LIST_EXERCISE and PROGRESS are stored by then. PLAN and DAY_NUMBER go
     * with it for the done screen.
     */
    public void startExercise() {
        Intent intent = new Intent(this, WorkoutActivity.class);
        intent.putExtra("PLAN", program);
        intent.putExtra("DAY_NUMBER", dayIndex);
        startActivity(intent);
        finish();
    }

    public void unlockTraining() {
        unlocked = true;
        Toast.makeText(this, R.string.preview_unlocked, Toast.LENGTH_SHORT).show();
    }

    public void onDownloadFailed() {
        new PreviewDialog(this).show();
    }

    public FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }

    /** Edit mode shows the rows' drag handles and delete buttons; leaving it keeps the edited list. */
    public void setEditMode(boolean editMode) {
        exerciseAdapter.editMode = editMode;
        exerciseAdapter.notifyDataSetChanged();
        if (!editMode) {
            viewModel.list.setValue(new ArrayList<>((List<ExerciseItem>) exerciseAdapter.exercises));
        }
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_preview, menu);
        editItem = menu.findItem(R.id.action_edit);
        addItem = menu.findItem(R.id.action_add);
        editItem.setTitle(exerciseAdapter.editMode ? R.string.done : R.string.preview_edit);
        addItem.setVisible(exerciseAdapter.editMode);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_edit) {
            setEditMode(!exerciseAdapter.editMode);
            return true;
        }
        if (id == R.id.action_add) {
            Intent intent = new Intent(this, SelectExerciseActivity.class);
            intent.putExtra("PARENT", 0);
            selectLauncher.launch(intent);
            return true;
        }
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the Wi-Fi settings: look for the missing videos again.
        if (wifiSettingsOpened) {
            wifiSettingsOpened = false;
            viewModel.list.setValue(viewModel.list.getValue());
        }
    }
}
