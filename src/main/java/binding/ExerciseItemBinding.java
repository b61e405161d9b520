package binding;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of an exercise picker row (layout item_exercise_select). */
public final class ExerciseItemBinding {
    public final FrameLayout root;
    public final CheckBox checkBox;
    /** The tap target that checks the row (id container). */
    public final FrameLayout checkContainer;
    public final ImageView detailButton;
    public final ImageView imageView;
    /** The lock over a premium exercise. */
    public final LinearLayout lockLayout;
    /** The line under the name (id txt_exercise_detail). */
    public final TextView headerView;
    public final TextView nameView;

    public ExerciseItemBinding(FrameLayout root, CheckBox checkBox, FrameLayout checkContainer, ImageView detailButton,
                               ImageView imageView, LinearLayout lockLayout, TextView headerView, TextView nameView) {
        this.root = root;
        this.checkBox = checkBox;
        this.checkContainer = checkContainer;
        this.detailButton = detailButton;
        this.imageView = imageView;
        this.lockLayout = lockLayout;
        this.headerView = headerView;
        this.nameView = nameView;
    }
}
