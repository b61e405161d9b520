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

/**
 * Shows download progress for the workout list and reacts to the final work state.
 */
public final class PreviewDownloadObserver implements Observer {
    public final PreviewActivity activity;
    public final ArrayList workoutList;

    public PreviewDownloadObserver(PreviewActivity previewActivity, ArrayList arrayList) {
        this.activity = previewActivity;
        this.workoutList = arrayList;
    }

    @Override
    public final void onChanged(Object obj) {
        WorkInfo workInfo = (WorkInfo) obj;
        PreviewActivity this$0 = this.activity;
        ArrayList workoutList = this.workoutList;
        Data outputData = workInfo.getProgress();
        Object obj2 = outputData.getKeyValueMap().get("PROGRESS");
        // A missing or non-Integer PROGRESS value counts as 0.
        Number number = obj2 instanceof Integer ? (Number) obj2 : null;
        int progress = number != null ? number.intValue() : 0;
        ((ProgressBar) this$0.binding.progressBar).setProgress(progress);
        // Percentage of items done, e.g. progress 3 of 12 items gives 25, shown as ": 25%".
        float progressf = (float) ((progress * 100.0f) / workoutList.size());
        TextView textView = (TextView) this$0.binding.progressText;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this$0.getString(2132017595));
        stringBuilder.append(String.format(": %.0f", Float.valueOf(progressf)));
        stringBuilder.append("%");

        textView.setText(stringBuilder.toString());
        // On success the bar is filled to the list size and start is enabled; success and failure
        // are checked on every update.
        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            Toast.makeText(this$0, "Download Done!", Toast.LENGTH_SHORT).show();
            ((FrameLayout) this$0.binding.startLayout).setEnabled(true);
            ((ProgressBar) this$0.binding.progressBar).setProgress(workoutList.size());
            ((TextView) this$0.binding.progressText).setText(this$0.getString(2132017634));
            this$0.exerciseAdapter.notifyDataSetChanged();
        }
        if (workInfo.getState() == WorkInfo.State.FAILED) {
            this$0.onDownloadFailed();
        }
    }
}
