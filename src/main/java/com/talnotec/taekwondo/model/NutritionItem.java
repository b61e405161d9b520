package com.talnotec.taekwondo.model;

/** One nutrient row of the food screen: its title and how much of the day's target is reached, in percent. */
public class NutritionItem {
    public String title;
    public float progress;
}
