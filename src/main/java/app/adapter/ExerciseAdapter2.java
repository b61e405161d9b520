/*
 * Shows a workout's exercises as rows with a name, a time or repeat count, a rounded asset image
 * and edit controls. onCreateViewHolder stores the parent's context, and every later
 * onBindViewHolder uses it for Glide, so a bind depends on an earlier create. Each bind attaches a
 * fresh DragTouchListener to the row's handle, which links the row back to this adapter's activity
 * for dragging. The editMode flag decides whether the handle and action icon are shown.
 */
package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.ui.workout.PreviewActivity;
import com.talnotec.taekwondo.model.ExerciseItem;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public final class ExerciseAdapter2 extends RecyclerView.Adapter {

    public final PreviewActivity activity;

    /**
     * Read only while binding, so a change shows only on rows bound afterwards.
     */
    public boolean editMode;

    public final PreviewActivity host;

    /**
     * Starts empty; each element is cast to ExerciseItem on bind.
     */
    public final ArrayList exercises;
    public Context context;

    public ExerciseAdapter2(PreviewActivity activity, PreviewActivity host) {
        this.activity = activity;
        this.editMode = false;
        this.host = host;
        this.exercises = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.exercises.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ExerciseViewHolder2 viewHolder = (ExerciseViewHolder2) holder;

        ExerciseItem item = (ExerciseItem) this.exercises.get(position);
        RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(30));
        viewHolder.nameView.setText(item.exerciseName);

        // Timed exercises show mm:ss, the others a repeat count
        String timeText;
        // A unit containing "s" counts as timed: actionTime 125 gives 2 minutes and 5 seconds,
        // shown as "02:05". Any other unit shows a count, so 12 becomes "x12".
        if (item.unit.contains("s")) {
            int seconds = item.actionTime;
            int minutes = seconds / 60;
            seconds = seconds % 60;
            timeText = String.format("%02d:%02d", minutes, seconds);
        } else {
            int count = item.actionTime;
            timeText = "x" + count;
        }

        viewHolder.timeView.setText(timeText);

        // The row image is the asset named by videoUrl plus ".jpg", so "punch" loads
        // exercises/punch.jpg.
        String url = "file:///android_asset/exercises/"
                + item.videoUrl + ".jpg";

        Uri uri = Uri.parse(url);
        Glide.with(context).load(uri).apply(requestOptions).into(viewHolder.image);

        // A new listener on every bind keeps the handle tied to the holder as it is currently
        // bound, since holders are reused for other positions.
        DragTouchListener touchListener = new DragTouchListener(this, viewHolder);
        viewHolder.dragHandle.setOnTouchListener(touchListener);

        // GONE hides the handle and icon and also gives up their space in the row.
        if (this.editMode) {
            viewHolder.dragHandle.setVisibility(View.VISIBLE);
            viewHolder.actionIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.dragHandle.setVisibility(View.GONE);
            viewHolder.actionIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The context taken here is used by onBindViewHolder to load images.
        context = parent.getContext();

        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exercise_item, null);

        return new ExerciseViewHolder2(this, rootView);
    }
}
