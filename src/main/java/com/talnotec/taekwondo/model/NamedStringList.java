/*
 * Carries a title and a string list across an Android Parcel through a ModelParcelCreator-based
 * CREATOR.
 */
package com.talnotec.taekwondo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class NamedStringList implements Parcelable {
    public String title;
    public ArrayList tags;

    @Override public final int describeContents() {
        return 0;
    }

    /**
     * The title goes first, then the list, and readers must follow that order.
     */
    @Override public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeStringList(tags);
    }

    public static final Creator<NamedStringList> CREATOR = new ModelParcelCreator(11);
}
