package app.adapter;

import android.view.View;

import v1.c0_2;

public abstract class BaseExerciseViewHolder extends c0_2 implements w7.a_2, v7.d_2 {

    public final View rootView;
    public final E4.i_2 dragHelper;
    public int position;

    public BaseExerciseViewHolder(View itemView) {
        super(itemView);
        dragHelper = new E4.i_2();
        // WorkoutEditAdapter.onClick handles id 2131362036 as its timer-editor case. The field is
        // null when the layout lacks that id.
        rootView = itemView.findViewById(2131362036);
    }
}
