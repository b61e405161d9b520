/*
 * Dispatches view clicks for many screens through one View.OnClickListener: each instance pairs an
 * integer kind with an owner object, and onClick switches on kind, casts the owner to the type
 * that branch expects, and in many branches switches again on the clicked view's id. Branches read
 * and change the owner's fields and preference wrappers, commit SharedPreferences edits
 * synchronously, log Firebase Analytics events, start activities with Intent extras, navigate, and
 * show or dismiss dialogs, handing follow-up work to listener objects created here. The handler
 * keeps no state of its own beyond its two final fields, so each click depends only on the kind,
 * the owner's current state and the clicked view.
 */
package app.ui.callbacks;

import app.diet.food.ActivityAdCallback;
import app.diet.food.FavoriteFoodFragment;
import app.diet.food.TimeSetListener;
import app.adapter.ExerciseAdapter;
import app.adapter.ExerciseAdapter2;
import app.adapter.ExerciseViewHolder2;
import app.adapter.ProgramListener;
import app.adapter.ProgramSectionAdapter;
import app.adapter.ProgressViewHolder;
import app.adapter.ProgramAdapter;
import app.ui.DeleteWorkoutListener;
import app.ui.SetValueClickListener;
import app.ui.WorkoutDialogShowListener;
import app.ui2.BeltDetailFragment;
import com.talnotec.taekwondo.customui.DialogSound;
import app.ui2.FeedbackDialogFragment;
import app.ui2.RatingDialogFragment;
import com.talnotec.taekwondo.customui.DialogSelectSpeed;
import app.ui2.TimerPickerDialogFragment;
import app.ui2.VideoDialogFragment;
import app.ui2.WeightDialogFragment;
import app.ui2.WorkoutEditListener;
import app.workout.listeners.Action;
import app.workout.listeners.ExerciseReadyFragment;
import com.talnotec.taekwondo.fragment.RestFragment;

import ads.AdManager;
import config.AppConfig;


import androidx.navigation.Navigation;

import interaction.SettingAction;
import plans.WorkoutPlanStore;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.appcompat.app.AlertDialog;


import android.Manifest;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.talnotec.taekwondo.FitnessApplication;
import com.talnotec.taekwondo.activity.RestTimeActivity;
import com.talnotec.taekwondo.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.taekwondo.activity.ui.food.AddFoodActivity;
import com.talnotec.taekwondo.activity.ui.food.FoodActivity;
import com.talnotec.taekwondo.activity.ui.food.LearnMoreActivity;
import com.talnotec.taekwondo.activity.ui.food.MyFoodActivity;
import com.talnotec.taekwondo.activity.ui.history.HistoryActivity;
import com.talnotec.taekwondo.activity.ui.home.HomeFragment;
import com.talnotec.taekwondo.activity.ui.language.LanguageFirstOpenActivity;
import com.talnotec.taekwondo.activity.ui.onboarding.BoardingActivity;
import com.talnotec.taekwondo.activity.ui.premium.PremiumActivity;
import com.talnotec.taekwondo.activity.ui.report.ReportFragment;
import com.talnotec.taekwondo.activity.ui.settings.SettingFragment;
import com.talnotec.taekwondo.activity.SetGoalActivity;
import com.talnotec.taekwondo.fragment.WeekGoalFragment;
import com.talnotec.taekwondo.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.taekwondo.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.taekwondo.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.taekwondo.activity.ui.workout.PreviewActivity;
import com.talnotec.taekwondo.activity.ui.workout.ProgramActivity;
import com.talnotec.taekwondo.customui.CustomPreference;
import com.talnotec.taekwondo.customui.CustomViewPager;
import com.talnotec.taekwondo.fragment.BMIFragment;
import com.talnotec.taekwondo.fragment.ReminderFragment;
import com.talnotec.taekwondo.model.ExerciseItem;
import com.talnotec.taekwondo.model.ExerciseSet;
import com.talnotec.taekwondo.model.ProgramObject;
import com.talnotec.taekwondo.model.UserObject;
import com.talnotec.taekwondo.model.Workout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Owners pass themselves with a kind number instead of each screen defining its own listener
 * class; the instance is immutable once built.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; values 0 to 24 and 26 to 28 have their own cases, and
     * every other value, 25 included, falls through to the default branch.
     */
    public final int kind;
    /**
     * Cast to a different concrete type in each branch, so the creator must pair each kind with
     * the matching owner type; a mismatch throws ClassCastException on the first click rather than
     * at construction.
     */
    public final Object target;

    /**
     * Stores both values unchecked; nothing is validated until a click arrives.
     */
    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Click handling shared by many screens; "kind" selects the screen and "target" is its owner.
    @Override
    public final void onClick(View view) {
        // Copied once so every branch casts the same reference.
        Object owner = this.target;
        switch (kind) {
            // Setup wizard "next" button: steps 0 to 3 move the pager forward one page, and step 4
            // leads to the notification permission check or finishes setup.
            case 0: {
                UserFirstSetupActivity setupActivity = ((UserFirstSetupActivity) owner);
                FirebaseAnalytics.getInstance(setupActivity).logEvent("click_next_scr_setup", new Bundle());
                // The step is read before it is incremented, so the body check runs when leaving
                // step 2, not when arriving there.
                int step = setupActivity.step;
                // With five pages numbered 0 to 4, any step below 4 still has a next page; at 4
                // the else branch ends the wizard instead.
                if (step < 4) {
                    // Only the page that collects weight and height is validated; other pages
                    // advance with no checks.
                    if (step == 2) {
                        boolean isKg = setupActivity.bodyMeasure.isMetric;
                        // Weight is normalised to kilograms before the range check so one bound
                        // pair serves both unit systems; for example 150 lb gives 150 × 0.453592 ≈
                        // 68.04 kg, which passes.
                        float weight = setupActivity.bodyMeasure.weight;
                        if (!isKg) {
                            // pounds to kilograms
                            weight *= 0.453592f;
                        }
                        // feet and inches to centimetres
                        float height = setupActivity.bodyMeasure.isMetric ? setupActivity.bodyMeasure.height1 : (float) ((setupActivity.bodyMeasure.height1 * 30.48) + (setupActivity.bodyMeasure.height2 * 2.54));
                        // Accepted weight is 15 to 200 kg inclusive; outside it a toast showing
                        // the converted value appears and the return leaves the step unchanged, so
                        // the pager stays on this page.
                        if (weight < 15 || weight > 200) {
                            Toast.makeText(setupActivity, setupActivity.getString(2132017602) + String.valueOf(weight), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Height must be 80 to 250 cm after conversion; for example 5 ft 9 in
                        // gives 5 × 30.48 + 9 × 2.54 = 175.26 cm, which passes, while 2 ft 0 in
                        // gives 60.96 cm and is rejected with the step unchanged.
                        if (height < 80 || height > 250) {
                            Toast.makeText(setupActivity, setupActivity.getString(2132017600) + " " + String.valueOf(height), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The unit choice is saved first because the isKg() call a few lines down
                        // reads it back to decide whether the stored weight needs converting.
                        setupActivity.prefs.setKgUnit(isKg);
                        setupActivity.prefs.setHeight(height);
                        // The raw entered weight is read again rather than reusing the converted
                        // local, and converted only when the saved unit is not kilograms, so
                        // CURRENT_WEIGHT always ends up in kilograms.
                        float storedWeight = setupActivity.bodyMeasure.weight;
                        if (!setupActivity.prefs.isKg()) {
                            storedWeight *= 0.45359236f;
                        }
                        // The preference wrapper exposes its editor as a field typed loosely,
                        // hence the cast; commit() writes synchronously on the UI thread before
                        // the page changes.
                        SharedPreferences.Editor editor = (SharedPreferences.Editor) setupActivity.prefs.editor;
                        editor.putFloat("CURRENT_WEIGHT", storedWeight);
                        editor.commit();
                    }
                    // Incremented before the ad load and UI refresh so updateStepUi, the step
                    // label and the pager all see the new page index.
                    ++setupActivity.step;
                    // A native ad is requested only when all three checks pass: the prefs wrapper
                    // allows ads, ads are enabled there, and the ad manager has the "native_setup"
                    // placement switched on; NativeAdListener receives the result with this
                    // activity and kind 0.
                    if (setupActivity.prefs.shouldShowAds() && setupActivity.prefs.adsEnabled() && AdManager.getInstance().isEnabled("native_setup")) {
                        AdManager.getInstance().loadNativeAd(setupActivity, "YOUR_NATIVE_AD_UNIT_ID_1",
                                "YOUR_NATIVE_AD_UNIT_ID_2", "YOUR_NATIVE_AD_UNIT_ID_3",
                                new NativeAdListener(setupActivity, 0));
                    }
                    // The label is one-based while step is zero-based; moving from step 2 to 3
                    // shows "4/5".
                    setupActivity.updateStepUi();
                    ((TextView) setupActivity.binding.stepText).setText(setupActivity.getString(2132017798)
                            + " " + (setupActivity.step + 1) + "/5");

                    ((CustomViewPager) setupActivity.binding.pager).setCurrentItem(setupActivity.step);
                } else {
                    // On API 33 and later, notifications need a runtime grant; if it is missing, a
                    // request with code 101 is made and finishSetup is not called from this click.
                    if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(
                            setupActivity,
                            Manifest.permission.POST_NOTIFICATIONS
                    ) !=
                            PackageManager.PERMISSION_GRANTED) {
                        String[] permissions = new String[]{Manifest.permission.POST_NOTIFICATIONS};
                        ActivityCompat.requestPermissions(setupActivity, permissions, 101);
                    } else {
                        // Reached when the permission is already granted or the device is below
                        // API 33.
                        setupActivity.finishSetup();
                    }
                }
                break;
            }
            // Opens the learn-more screen for the day currently shown, passing selectedDate under
            // the "DATE" extra.
            case 1: {
                FoodActivity foodActivity = ((FoodActivity) owner);
                FirebaseAnalytics.getInstance(foodActivity).logEvent("click_learn_more_scr_food", new Bundle());
                Intent learnMore = new Intent(foodActivity, LearnMoreActivity.class);
                learnMore.putExtra("DATE", foodActivity.selectedDate);
                foodActivity.startActivity(learnMore);
                break;
            }
            // Both food screens open the add-food activity with no extras; the fragment uses
            // requireActivity(), which throws if it is no longer attached.
            case 2: {
                FavoriteFoodFragment favoriteFoodFragment = ((FavoriteFoodFragment) owner);
                Intent foodIntent = new Intent(favoriteFoodFragment.requireActivity(), AddFoodActivity.class);
                favoriteFoodFragment.startActivity(foodIntent);
                break;
            }
            case 3: {
                MyFoodActivity myFoodActivity = ((MyFoodActivity) owner);
                Intent intent = new Intent(myFoodActivity, AddFoodActivity.class);
                myFoodActivity.startActivity(intent);
                break;
            }
            // Home screen shortcuts are told apart by view id; three go through the navigation
            // graph found from the clicked view, and the history one starts an activity directly.
            // Ids not listed do nothing.
            case 4: {
                HomeFragment homeFragment = ((HomeFragment) owner);
                switch (view.getId()) {
                    case 2131361963: {
                        FirebaseAnalytics.getInstance(homeFragment.requireContext()).logEvent("scr_home_nav_to_custom_workout", new Bundle());
                        // Passing null arguments navigates to the destination with no bundle.
                        Navigation.findNavController(view).navigate(2131361871, null);
                        break;
                    }
                    case 2131361966: {
                        Navigation.findNavController(view).navigate(2131361867, null);
                        break;
                    }
                    case 2131362332: {
                        FirebaseAnalytics.getInstance(homeFragment.requireContext()).logEvent("scr_home_nav_to_food", new Bundle());
                        Navigation.findNavController(view).navigate(2131361868, null);
                        break;
                    }
                    case 2131362343: {
                        Intent intent = new Intent(homeFragment.requireActivity(), HistoryActivity.class);
                        homeFragment.startActivity(intent);
                        break;
                    }
                }
                break;
            }
            // First-run language screen: the chosen code, or the device default language when
            // nothing was selected, is saved under "ST_LANGUAGE" before onboarding starts.
            case 5: {
                LanguageFirstOpenActivity activity = ((LanguageFirstOpenActivity) owner);
                // An empty selection means the user confirmed without picking; the device locale
                // is stored and no analytics event is logged in that case.
                if (activity.languageSelector.getSelectedLanguage().isEmpty()) {
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.prefs.editor;
                    editor.putString("ST_LANGUAGE", Locale.getDefault().getLanguage());
                    editor.commit();
                } else {
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.prefs.editor;
                    editor.putString("ST_LANGUAGE", activity.languageSelector.getSelectedLanguage());
                    editor.commit();
                    // The selected language code is logged only on the branch where the user
                    // actually chose one.
                    Bundle params = new Bundle();
                    params.putString("language_code", activity.languageSelector.getSelectedLanguage());
                    FirebaseAnalytics.getInstance(activity).logEvent("click_choice_scr_language", params);
                }
                Intent intent = new Intent(activity, BoardingActivity.class);
                // NEW_TASK together with CLEAR_TASK starts onboarding in a fresh task, so Back
                // from onboarding cannot return to this language screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                ((MutableLiveData) ((FitnessApplication) activity.getApplicationContext()).nativeAdStore.event).setValue(null);
                activity.finish();
                break;
            }
            // The premium screen keeps its own click logic; this branch only forwards the view.
            case 6: {
                PremiumActivity premiumActivity = ((PremiumActivity) owner);
                premiumActivity.onClick(view);
                break;
            }
            // Report screen unit toggles: the three height-unit ids store units 0, 1 and 2, the
            // two weight-unit ids store kilograms or not, and each change is followed by refresh()
            // so the shown values use the new unit.
            case 7: {
                ReportFragment reportFragment = ((ReportFragment) owner);
                switch (view.getId()) {
                    case 2131362841:
                        reportFragment.prefs.setHeightUnit(0);
                        reportFragment.refresh();
                        break;
                    case 2131362874:
                        reportFragment.prefs.setHeightUnit(1);
                        reportFragment.refresh();
                        break;
                    case 2131362881:
                        reportFragment.prefs.setHeightUnit(2);
                        reportFragment.refresh();
                        break;
                    // Three different views open the same weight and height entry dialog, shown on
                    // the parent fragment manager under the "enter_weight" tag.
                    case 2131362125:
                    case 2131362136:
                    case 2131362859:
                        WeightDialogFragment weightDialogFragment = new WeightDialogFragment();
                        weightDialogFragment.show(reportFragment.getParentFragmentManager(), "enter_weight");
                        break;
                    case 2131362887:
                        reportFragment.prefs.setKgUnit(true);
                        reportFragment.refresh();
                        break;
                    case 2131362888:
                        reportFragment.prefs.setKgUnit(false);
                        reportFragment.refresh();
                        break;
                }
                break;
            }
            // Saves the weekly goal and first day of week, logs both values, and closes the screen
            // with RESULT_OK.
            case 8: {
                SetGoalActivity setGoalActivity = ((SetGoalActivity) owner);
                Bundle data = new Bundle();
                data.putInt("GoalOfWeek", setGoalActivity.goalOfWeek);
                data.putInt("FirstDayOf", setGoalActivity.firstDayOfWeek);
                FirebaseAnalytics.getInstance(setGoalActivity).logEvent("click_save_scr_set_goal", data);
                // Two separate commits are made through the same editor field; each commit is
                // synchronous, so both values are on disk before finish() runs.
                SharedPreferences.Editor goalEditor = (SharedPreferences.Editor) setGoalActivity.prefs.editor;
                goalEditor.putInt("GOAL_OF_WEEK", setGoalActivity.goalOfWeek);
                goalEditor.commit();
                SharedPreferences.Editor dayEditor = (SharedPreferences.Editor) setGoalActivity.prefs.editor;
                dayEditor.putInt("FIRST_DAY_OF_WEEK", setGoalActivity.firstDayOfWeek);
                dayEditor.commit();
                // The launching intent is reused as the result data, carrying RESULT=false
                // together with any extras it already held.
                Intent backWeek = setGoalActivity.getIntent();
                backWeek.putExtra("RESULT", false);
                setGoalActivity.setResult(Activity.RESULT_OK, backWeek);
                setGoalActivity.finish();
                break;
            }
            // Builds the create-workout dialog: a name field and a day-count picker ranging from 1
            // to 60 and starting at 28.
            case 9: {
                MyWorkoutActivity myWorkoutActivity = ((MyWorkoutActivity) owner);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(myWorkoutActivity);
                View dialogView = LayoutInflater.from(myWorkoutActivity).inflate(2131558506, null);
                NumberPicker numberPicker = dialogView.findViewById(2131362489);
                // Turning off save-from-parent while keeping the picker's own save enabled means
                // its value is saved and restored on its own rather than along with the inflated
                // parent view.
                numberPicker.setSaveFromParentEnabled(false);
                numberPicker.setSaveEnabled(true);
                numberPicker.setMinValue(1);
                numberPicker.setMaxValue(60);
                numberPicker.setValue(28);
                // Blocking descendant focus keeps the picker's inner text field from taking focus
                // and opening the keyboard, so values change only by scrolling.
                numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                numberPicker.setWrapSelectorWheel(true);
                EditText workoutName = dialogView.findViewById(2131362127);
                builder.setView(dialogView);
                // Both buttons get null listeners here; the name field, picker, activity and
                // dialog are handed to WorkoutDialogShowListener, which runs once the dialog is
                // shown and its buttons exist.
                builder.setPositiveButton(myWorkoutActivity.getString(2132017702), null);
                builder.setNegativeButton(myWorkoutActivity.getString(2132017551), null);
                AlertDialog dialog = builder.create();
                dialog.setOnShowListener(new WorkoutDialogShowListener(workoutName, numberPicker, myWorkoutActivity, dialog));
                dialog.show();
                break;
            }
            // Before starting a workout, the current exercise list is copied into exerciseData and
            // stored as JSON under "LIST_EXERCISE" together with a starting "PROGRESS" index, all
            // committed once.
            case 10: {
                PreviewActivity previewActivity = ((PreviewActivity) owner);
                Gson gson = new Gson();
                // The list comes from the view model's LiveData and may include edits made on this
                // preview screen; it replaces the exercises held in exerciseData before
                // serialising.
                List<ExerciseItem> exerciseItems = (List<ExerciseItem>) previewActivity.viewModel.list.getValue();
                previewActivity.exerciseData.setExercises(exerciseItems);
                String json = gson.toJson(previewActivity.exerciseData);
                previewActivity.editor.putString("LIST_EXERCISE", json);
                switch (view.getId()) {
                    case 2131361968:
                        // Resume is allowed only when savedProgress lies strictly between 0 and
                        // the list size; with 10 exercises a saved 4 resumes at 4, while a saved
                        // 10 or 0 starts again at 0.
                        int count = ((List) previewActivity.viewModel.list.getValue()).size();
                        if (previewActivity.savedProgress > 0 && previewActivity.savedProgress < count) {
                            previewActivity.editor.putInt("PROGRESS", previewActivity.savedProgress);
                        } else {
                            previewActivity.editor.putInt("PROGRESS", 0);
                        }
                        break;
                    // This id always restarts from the first exercise. Ids other than the two
                    // listed leave "PROGRESS" untouched, so the previously stored value stays.
                    case 2131362932:
                        previewActivity.editor.putInt("PROGRESS", 0);
                        break;
                }
                // A single commit covers the list and the progress value, so both are written
                // before the exercise screen can read them.
                previewActivity.editor.commit();
                // With ads allowed and the "inter_start" placement enabled, the start goes through
                // an interstitial and ActivityAdCallback with this activity and kind 2 takes over;
                // otherwise startExercise() runs straight away.
                if (previewActivity.prefs.shouldShowAds() && AdManager.getInstance().isEnabled("inter_start")) {
                    Log.d("PreviewActivity", "Show Ad Start!");
                    AdManager.getInstance().showInterstitial(previewActivity,
                            new ActivityAdCallback(previewActivity, 2));
                } else {
                    previewActivity.startExercise();
                }
                break;
            }
            // If the program needs confirmation or has type 3, the day after the completed ones is
            // opened via openDay(completedDays); otherwise the program is saved through the view
            // model's repository.
            case 11: {
                ProgramActivity programActivity = (ProgramActivity) owner;
                if (programActivity.needsConfirm || programActivity.program.type == 3) {
                    programActivity.openDay(programActivity.completedDays);
                } else {
                    programActivity.viewModel.repository.save(programActivity.program);
                }
                break;
            }
            // The owner is an adapter, and the fragment that hosts it is reached through its
            // helper field to open history.
            case 12: {
                WeekGoalFragment helper = ((WeekGoalFragment) ((ExerciseAdapter) owner).helper);
                FirebaseAnalytics.getInstance(helper.requireContext()).logEvent("click_day_in_week_goal_scr_home", new Bundle());
                Intent intent = new Intent(helper.requireActivity(), HistoryActivity.class);
                helper.startActivity(intent);
                break;
            }
            // Row in the custom workout list: the edit, delete and open buttons each act on the
            // ProgramObject at this row's position.
            case 13: {
                ProgressViewHolder progressViewHolder = ((ProgressViewHolder) owner);
                // -1 is RecyclerView's NO_POSITION, returned while the row is being removed or
                // rebound; clicks in that window are ignored so items.get never receives -1.
                if (progressViewHolder.getAdapterPosition() != -1) {
                    ProgramAdapter programAdapter = progressViewHolder.owner;
                    ProgramObject programObject = (ProgramObject) programAdapter.items.get(progressViewHolder.getAdapterPosition());
                    switch (view.getId()) {
                        case 2131362247: {
                            // The adapter's payload is the hosting activity and may be null, in
                            // which case each button does nothing.
                            MyWorkoutActivity myWorkoutActivity = (MyWorkoutActivity) programAdapter.payload;
                            if (myWorkoutActivity != null) {
                                // pendingReload is set before leaving for the editor, marking the
                                // list to be reloaded.
                                myWorkoutActivity.pendingReload = true;
                                Intent intent = new Intent(myWorkoutActivity, CustomMyWorkoutActivity.class);
                                Bundle bundle = new Bundle();
                                // Only the program id travels, under "CUSTOM_ID".
                                bundle.putInt("CUSTOM_ID", programObject.id);
                                intent.putExtras(bundle);
                                myWorkoutActivity.startActivity(intent);
                            }
                            break;
                        }
                        case 2131362243: {
                            MyWorkoutActivity myWorkoutActivity = (MyWorkoutActivity) programAdapter.payload;
                            if (myWorkoutActivity != null) {
                                int id = programObject.id;
                                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(myWorkoutActivity);
                                builder.setTitle(myWorkoutActivity.getString(2132017580));
                                builder.setNegativeButton(myWorkoutActivity.getString(android.R.string.cancel), null);
                                // Deletion happens only when the user confirms;
                                // DeleteWorkoutListener receives the activity, the program id
                                // captured before the dialog opened, and kind 0.
                                builder.setPositiveButton(myWorkoutActivity.getString(android.R.string.ok), new DeleteWorkoutListener(myWorkoutActivity, id, 0));
                                builder.show();
                            }
                            break;
                        }
                        case 2131362036: {
                            MyWorkoutActivity myWorkoutActivity = (MyWorkoutActivity) programAdapter.payload;
                            if (myWorkoutActivity != null) {
                                Bundle bundle = new Bundle();
                                // The whole ProgramObject is passed as a Parcelable under "PLAN"
                                // whichever screen is chosen next.
                                bundle.putParcelable("PLAN", programObject);
                                // Programs with more than one day open the program overview;
                                // single-day ones go straight to that day; a total of 0 or below
                                // opens nothing.
                                if (programObject.total > 1) {
                                    Intent intent = new Intent(myWorkoutActivity, ProgramActivity.class);
                                    intent.putExtras(bundle);
                                    myWorkoutActivity.startActivity(intent);
                                } else if (programObject.total == 1) {
                                    // For a one-day program, only the first workout of the plan is
                                    // examined: with no exercise sets the rest-time screen opens
                                    // with DAY_NUMBER 1, otherwise the preview opens with
                                    // DAY_NUMBER 0.
                                    if (((Workout) myWorkoutActivity.appContainer.getWorkouts(programObject.plan).get(0)).exerciseSets.size() == 0) {
                                        myWorkoutActivity.pendingReload = true;
                                        bundle.putInt("DAY_NUMBER", 1);
                                        Intent intent = new Intent(myWorkoutActivity, RestTimeActivity.class);
                                        intent.putExtras(bundle);
                                        myWorkoutActivity.startActivity(intent);
                                    } else {
                                        myWorkoutActivity.pendingReload = true;
                                        Intent intent = new Intent(myWorkoutActivity, PreviewActivity.class);
                                        bundle.putInt("DAY_NUMBER", 0);
                                        intent.putExtras(bundle);
                                        myWorkoutActivity.startActivity(intent);
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
                break;
            }
            // Row in the editable exercise list on the preview screen: delete, detail and edit
            // buttons act on the exercise at this row.
            case 14: {
                ExerciseViewHolder2 exerciseViewHolder2 = ((ExerciseViewHolder2) owner);
                // Same NO_POSITION guard as the program list; the item is fetched before the
                // switch, so the guard must come first.
                if (exerciseViewHolder2.getAdapterPosition() != -1) {
                    ExerciseAdapter2 exerciseAdapter2 = exerciseViewHolder2.adapter;
                    ExerciseItem exerciseItem = (ExerciseItem) exerciseAdapter2.exercises.get(exerciseViewHolder2.getAdapterPosition());
                    PreviewActivity previewActivity = exerciseAdapter2.host;
                    switch (view.getId()) {
                        case 2131362243: {
                            // The extra bounds check keeps remove() from throwing if the adapter
                            // position runs past the backing list; notifyItemRangeRemoved with
                            // count 1 animates just this row away.
                            if (exerciseViewHolder2.getAdapterPosition() < exerciseAdapter2.exercises.size()) {
                                exerciseAdapter2.exercises.remove(exerciseViewHolder2.getAdapterPosition());
                                exerciseAdapter2.notifyItemRangeRemoved(exerciseViewHolder2.getAdapterPosition(), 1);
                            }
                            break;
                        }
                        case 2131362244: {
                            // The detail screen starts from the adapter's context but only when a
                            // preview host exists; the exercise travels as a Parcelable under
                            // "ExerciseObject".
                            if (previewActivity != null) {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("ExerciseObject", exerciseItem);
                                Intent intent = new Intent(exerciseAdapter2.context, ExerciseDetailActivity.class);
                                intent.putExtras(bundle);
                                exerciseAdapter2.context.startActivity(intent);
                            }
                            break;
                        }
                        case 2131362036: {
                            // Editing works only while the adapter is in edit mode and attached to
                            // a preview host; otherwise the click is ignored.
                            if (exerciseAdapter2.editMode && previewActivity != null) {
                                // Ask for a new value for this exercise
                                int position = exerciseViewHolder2.getAdapterPosition();
                                // actionTime seeds the picker; its allowed range is 1 to 300.
                                int repCount = exerciseItem.actionTime;
                                NumberPicker numberPicker = new NumberPicker(previewActivity);
                                numberPicker.setSaveFromParentEnabled(false);
                                numberPicker.setSaveEnabled(true);
                                numberPicker.setMinValue(1);
                                numberPicker.setMaxValue(300);
                                numberPicker.setValue(repCount);
                                numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                                numberPicker.setWrapSelectorWheel(true);
                                numberPicker.setValue(repCount);
                                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(previewActivity);
                                builder.setTitle(previewActivity.getString(2132017554));
                                builder.setView(numberPicker);
                                // The position is taken when the dialog opens and handed to
                                // SetValueClickListener together with the picker, which reads the
                                // chosen value when the positive button is pressed.
                                builder.setPositiveButton(previewActivity.getString(2132017702), new SetValueClickListener(previewActivity, position, numberPicker));
                                builder.setNegativeButton(previewActivity.getString(2132017551), null);
                                builder.show();
                            }
                            break;
                        }
                    }
                }
                break;
            }
            // Forwards this section's title and program list to the section listener, for example
            // to show the whole section.
            case 15: {
                ProgramSectionAdapter sectionAdapter = ((ProgramSectionAdapter) owner);
                String title = sectionAdapter.title;
                ((ProgramListener) sectionAdapter.listener).onItemsLoaded(title, sectionAdapter.programs);
                break;
            }
            // Preference rows carry an optional SettingAction; a null action ignores the click,
            // and handleClick runs on the action's settings fragment only when the action's target
            // is non-null.
            case 16: {
                SettingAction action = ((CustomPreference) owner).clickAction;
                if (action != null) {
                    SettingFragment fragment;
                    switch (action.kind) {
                        case 0:
                            fragment = (SettingFragment) action.fragment;
                            if (action.target != null) {
                                fragment.handleClick();
                            }
                            break;
                        default:
                            fragment = (SettingFragment) action.fragment;
                            if (action.target != null) {
                                fragment.handleClick();
                            }
                            break;
                    }
                }
                break;
            }
            // The close control of the belt detail sheet; any click on a view wired to this kind
            // dismisses it.
            case 17: {
                BeltDetailFragment beltDetailFragment = ((BeltDetailFragment) owner);
                beltDetailFragment.dismiss();
                break;
            }
            // Exercise-set editor dialog: the confirm id dismisses and writes the edited set back
            // into the plan, the cancel id only dismisses.
            case 18: {
                TimerPickerDialogFragment dialogFragment = ((TimerPickerDialogFragment) owner);
                switch (view.getId()) {
                    case 2131361973: {
                        dialogFragment.dismiss();
                        WorkoutEditListener listener = dialogFragment.listener;
                        ExerciseSet exerciseSet = dialogFragment.action;
                        // The listener must be the custom workout editor activity; its edit group
                        // and child positions mark which set of which day is replaced.
                        CustomMyWorkoutActivity workoutActivity = (CustomMyWorkoutActivity) listener;
                        WorkoutPlanStore planStore = workoutActivity.planStore;
                        ((Workout) planStore.days.get(workoutActivity.editGroupPosition)).exerciseSets.set(workoutActivity.editChildPosition, exerciseSet);
                        // A full data-set refresh follows because the adapter is not told which
                        // group or child changed.
                        workoutActivity.adapter.notifyDataSetChanged();
                        break;
                    }
                    case 2131361960: {
                        dialogFragment.dismiss();
                        break;
                    }
                }
                break;
            }
            // Pre-rating dialog: the submit id logs the rating, then five stars lead to the store
            // page and anything lower to the feedback dialog; the close id only logs and
            // dismisses.
            case 19: {
                RatingDialogFragment ratingDialogFragment = ((RatingDialogFragment) owner);
                switch (view.getId()) {
                    case 2131361977: {
                        Bundle bundle = new Bundle();
                        bundle.putInt("Rate", ratingDialogFragment.ratingValue);
                        FirebaseAnalytics.getInstance(ratingDialogFragment.requireContext()).logEvent("click_rate_scr_pre_rating", bundle);
                        // Only an exact 5 counts as a positive rating; for example 4 opens
                        // feedback instead.
                        if (ratingDialogFragment.ratingValue == 5) {
                            Activity context = ratingDialogFragment.requireActivity();
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault());
                            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
                            // The rated flag goes both to default shared preferences under
                            // "IS_RATED" and to the in-memory AppConfig, so it holds now and after
                            // a restart.
                            pref.edit().putBoolean("IS_RATED", true).commit();
                            AppConfig.getInstance().rated = true;
                            Uri marketUri = Uri.parse("market://details?id=" + ratingDialogFragment.requireActivity().getPackageName());
                            Intent rateIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                            // NO_HISTORY keeps the store screen out of the back stack once the
                            // user leaves it; MULTIPLE_TASK is added to the intent as well.
                            rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                            // The market URI needs a store app to handle it;
                            // ActivityNotFoundException switches to a web URL for the same package
                            // name.
                            try {
                                ratingDialogFragment.startActivity(rateIntent);
                            } catch (ActivityNotFoundException e) {
                                ratingDialogFragment.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id=" + ratingDialogFragment.requireActivity().getPackageName())));
                            }
                        } else {
                            FeedbackDialogFragment feedbackDialog = new FeedbackDialogFragment();
                            // The feedback dialog is shown on the activity's fragment manager, so
                            // it is not tied to this rating dialog, which is dismissed on the next
                            // line.
                            feedbackDialog.show(ratingDialogFragment.requireActivity().getSupportFragmentManager(), "rating");
                        }
                        ratingDialogFragment.dismiss();
                        break;
                    }
                    case 2131361962: {
                        FirebaseAnalytics.getInstance(ratingDialogFragment.requireContext()).logEvent("click_close_scr_pre_rating", new Bundle());
                        ratingDialogFragment.dismiss();
                        break;
                    }
                }
                break;
            }
            // Logs the star rating and the typed feedback text, then closes; getRating() returns a
            // float that the cast truncates, so 3.5 is logged as 3.
            case 20: {
                FeedbackDialogFragment feedbackDialog = ((FeedbackDialogFragment) owner);
                Bundle bundle = new Bundle();
                bundle.putInt("RATE", (int) ((RatingBar) feedbackDialog.binding.third).getRating());
                bundle.putString("Feedback", ((EditText) feedbackDialog.binding.second).getText().toString());
                FirebaseAnalytics.getInstance(feedbackDialog.requireContext()).logEvent("click_submit_scr_rating_feedback", bundle);
                feedbackDialog.dismiss();
                break;
            }
            // Speed picker dialog: cancel dismisses; confirm stores the chosen speed under
            // "EXERCISE_SPEED" and dismisses.
            case 21: {
                DialogSelectSpeed speedDialog = ((DialogSelectSpeed) owner);
                switch (view.getId()) {
                    case 2131361960: {
                        speedDialog.dismiss();
                        break;
                    }
                    case 2131361973: {
                        // The picker's value is used as an index into speedValues, so the picker's
                        // range has to stay inside the array's bounds or this line throws.
                        float speed = speedDialog.speedValues[((NumberPicker) speedDialog.mSpeedNpk).getValue()];
                        SharedPreferences.Editor editor = (SharedPreferences.Editor) speedDialog.prefs.editor;
                        editor.putFloat("EXERCISE_SPEED", speed);
                        editor.commit();
                        speedDialog.dismiss();
                        break;
                    }
                }
                break;
            }
            case 22: {
                // Only the close id reacts; other views wired to this kind are ignored.
                DialogSound soundDialog = ((DialogSound) owner);
                if (view.getId() == 2131361962) {
                    soundDialog.dismiss();
                }
                break;
            }
            // Weight and height entry dialog: unit toggles update the stored units and redraw the
            // dialog, and the save id validates both fields before storing them.
            case 23: {
                WeightDialogFragment weightDialog = ((WeightDialogFragment) owner);
                switch (view.getId()) {
                    case 2131361961: {
                        weightDialog.dismiss();
                        break;
                    }
                    // Height units 0, 1 and 2 here use the same view ids and values as on the
                    // report and BMI screens.
                    case 2131362841: {
                        weightDialog.prefs.setHeightUnit(0);
                        weightDialog.updateViews();
                        break;
                    }
                    case 2131362874: {
                        weightDialog.prefs.setHeightUnit(1);
                        weightDialog.updateViews();
                        break;
                    }
                    case 2131362881: {
                        weightDialog.prefs.setHeightUnit(2);
                        weightDialog.updateViews();
                        break;
                    }
                    case 2131362887: {
                        weightDialog.prefs.setKgUnit(true);
                        weightDialog.updateViews();
                        break;
                    }
                    case 2131362888: {
                        weightDialog.prefs.setKgUnit(false);
                        weightDialog.updateViews();
                        break;
                    }
                    // Save validates weight, then height, each inside its own try; any failure
                    // shows a toast and returns with the dialog still open and nothing stored.
                    case 2131361965: {
                        try {
                            // An empty field is rejected before parsing; text that Float cannot
                            // parse, such as "7o", is caught as NumberFormatException below.
                            if (((EditText) weightDialog.binding.weightInput).getText().toString().isEmpty()) {
                                Toast.makeText(weightDialog.requireActivity(), "Invalid weight", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            float weight = Float.valueOf(((EditText) weightDialog.binding.weightInput).getText().toString());
                            if (!weightDialog.prefs.isKg()) {
                                weight = (float) (weight * 0.453592);
                            }
                            // Bounds are in kilograms after conversion: 15 to 500 kg. For example
                            // 160 lb becomes about 72.6 kg and passes.
                            if (weight < 15 || weight > 500) {
                                Toast.makeText(weightDialog.requireActivity(), "Invalid weight", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } catch (NumberFormatException e) {
                            Toast.makeText(weightDialog.requireActivity(), "Invalid weight", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        try {
                            if (((EditText) weightDialog.binding.heightInput).getText().toString().isEmpty()) {
                                Toast.makeText(weightDialog.requireActivity(), "Invalid height", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            float height = Float.valueOf(((EditText) weightDialog.binding.heightInput).getText().toString());

                            // 1 = feet, 2 = inches; converted to centimetres for the range check
                            if (weightDialog.prefs.getHeightUnit() == 1) {
                                height = (float) (height * 30.48);
                            } else if (weightDialog.prefs.getHeightUnit() == 2) {
                                height = (float) (height * 2.54);
                            }

                            // The range is 80 to 250 cm after conversion; for example 70 inches
                            // becomes 177.8 cm and passes, and 2 feet becomes 60.96 cm and fails.
                            if (height < 80 || height > 250) {
                                Toast.makeText(weightDialog.requireActivity(), "Invalid height", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } catch (NumberFormatException e) {
                            Toast.makeText(weightDialog.requireActivity(), "Invalid height", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The fields are parsed again here because the validated locals went out
                        // of scope; parsing cannot fail now since the same text was checked above.
                        float weight = Float.valueOf(((EditText) weightDialog.binding.weightInput).getText().toString());
                        if (!weightDialog.prefs.isKg()) {
                            // CURRENT_WEIGHT is always stored in kilograms; 160 lb is stored as
                            // about 72.57.
                            weight *= 0.45359236f;
                        }
                        SharedPreferences.Editor editor = (SharedPreferences.Editor) weightDialog.prefs.editor;
                        editor.putFloat("CURRENT_WEIGHT", weight);
                        editor.commit();
                        float height = Float.valueOf(((EditText) weightDialog.binding.heightInput).getText().toString());
                        weightDialog.prefs.setHeight(height);
                        // The BMI panel is refreshed when the screen holds one under "BMI_FRAGMENT"; the
                        // main screen's report is refreshed by the host's action below.
                        BMIFragment fragment = (BMIFragment) weightDialog.requireActivity().getSupportFragmentManager().findFragmentByTag("BMI_FRAGMENT");
                        if (fragment != null) {
                            fragment.refresh();
                        }

                        UserObject object = new UserObject();
                        // The record's date is whole days since the Unix epoch, with the hours
                        // dropped: 86,400,000 ms gives 1.
                        object.setDate(TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis()));
                        object.setWeight(weightDialog.prefs.getWeight());
                        // Height is read back from storage under "CURRENT_HEIGHT", falling back to
                        // 175.0 when nothing is stored; the record is inserted through the view
                        // model's repository.
                        object.setHeight(((SharedPreferences) weightDialog.prefs.storage).getFloat("CURRENT_HEIGHT", 175.0f));
                        weightDialog.viewModel.repository.insertUser(object);

                        // The optional host action runs after the data is stored and before the
                        // dialog closes.
                        Action action = weightDialog.getListener();
                        if (action != null) {
                            action.invoke();
                        }
                        weightDialog.dismiss();
                        break;
                    }
                }
                break;
            }
            case 24: {
                VideoDialogFragment videoDialogFragment = (VideoDialogFragment) owner;
                videoDialogFragment.dismiss();
                // The pause flag is set to false after the dialog is dismissed, so observers resume
                // the workout.
                videoDialogFragment.viewModel.setEnabled(Boolean.FALSE);
                break;
            }
            // BMI panel: same unit ids and weight-dialog ids as the report screen, but the dialog
            // is shown on the activity's fragment manager.
            case 26: {
                BMIFragment bmiFragment = ((BMIFragment) owner);
                switch (view.getId()) {
                    case 2131362841: {
                        bmiFragment.prefs.setHeightUnit(0);
                        bmiFragment.refresh();
                        break;
                    }
                    case 2131362874: {
                        bmiFragment.prefs.setHeightUnit(1);
                        bmiFragment.refresh();
                        break;
                    }
                    case 2131362881: {
                        bmiFragment.prefs.setHeightUnit(2);
                        bmiFragment.refresh();
                        break;
                    }
                    case 2131362125:
                    case 2131362136:
                    case 2131362859: {
                        WeightDialogFragment fragment = new WeightDialogFragment();
                        fragment.show(bmiFragment.requireActivity().getSupportFragmentManager(), "enter_weight");
                        break;
                    }
                    case 2131362887: {
                        bmiFragment.prefs.setKgUnit(true);
                        // For weight-unit changes only, the host action runs before refresh, so
                        // the host can update along with this panel; height-unit changes just
                        // refresh.
                        Action action = bmiFragment.action;
                        if (action != null) {
                            action.invoke();
                        }
                        bmiFragment.refresh();

                        break;
                    }
                    case 2131362888: {
                        bmiFragment.prefs.setKgUnit(false);
                        Action action = bmiFragment.action;
                        if (action != null) {
                            action.invoke();
                        }
                        bmiFragment.refresh();

                        break;
                    }
                }
                break;
            }
            // The ready screen handles its own clicks; this only forwards the view.
            case 27:
                ((ExerciseReadyFragment) owner).onClick(view);
                break;

            case 28: {
                ReminderFragment reminderFragment = ((ReminderFragment) owner);
                // The time picker opens at the current hour and minute in 24-hour mode, and
                // TimeSetListener with kind 1 receives the chosen time for the reminder fragment.
                new TimePickerDialog(reminderFragment.requireActivity(), new TimeSetListener(reminderFragment, 1), Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE), true).show();
                break;
            }
            default:
                ((RestFragment) owner).onClick(view);
                break;
        }
    }
}
