// Stand-in for the FatSecret platform client's RequestBuilder: builds the REST URLs of the food API
// (server.api with method, format=json and the OAuth consumer key) at FoodApiClient.serverUrl.
package foodapi;

import android.net.Uri;

public class RequestFactory {
    public final String key;
    public final String secret;

    public RequestFactory(String key, String secret) {
        this.key = key;
        this.secret = secret;
    }

    /** foods.search for the words of query, first page. */
    public String buildSearchRequest(String query) {
        return base("foods.search").appendQueryParameter("search_expression", query)
                .appendQueryParameter("page_number", "0").build().toString();
    }

    /** food.get of one food with all its servings. */
    public String buildGetRequest(Long id) {
        return base("food.get").appendQueryParameter("food_id", String.valueOf(id)).build().toString();
    }

    private Uri.Builder base(String method) {
        return Uri.parse(FoodApiClient.serverUrl).buildUpon()
                .appendQueryParameter("method", method)
                .appendQueryParameter("format", "json")
                .appendQueryParameter("oauth_consumer_key", key)
                .appendQueryParameter("oauth_signature_method", "HMAC-SHA1");
    }
}
