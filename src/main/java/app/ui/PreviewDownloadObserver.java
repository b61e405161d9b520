/*
 * Observes a WorkManager job's WorkInfo and mirrors its progress in PreviewActivity. Each update
 * reads PROGRESS as a count, sets the progress bar to it and shows it as a percent of
 * workoutList's size. On SUCCEEDED it enables the start layout, fills the bar, sets the done text
 * and refreshes the exercise list. On FAILED it calls the activity's onDownloadFailed.
 */
package app.ui;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.WorkInfo;

import com.talnotec.taekwondo.activity.ui.workout.PreviewActivity;

import java.util.ArrayList;

public final class PreviewDownloadObserver implements Observer {
    public final PreviewActivity activity;
    public final ArrayList workoutList;

    public PreviewDownloadObserver(PreviewActivity previewActivity, ArrayList workoutList) {
        this.activity = previewActivity;
        this.workoutList = workoutList;
    }

    @Override
    public final void onChanged(Object obj) {
        WorkInfo workInfo = (WorkInfo) obj;
        PreviewActivity activity = this.activity;
        ArrayList workoutList = this.workoutList;
        Data outputData = workInfo.getProgress();
        Object value = outputData.getKeyValueMap().get("PROGRESS");
        // Only an Integer is accepted; a missing key or a value of any other type counts as 0.
        Number number = value instanceof Integer ? (Number) value : null;
        int progress = number != null ? number.intValue() : 0;
        ((ProgressBar) activity.binding.progressBar).setProgress(progress);
        // Example: a progress of 3 with 12 items gives 3 * 100 / 12 = 25.0.
        float percent = (float) ((progress * 100.0f) / workoutList.size());
        TextView textView = (TextView) activity.binding.progressText;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(activity.getString(2132017595));
        // %.0f rounds to a whole number, so 25.0 is shown as ": 25"; the percent sign is appended
        // separately so the format string does not read it as a specifier.
        stringBuilder.append(String.format(": %.0f", Float.valueOf(percent)));
        stringBuilder.append("%");

        textView.setText(stringBuilder.toString());
        // The state checks run after the text update, so each update first shows its progress and
        // a success then overwrites it with the done text.
        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            Toast.makeText(activity, "Download Done!", Toast.LENGTH_SHORT).show();
            ((FrameLayout) activity.binding.startLayout).setEnabled(true);
            ((ProgressBar) activity.binding.progressBar).setProgress(workoutList.size());
            ((TextView) activity.binding.progressText).setText(activity.getString(2132017634));
            activity.exerciseAdapter.notifyDataSetChanged();
        }
        if (workInfo.getState() == WorkInfo.State.FAILED) {
            activity.onDownloadFailed();
        }
    }
}
