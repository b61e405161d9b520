/*
 * Handles the positive button of three dialogs, chosen by type. Type 0 stores the calorie target
 * picked on a FoodActivity and redraws its progress bar and label. Type 1 clears everything in a
 * HistoryActivity's repository. Any other type resets the diet-day done flags of a DietActivity
 * and restarts its display. The target is cast to the activity type that matches the type value,
 * so a mismatched pair throws ClassCastException.
 */
package app.diet.food;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talnotec.taekwondo.activity.DietActivity;
import com.talnotec.taekwondo.activity.ui.food.FoodActivity;
import com.talnotec.taekwondo.activity.ui.history.HistoryActivity;
import com.talnotec.taekwondo.utils.UserPreferences;

public final class DialogOkListener implements android.content.DialogInterface.OnClickListener {
    public final int type;
    public final AppCompatActivity target;

    public DialogOkListener(AppCompatActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AppCompatActivity owner = this.target;
        switch (type) {
            case 0:
                {
                    // store the picked calorie target and refresh the progress display
                    FoodActivity foodActivity = (FoodActivity) owner;
                    UserPreferences prefs = foodActivity.prefs;
                    // The picked value is saved and then becomes the bar's maximum.
                    int value = foodActivity.caloriesPicker.getValue();
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.editor;
                    editor.putInt("TARGET_CALORIES", value);
                    editor.commit();
                    ((ProgressBar) foodActivity.binding.caloriesProgress).setMax(value);
                    ((ProgressBar) foodActivity.binding.caloriesProgress).setProgress((int) foodActivity.totalCalories);
                    ((TextView) foodActivity.binding.caloriesText)
                            .setText(String.format("%.0f/%d Cal", Float.valueOf(foodActivity.totalCalories),
                            Integer.valueOf(foodActivity.prefs.getTargetCalories())));
                    return;
                }
            case 1:
                ((HistoryActivity) owner).viewModel.repository.clearAll();
                return;
            default:
                {
                    DietActivity dietActivity = (DietActivity) owner;
                    UserPreferences prefs = dietActivity.preferences;

                    // This makes 31 calls, for indices 0 through 30 inclusive.
                    for (int i = 0; i <= 30; i++) {
                        prefs.setDietDone(i, false);
                    }
                    // onRestart is called directly so the activity redraws with the cleared flags.
                    dietActivity.onRestart();
                    return;
                }
        }
    }
}
