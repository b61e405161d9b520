package app.diet.food;

import com.talnotec.taekwondo.platform.model.Food;

import io.reactivex.functions.Consumer;

/**
 * Answers of a food search hit's local lookup: kind 0 gets the stored food and opens it, kind 1 gets
 * the lookup's error and shows it.
 */
public final class FoodLookupCallback implements Consumer<Object> {
    public final FoodSearchFragment fragment;
    public final int kind;

    public FoodLookupCallback(FoodSearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 0) {
            fragment.openFoodDetail((Food) value);
        } else {
            fragment.onRequestFailed(((Throwable) value).getMessage());
        }
    }
}
