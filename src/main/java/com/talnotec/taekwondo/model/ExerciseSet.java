/*
 * One set of reps and weight, with an order slot and a completed flag, that can be parceled and
 * cloned. Workout.addExerciseSet assigns the order value.
 */
package com.talnotec.taekwondo.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ExerciseSet implements Parcelable, Cloneable {
    public boolean completed;
    public int order;
    public int reps;
    public int weight;

    public ExerciseSet() {
        this.completed = false;
    }

    /**
     * Copies only reps and weight, so the copy always has order 0 and completed false, whatever
     * the source held.
     */
    @Override
    public final Object clone() {
        ExerciseSet copy = new ExerciseSet();
        copy.reps = this.reps;
        copy.weight = this.weight;
        return copy;
    }

    public ExerciseSet(int reps, int weight) {
        this.completed = false;
        this.reps = reps;
        this.weight = weight;
    }

    public ExerciseSet(int i) {
    }

    @Override public final int describeContents() {
        return 0;
    }

    @Override public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(reps);
        dest.writeInt(weight);
        dest.writeInt(order);
        // The boolean travels as a byte: 1 for true and 0 for false.
        dest.writeByte((byte) (completed ? 1 : 0));
    }

    public static final Creator<ExerciseSet> CREATOR = new ModelParcelCreator(13);
}
