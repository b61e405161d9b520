package detail;

import android.view.View;

/**
 * The views of the exercise detail screen (layout activity_exercise_detail), bound by
 * ExerciseDetailActivity. The screen's binding holds root, first (the header's binding),
 * adContainer, third (the tabs) and fourth (the pager); the header's binding holds first (the belt
 * image), second (the muscle image), third (the description) and fourth (the name).
 */
public final class ExerciseDetailBinding {
    public final View root;
    public final Object first;
    public final View second;
    public final View adContainer;
    public final View third;
    public final View fourth;

    /** The header's views; part tells which part of the layout they come from. */
    public ExerciseDetailBinding(View first, View second, View third, View fourth, int part) {
        this.root = null;
        this.first = first;
        this.second = second;
        this.adContainer = null;
        this.third = third;
        this.fourth = fourth;
    }

    /** The screen's views; part tells which part of the layout they come from. */
    public ExerciseDetailBinding(View root, Object first, View adContainer, View third, View fourth, int part) {
        this.root = root;
        this.first = first;
        this.second = null;
        this.adContainer = adContainer;
        this.third = third;
        this.fourth = fourth;
    }
}
