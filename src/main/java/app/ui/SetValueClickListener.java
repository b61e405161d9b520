/*
 * Applies the number picked in a dialog as the actionTime of one exercise in PreviewActivity's
 * adapter, then redraws only that row.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.NumberPicker;

import app.adapter.ExerciseAdapter2;

import com.talnotec.taekwondo.activity.ui.workout.PreviewActivity;
import com.talnotec.taekwondo.model.ExerciseItem;

import java.util.ArrayList;

public final class SetValueClickListener implements DialogInterface.OnClickListener {
    public final PreviewActivity activity;
    public final int index;
    public final NumberPicker picker;

    public SetValueClickListener(PreviewActivity previewActivity, int index, NumberPicker numberPicker) {
        this.activity = previewActivity;
        this.index = index;
        this.picker = numberPicker;
    }

    /**
     * The button index i is ignored; the value always comes from the picker.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ExerciseAdapter2 adapter = this.activity.exerciseAdapter;
        int value = this.picker.getValue();
        int index = this.index;
        ArrayList exercises = adapter.exercises;
        // The size check skips the update when index is past the end, e.g. index 5 with only 5
        // items.
        if (exercises.size() > index) {
            ((ExerciseItem) exercises.get(index)).actionTime = value;
            // notifyItemChanged rebinds just this position instead of the whole list.
            adapter.notifyItemChanged(index);
        }
    }
}
