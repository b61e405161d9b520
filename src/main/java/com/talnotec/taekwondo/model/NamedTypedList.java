/*
 * Carries a title and a list of Parcelable items across an Android Parcel.
 */
package com.talnotec.taekwondo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class NamedTypedList implements Parcelable {
    public String title;
    public ArrayList items;

    @Override public final int describeContents() {
        return 0;
    }

    @Override public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // writeTypedList writes each element's own fields, so every element in items must
        // implement Parcelable.
        dest.writeTypedList(items);
    }

    public static final Creator<NamedTypedList> CREATOR = new ModelParcelCreator(8);
}
