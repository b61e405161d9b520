package app.ui2;

/** A list row that SwipeCallback can drag: the preview list's ExerciseViewHolder2. */
public interface DraggableViewHolder {
}
