/*
 * Groups exercise sets under a name and focus and keeps a running time total; addExerciseSet
 * numbers each set and grows that total. Parceling writes the set list first, then name, focus,
 * time, calories and the next order number. actionCount is not parceled.
 */
package com.talnotec.taekwondo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class Workout implements Parcelable, Cloneable {
    @SerializedName("calories") public int calories;
    public int nextSetOrder;
    @SerializedName("actionCount") public int actionCount;
    public ArrayList exerciseSets;
    @SerializedName("focus") public String focus;
    @SerializedName("name") public String name;
    @SerializedName("time") public int time;

    public Workout() {
        this.focus = "";
        this.exerciseSets = new ArrayList();
        this.name = "";
        this.nextSetOrder = 0;
        this.focus = "";
        this.time = 0;
    }

    // Leaves the lists and strings unset
    public Workout(int i) {
    }

    /**
     * Needs exerciseSets to be non-null, which the int constructor does not provide. Orders count
     * up from nextSetOrder, and time gains the set's weight plus 20. For example, two sets of
     * weight 30 and 40 added to a fresh workout get orders 0 and 1 and leave time at 110.
     */
    public final void addExerciseSet(ExerciseSet exerciseSet) {
        exerciseSet.order = this.nextSetOrder++;
        this.exerciseSets.add(exerciseSet);
        this.time += exerciseSet.weight + 20;
    }

    @Override public final int describeContents() {
        return 0;
    }

    @Override public final void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(exerciseSets);
        dest.writeString(name);
        dest.writeString(focus);
        dest.writeInt(time);
        dest.writeInt(calories);
        dest.writeInt(nextSetOrder);
    }

    public static final Creator<Workout> CREATOR = new ModelParcelCreator(12);
}
