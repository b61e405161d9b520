// Stand-in for the FatSecret platform Android client (fatsecret4j's Request): sends food API requests
// through a Volley RequestQueue and hands the parsed answers to its listener on the main thread.
// The real server can't be had here: the app talks to FoodApiServer (stubs/foodapi), a small server
// on this machine, at serverUrl (system property food.api.url, default http://127.0.0.1:8089/rest/server.api).
package foodapi;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.talnotec.taekwondo.platform.model.CompactFood;
import com.talnotec.taekwondo.platform.model.Food;
import com.talnotec.taekwondo.platform.model.Serving;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import apiresponse.ApiResponse;

public class FoodApiClient {
    public static final int FOODS_SEARCH = 1;
    public static final int FOOD_GET = 2;

    /** Where the food API answers; a test or a run on another machine sets it. */
    public static String serverUrl = System.getProperty("food.api.url", "http://127.0.0.1:8089/rest/server.api");

    public final FoodApiListener listener;
    public final RequestFactory requestFactory;

    /**
     * Unlike the FatSecret platform client, which signs each request with the consumer secret,
     * this client only passes the secret to RequestFactory. RequestFactory stores it but leaves it
     * out of every URL, so requests carry the consumer key and signature method with no signature.
     */
    public FoodApiClient(String key, String secret, FoodApiListener listener) {
        this.listener = listener;
        this.requestFactory = new RequestFactory(key, secret);
    }

    /** Queues the request url; method (FOODS_SEARCH or FOOD_GET) tells how to read the answer. */
    public void sendRequest(RequestQueue queue, String url, int method) {
        queue.add(new JsonObjectRequest(url, null, response -> {
            try {
                if (response.has("error")) {
                    listener.onRequestFailed(response.getJSONObject("error").optString("message"));
                } else if (method == FOOD_GET) {
                    listener.onFoodResponse(readFood(response.getJSONObject("food")));
                } else {
                    listener.onFoodListResponse(readFoodList(response.optJSONObject("foods")));
                }
            } catch (JSONException e) {
                listener.onRequestFailed(e.getMessage());
            }
        }, error -> listener.onRequestFailed(error.getMessage() != null ? error.getMessage() : error.toString())));
    }

    static ApiResponse<CompactFood> readFoodList(JSONObject foods) throws JSONException {
        ApiResponse<CompactFood> response = new ApiResponse<>();
        if (foods == null) {
            return response;
        }
        response.pageNumber = foods.optInt("page_number");
        response.maxResults = foods.optInt("max_results");
        response.totalResults = foods.optInt("total_results");
        JSONArray list = foods.optJSONArray("food");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject item = list.getJSONObject(i);
            CompactFood food = new CompactFood();
            food.setId(item.getLong("food_id"));
            food.setName(item.getString("food_name"));
            food.setDescription(item.optString("food_description"));
            response.results.add(food);
        }
        return response;
    }

    static Food readFood(JSONObject item) throws JSONException {
        Food food = new Food();
        food.setId(item.getLong("food_id"));
        food.setName(item.getString("food_name"));
        food.setType(item.optString("food_type"));
        food.setBrandName(item.optString("brand_name", null));
        List<Serving> servings = new ArrayList<>();
        JSONObject servingsObject = item.optJSONObject("servings");
        JSONArray list = servingsObject == null ? null : servingsObject.optJSONArray("serving");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject s = list.getJSONObject(i);
            Serving serving = new Serving();
            serving.setServingDescription(s.optString("serving_description"));
            serving.setMeasurementDescription(s.optString("measurement_description"));
            serving.setNumberOfUnits(number(s, "number_of_units"));
            serving.setCalories(number(s, "calories"));
            serving.setCarbohydrate(number(s, "carbohydrate"));
            serving.setProtein(number(s, "protein"));
            serving.setFat(number(s, "fat"));
            serving.setSaturatedFat(number(s, "saturated_fat"));
            serving.setTransFat(number(s, "trans_fat"));
            serving.setFiber(number(s, "fiber"));
            serving.setSugar(number(s, "sugar"));
            serving.setCholesterol(number(s, "cholesterol"));
            serving.setSodium(number(s, "sodium"));
            serving.setPotassium(number(s, "potassium"));
            serving.setVitaminA(number(s, "vitamin_a"));
            serving.setVitaminC(number(s, "vitamin_c"));
            serving.setCalcium(number(s, "calcium"));
            serving.setIron(number(s, "iron"));
            servings.add(serving);
        }
        food.setServings(servings);
        return food;
    }

    private static BigDecimal number(JSONObject object, String name) {
        String value = object.optString(name, "");
        return value.isEmpty() ? null : new BigDecimal(value);
    }
}
