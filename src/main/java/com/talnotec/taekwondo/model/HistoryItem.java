/*
 * Records one session: start and end timestamps, a name, calories, an accumulated duration, a pass
 * flag, a program id and a day index. A date and a ProgramObject are also held, but in memory
 * only. The Parcel constructor reads the same ten values that writeToParcel writes, in the same
 * order, so date and programObject come back as 0 and null after parceling. Calories and duration
 * are stored raw, and their getters clamp them on the way out.
 */
package com.talnotec.taekwondo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryItem implements Parcelable {

    private int id;
    private long startTime;
    private long endTime;
    private String name;
    private int calories;
    private int duration;
    private String start;
    private boolean passed;
    private int programId;
    private int dayIndex;
    private long date;
    private ProgramObject programObject;

    /**
     * calories and duration already default to 0; ids, times and flags likewise stay 0, false or
     * null.
     */
    public HistoryItem() {
        duration = 0;
        calories = 0;
    }

    public HistoryItem(Parcel in) {
        id = in.readInt();
        startTime = in.readLong();
        endTime = in.readLong();
        name = in.readString();
        calories = in.readInt();
        duration = in.readInt();
        start = in.readString();
        passed = in.readByte() != 0;
        programId = in.readInt();
        dayIndex = in.readInt();
    }

    public static final Creator<HistoryItem> CREATOR = new ModelParcelCreator(10);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeLong(startTime);
        parcel.writeLong(endTime);
        parcel.writeString(name);
        parcel.writeInt(calories);
        parcel.writeInt(duration);
        parcel.writeString(start);
        parcel.writeByte((byte) (passed ? 1 : 0));
        parcel.writeInt(programId);
        parcel.writeInt(dayIndex);
    }

    /**
     * Ignores negative input and caps each call at 3000 before adding. With duration 100, adding
     * 5000 gives 3100, and adding -5 leaves 100. Repeated calls can push the stored total past the
     * 10000 that getDuration reports.
     */
    public void addDurationTime(int dur) {
        if (dur < 0) return;
        if (dur > 3000) {
            dur = 3000;
        }
        duration += dur;
    }

    /**
     * Clamps to the range 0 to 5000 on read only; setCalories stores any value.
     */
    public int getCalories() {
        if (calories < 0) return 0;
        if (calories > 5000) return 5000;
        return calories;
    }

    public long getDate() {
        return date;
    }

    public int getDayIndex() {
        return dayIndex;
    }

    public int getDuration() {
        if (duration < 0) return 0;
        if (duration > 10000) return 10000;
        return duration;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getProgramId() {
        return programId;
    }

    public ProgramObject getProgramObject() {
        return programObject;
    }

    /**
     * Subtracts the raw timestamps and divides by 1000 with integer truncation: start 1000 and end
     * 62500 give 61. Unlike getDuration, the result is not clamped.
     */
    public int getRealDuration() {
        return (int) ((endTime - startTime) / 1000);
    }

    public String getStart() {
        return start;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isPassed() {
        return passed;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDayIndex(int dayIndex) {
        this.dayIndex = dayIndex;
    }

    public void setDuration(int dur) {
        this.duration = dur;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public void setProgramObject(ProgramObject programObject) {
        this.programObject = programObject;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
