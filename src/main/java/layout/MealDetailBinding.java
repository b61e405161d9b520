package layout;

import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** The view binding of activity_meal_detail (MealDetailActivity). */
public final class MealDetailBinding implements ViewBinding {
    public final RelativeLayout root;
    /** fb_meal_done */
    public final FloatingActionButton second;
    /** rb_standard */
    public final RadioButton third;
    /** rb_vegetarian */
    public final RadioButton fourth;
    /** rc_meals */
    public final RecyclerView fifth;

    public MealDetailBinding(RelativeLayout root, FloatingActionButton second, RadioButton third, RadioButton fourth,
            RecyclerView fifth) {
        this.root = root;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
