/*
 * Carries an int count and a string list across an Android Parcel; its CREATOR comes from
 * ModelParcelCreator.
 */
package com.talnotec.taekwondo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class CountedStringList implements Parcelable {
    public int count;
    public ArrayList labels;

    @Override public final int describeContents() {
        return 0;
    }

    /**
     * Writes count before labels, so whatever reads the parcel must take them back in that same
     * order.
     */
    @Override public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeStringList(labels);
    }

    public static final Creator<CountedStringList> CREATOR = new ModelParcelCreator(14);
}
