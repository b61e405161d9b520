// Stand-in for the FatSecret platform client's ResponseListener: the answers of FoodApiClient requests.
package foodapi;

import apiresponse.ApiResponse;

import com.talnotec.taekwondo.platform.model.CompactFood;
import com.talnotec.taekwondo.platform.model.Food;

public interface FoodApiListener {
    /** Answer of a foods.search request (method FoodApiClient.FOODS_SEARCH). */
    void onFoodListResponse(ApiResponse<CompactFood> response);

    /** Answer of a food.get request (method FoodApiClient.FOOD_GET). */
    void onFoodResponse(Food food);

    /** The request failed: no answer from the server, or the server answered with an error. */
    void onRequestFailed(String message);
}
