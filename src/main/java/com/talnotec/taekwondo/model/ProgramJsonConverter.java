/*
 * Converts ProgramObject, food lists and serving lists to and from JSON with Gson, using this
 * package's TypeToken subclasses to keep generic element types. Every call builds its own Gson
 * with default settings, so @Expose is not consulted. The three readers differ on failure: the
 * program reader returns null, the food reader returns an empty list, and the serving reader lets
 * Gson's exception reach the caller.
 */
package com.talnotec.taekwondo.model;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class ProgramJsonConverter {

    public static String toJsonProgramObject(ProgramObject programObject) {
        Gson gson = new Gson();
        Type type = new ProgramObjectJsonTypeToken().getType();
        return gson.toJson(programObject, type);
    }

    public static String toJsonFoodList(List foodList) {
        Gson gson = new Gson();
        Type type = new FoodListJsonTypeToken().getType();
        return gson.toJson(foodList, type);
    }

    public static String toJsonServingList(List servingList) {
        Gson gson = new Gson();
        Type type = new ServingListJsonTypeToken().getType();
        return gson.toJson(servingList, type);
    }

    /**
     * Any exception, including a number parse error, is printed and turned into a null result, so
     * callers must check for null.
     */
    public static ProgramObject fromJsonProgramObject(String content) {
        try {
            Type type = new ProgramObjectTypeToken().getType();
            Gson gson = new Gson();
            ProgramObject programObject = gson.fromJson(content, type);
            return programObject;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static List fromJsonFoodList(String content) {
        try {
            Type type = new FoodListTypeToken().getType();
            Gson gson = new Gson();
            List foodList = gson.fromJson(content, type);
            return foodList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList();
    }

    /**
     * There is no try block here, so malformed JSON throws straight to the caller.
     */
    public static List fromJsonServingList(String content) {
        Type type = new ServingListTypeToken().getType();
        Gson gson = new Gson();
        List servingList = gson.fromJson(content, type);
        return servingList;
    }

}
