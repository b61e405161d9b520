package app.ui;

import android.content.DialogInterface;
import android.widget.NumberPicker;

import app.adapter.ExerciseAdapter2;

import com.talnotec.taekwondo.activity.ui.workout.PreviewActivity;
import com.talnotec.taekwondo.model.ExerciseItem;

import java.util.ArrayList;

/**
 * Applies the picker value as the action time of one exercise in the preview list.
 */
public final class SetValueClickListener implements DialogInterface.OnClickListener {
    public final PreviewActivity activity;
    public final int index;
    public final NumberPicker picker;

    public SetValueClickListener(PreviewActivity previewActivity, int i, NumberPicker numberPicker) {
        this.activity = previewActivity;
        this.index = i;
        this.picker = numberPicker;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ExerciseAdapter2 exerciseAdapter2 = this.activity.exerciseAdapter;
        int value = this.picker.getValue();
        int i2 = this.index;
        ArrayList arrayList = exerciseAdapter2.exercises;
        // An index past the end of the list is ignored; otherwise only that row is refreshed.
        if (arrayList.size() > i2) {
            ((ExerciseItem) arrayList.get(i2)).actionTime = value;
            exerciseAdapter2.notifyItemChanged(i2);
        }
    }
}
