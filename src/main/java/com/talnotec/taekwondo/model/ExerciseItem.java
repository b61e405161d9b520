/*
 * Describes one exercise that Gson can map from JSON and that can cross an Android Parcel. Gson
 * keys come from @SerializedName, and every annotated field except videoPath also carries @Expose.
 * writeToParcel emits twenty-one values in a fixed order, which the ModelParcelCreator-based
 * CREATOR must read back in that same order. clone builds a fresh instance through the no-arg
 * constructor and copies fields across one by one.
 */
package com.talnotec.taekwondo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ExerciseItem implements Parcelable {
    /**
     * These five fields carry no annotations, so Gson uses the field names themselves as keys. A
     * Gson instance set to skip unexposed fields ignores all five.
     */
    public String codeName;
    public String shortName;
    public int repeatCount;
    public int durationSeconds;
    public int restSeconds;

    @Expose @SerializedName("premium") public int premium;
    @Expose @SerializedName("isOnline") public int online;
    @Expose @SerializedName("name") public String exerciseName;
    @Expose @SerializedName("actionTime") public int actionTime;
    @Expose @SerializedName("benefits") public String benefits;
    @Expose @SerializedName("video") public String videoUrl;
    @Expose @SerializedName("url") public String url;
    @SerializedName("videoPath") public String videoPath;
    @Expose @SerializedName("brand") public String brand;
    @Expose @SerializedName("focus") public String focus;
    @Expose @SerializedName("descriptions") public String descriptions;
    @Expose @SerializedName("type") public String type;
    @Expose @SerializedName("level") public int level;
    @Expose @SerializedName("sub") public String sub;
    @Expose @SerializedName("unit") public String unit;
    @Expose @SerializedName("group") public String group;

    /**
     * Sets url and videoPath to empty strings so they start non-null; online is set to 0, which is
     * its default anyway.
     */
    public ExerciseItem() {
        online = 0;
        url = "";
        videoPath = "";
    }

    // Leaves every field at its default, without the empty url and video path
    public ExerciseItem(int i) {
    }

    /**
     * Starts from the no-arg constructor, then overwrites fields one by one. codeName and sub are
     * not copied and stay null in the copy.
     */
    @Override
    public final ExerciseItem clone() {
        ExerciseItem item = new ExerciseItem();
        item.repeatCount = this.repeatCount;
        item.actionTime = this.actionTime;
        item.videoUrl = this.videoUrl;
        item.online = this.online;
        item.benefits = this.benefits;
        item.descriptions = this.descriptions;
        item.restSeconds = this.restSeconds;
        item.premium = this.premium;
        item.focus = this.focus;
        item.level = this.level;
        item.url = this.url;
        item.exerciseName = this.exerciseName;
        item.durationSeconds = this.durationSeconds;
        item.shortName = this.shortName;
        item.type = this.type;
        item.unit = this.unit;
        item.brand = this.brand;
        item.videoPath = this.videoPath;
        item.group = this.group;
        return item;
    }

    @Override public final int describeContents() {
        return 0;
    }

    /**
     * The order is fixed, with strings and ints interleaved. codeName and sub are written here as
     * well, so a parcel round trip keeps them.
     */
    @Override public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(codeName);
        dest.writeString(shortName);
        dest.writeInt(repeatCount);
        dest.writeInt(durationSeconds);
        dest.writeInt(restSeconds);
        dest.writeInt(online);
        dest.writeString(exerciseName);
        dest.writeString(videoUrl);
        dest.writeString(descriptions);
        dest.writeInt(actionTime);
        dest.writeString(benefits);
        dest.writeString(sub);
        dest.writeString(focus);
        dest.writeString(group);
        dest.writeString(type);
        dest.writeString(unit);
        dest.writeString(brand);
        dest.writeInt(level);
        dest.writeInt(premium);
        dest.writeString(url);
        dest.writeString(videoPath);
    }

    public static final Creator<ExerciseItem> CREATOR = new ModelParcelCreator(9);
}
