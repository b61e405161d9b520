/*
 * A named, saved group of foods. setFoodList recomputes its descriptions and energy the same way
 * Meal does: names are joined with ", " and first-serving calories times scale are summed.
 */
package com.talnotec.taekwondo.model;

import com.talnotec.taekwondo.platform.model.Food;
import com.talnotec.taekwondo.platform.model.Serving;

import java.util.ArrayList;
import java.util.List;

public class MealFavorite {
    public long id;
    public String name;
    public String descriptions;
    public float energy;
    public List<Food> foods;

    public MealFavorite(String name, String descriptions, float energy, List<Food> foods) {
        this.name = name;
        this.descriptions = descriptions;
        this.energy = energy;
        this.foods = foods;
    }

    /**
     * Clears and refills the existing list, which may be the one handed to the constructor, so the
     * caller's list changes too. rows must not be that same list, or clear empties it before
     * addAll runs.
     */
    public void setFoodList(List<Food> rows) {
        if (foods == null) {
            foods = new ArrayList<>();
        }
        foods.clear();
        foods.addAll(rows);
        this.energy = 0;
        descriptions = "";
        for (Food f : foods) {
            descriptions += f.getName() + ", ";
            energy += ((Serving) f.getServings().get(0)).getCalories().floatValue() * f.scale;
        }
    }
}
