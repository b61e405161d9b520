package listeners;

import android.app.Activity;
import android.view.View;

import com.talnotec.taekwondo.activity.DietActivity;
import com.talnotec.taekwondo.activity.MealDetailActivity;

/**
 * Click listener of the diet screens: kind 5 is DietActivity's shopping list button, kind 6
 * MealDetailActivity's done button.
 */
public final class DietClickListener implements View.OnClickListener {
    public final Activity owner;
    public final int kind;

    public DietClickListener(Activity owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5:
                ((DietActivity) owner).onClick();
                break;
            case 6:
                ((MealDetailActivity) owner).showDialogDone();
                break;
        }
    }
}
