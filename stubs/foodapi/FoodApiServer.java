// Stand-in for the FatSecret platform REST server (server.api): a small HTTP server on this machine
// that answers foods.search and food.get in the server's JSON form from the food file it ships
// (stubs/foodapi/foods.json). Any consumer key is accepted. Run it with
//   java -cp target/classes:<gson jar> foodapi.FoodApiServer [port] [food file]
// or start it from a test with start(port); the app finds it at FoodApiClient.serverUrl.
package foodapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class FoodApiServer {
    public static final String DEFAULT_FILE = "stubs/foodapi/foods.json";

    private final JsonArray foods;
    private HttpServer server;

    public FoodApiServer(String foodFile) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(foodFile)), StandardCharsets.UTF_8);
        foods = JsonParser.parseString(text).getAsJsonArray();
    }

    /** Serves /rest/server.api on 127.0.0.1:port (0 picks a free port) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/rest/server.api", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
        JsonObject answer = answer(params);
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Unlike the FatSecret server, which answers in XML unless the request asks for format=json,
     * this stub always answers in JSON and never reads the format parameter.
     */
    JsonObject answer(Map<String, String> params) {
        String method = params.getOrDefault("method", "");
        if (method.equals("foods.search")) {
            String expression = params.getOrDefault("search_expression", "").trim();
            if (expression.isEmpty()) {
                return error(2, "Missing required parameter: search_expression");
            }
            return search(expression.toLowerCase(Locale.ROOT));
        }
        if (method.equals("food.get")) {
            String id = params.getOrDefault("food_id", "");
            for (JsonElement food : foods) {
                if (food.getAsJsonObject().get("food_id").getAsString().equals(id)) {
                    JsonObject answer = new JsonObject();
                    answer.add("food", food);
                    return answer;
                }
            }
            return error(106, "Invalid ID: food_id '" + id + "' does not exist");
        }
        return error(3, "Unknown method: '" + method + "'");
    }

    /** Foods whose name holds every word of the expression. */
    private JsonObject search(String expression) {
        JsonArray hits = new JsonArray();
        for (JsonElement element : foods) {
            JsonObject food = element.getAsJsonObject();
            String name = food.get("food_name").getAsString().toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : expression.split("\\s+")) {
                all &= name.contains(word);
            }
            if (all) {
                hits.add(compact(food));
            }
        }
        JsonObject list = new JsonObject();
        list.add("food", hits);
        // The real foods.search pages its hits by the page_number and max_results parameters (20 a
        // page by default, at most 50), but this stub ignores both. It lists every hit in one page
        // and always reports max_results 50 and page 0.
        list.addProperty("max_results", "50");
        list.addProperty("page_number", "0");
        list.addProperty("total_results", String.valueOf(hits.size()));
        JsonObject answer = new JsonObject();
        answer.add("foods", list);
        return answer;
    }

    /** The search form of a food: its first serving summed up in food_description. */
    private static JsonObject compact(JsonObject food) {
        JsonObject serving = food.getAsJsonObject("servings").getAsJsonArray("serving").get(0).getAsJsonObject();
        JsonObject hit = new JsonObject();
        hit.add("food_id", food.get("food_id"));
        hit.add("food_name", food.get("food_name"));
        hit.add("food_type", food.get("food_type"));
        hit.addProperty("food_description", "Per " + serving.get("serving_description").getAsString()
                + " - Calories: " + serving.get("calories").getAsString() + "kcal | Fat: "
                + serving.get("fat").getAsString() + "g | Carbs: " + serving.get("carbohydrate").getAsString()
                + "g | Protein: " + serving.get("protein").getAsString() + "g");
        return hit;
    }

    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        return answer;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(key, value);
        }
        return params;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        String file = args.length > 1 ? args[1] : DEFAULT_FILE;
        int bound = new FoodApiServer(file).start(port);
        System.out.println("Food API at http://127.0.0.1:" + bound + "/rest/server.api");
    }
}
