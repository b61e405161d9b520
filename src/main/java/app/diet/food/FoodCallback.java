package app.diet.food;

import io.reactivex.functions.Action;

/**
 * Runs when a food search hit is not stored yet: asks the food API for the food (method is the
 * FoodApiClient method, FOOD_GET); the answer comes to the fragment's onFoodResponse.
 */
public final class FoodCallback implements Action {
    public final FoodSearchFragment fragment;
    public final Long foodId;
    public final int method;

    public FoodCallback(FoodSearchFragment fragment, Long foodId, int method) {
        this.fragment = fragment;
        this.foodId = foodId;
        this.method = method;
    }

    @Override
    public void run() {
        fragment.apiClient.sendRequest(fragment.requestQueue,
                fragment.apiClient.requestFactory.buildGetRequest(foodId), method);
    }
}
