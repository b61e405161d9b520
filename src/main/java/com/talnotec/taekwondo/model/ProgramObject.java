/*
 * Describes one program that Gson maps from JSON by field keys and that is passed between
 * components as a Parcel. writeToParcel and the Parcel constructor handle the same fourteen values
 * in the same order: six ints, then six strings, then isOnline, then brand. Adding a field means
 * changing both methods at the same position.
 */
package com.talnotec.taekwondo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProgramObject implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("type")
    public int type;
    /**
     * Read and written under the JSON key "programLevel", not "level".
     */
    @SerializedName("programLevel")
    public int level;
    @SerializedName("total")
    public int total;
    @SerializedName("premium")
    public int premium;
    @SerializedName("isOnline")
    public int isOnline;
    /**
     * Has no key annotation, so Gson uses "progress" as its JSON key.
     */
    public int progress;
    @SerializedName("name")
    public String name;
    @SerializedName("image")
    public String image;
    @SerializedName("brand")
    public String brand;
    @SerializedName("focus")
    public String focus;
    @SerializedName("description")
    public String description;
    @SerializedName("body")
    public String body;
    /**
     * Starts as an empty string. Gson keeps that value when the JSON has no "plan" key, because it
     * builds the object through the no-arg constructor. Parceling carries over null if plan was
     * set to null.
     */
    @SerializedName("plan")
    public String plan = "";

    public ProgramObject() {
    }

    public ProgramObject(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        level = in.readInt();
        total = in.readInt();
        premium = in.readInt();
        progress = in.readInt();
        name = in.readString();
        image = in.readString();
        plan = in.readString();
        focus = in.readString();
        body = in.readString();
        description = in.readString();
        isOnline = in.readInt();
        brand = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeInt(level);
        dest.writeInt(total);
        dest.writeInt(premium);
        dest.writeInt(progress);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(plan);
        dest.writeString(focus);
        dest.writeString(body);
        dest.writeString(description);
        dest.writeInt(isOnline);
        dest.writeString(brand);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProgramObject> CREATOR = new ModelParcelCreator(15);
}
