/*
 * Pairs one DayMeal with a raw, untyped list of entries; both start unset.
 */
package com.talnotec.taekwondo.model;

import java.util.ArrayList;

public final class DayMealSummary {
    public DayMeal dayMeal;
    public ArrayList entries;
}
