/*
 * Holds a date with a weight and a height, which default to 65 and 175 when the object is built
 * without arguments.
 */
package com.talnotec.taekwondo.model;

public class UserObject {

    private long date;
    private float weight;
    private float height;

    public UserObject() {
        weight = 65;
        height = 175;
    }

    public long getDate() {
        return date;
    }

    public float getHeight() {
        return height;
    }

    /**
     * Multiplies weight by 2.20462, the kilograms-to-pounds factor, so 65 gives about 143.3.
     */
    public float getLbs() {
        return weight * 2.20462f;
    }

    public float getWeight() {
        return weight;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public UserObject(long date, float weight, float height) {
        this.date = date;
        this.weight = weight;
        this.height = height;
    }
}
