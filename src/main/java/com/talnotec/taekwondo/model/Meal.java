/*
 * Holds one entry of foods with a time string, a reminder flag and an id, and derives a
 * description and an energy total from the food list. The four-argument constructor and
 * setFoodList run the same pass over the list. For each food, its name plus ", " is appended, and
 * its first serving's calories times its scale is added to energy. setEnergy and setDescriptions
 * overwrite those derived values without touching the list.
 */
package com.talnotec.taekwondo.model;

import android.util.Log;

import com.talnotec.taekwondo.platform.model.Food;
import com.talnotec.taekwondo.platform.model.Serving;

import java.util.ArrayList;
import java.util.List;

public class Meal {

    long id;
    long date;
    List<Food> foodList;


    int rep;

    String time;
    String descriptions;
    float energy;
    boolean isReminder;


    /**
     * Starts with an empty list, time "08:00", no reminder and empty descriptions; energy, rep,
     * date and id stay 0.
     */
    public Meal() {
        foodList = new ArrayList<>();
        time = "08:00";
        isReminder = false;
        descriptions = "";
    }


    /**
     * The list is kept by reference, not copied. Each food needs at least one serving, since
     * get(0) runs for every entry. For example, two foods at 200 calories with scale 1.5 and 100
     * calories with scale 1 give energy 400, and descriptions end in a trailing ", ".
     */
    public Meal(long date, int rep, List<Food> foodList, String time) {
        this.date = date;
        this.foodList = foodList;
        this.rep = rep;
        this.time = time;
        isReminder = false;

        this.energy = 0;
        descriptions = "";

        for (Food f : foodList) {
            Log.d("HAHA", "Food add:" + f.getName());
            descriptions += f.getName()+", ";
            energy += ((Serving) f.getServings().get(0)).getCalories().floatValue() * f.scale;
        }

    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDate() {
        return date;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public float getEnergy() {
        return energy;
    }

    public List<Food> getFoodList() {
        return foodList;
    }

    public int getRep() {
        return rep;
    }

    public String getTime() {
        return time;
    }

    public boolean isReminder() {
        return isReminder;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public void setEnergy(float energy) {
        this.energy = energy;
    }

    public void setFoodList(List<Food> rows) {
        this.foodList = rows;
        this.energy = 0;
        descriptions = "";
        for (Food f : foodList) {
            descriptions += f.getName() + ", ";
            energy += ((Serving) f.getServings().get(0)).getCalories().floatValue() * f.scale;
        }
    }

    public void setReminder(boolean reminder) {
        isReminder = reminder;
    }

    public void setRep(int rep) {
        this.rep = rep;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
