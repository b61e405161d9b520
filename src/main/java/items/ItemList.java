package items;

import com.talnotec.taekwondo.model.ExerciseItem;

import java.util.ArrayList;

/** A list of exercises as the exercise picker returns it (JSON under EXERCISE_LIST). */
public class ItemList extends ArrayList<ExerciseItem> {
}
