/*
 * Plain holder for a title with calorie, duration and set counts; it has no logic.
 */
package com.talnotec.taekwondo.model;

public final class PlanSummary {
    public int calories;
    public int duration;
    public int sets;
    public String title;
}
