/*
 * Rebuilds the app's models from a Parcel. The kind fixed in the constructor picks the model: each
 * kind from 8 to 14 maps to one class, and every other kind builds a ProgramObject. Kinds 10 and
 * the default hand the parcel to the model's own Parcel constructor, and the rest fill a new
 * object field by field. Parcel stores no field names, so a read out of step with the writer
 * shifts every later field onto the wrong value or type. newArray uses the same kind-to-class
 * mapping, so arrays match the objects built.
 */
package com.talnotec.taekwondo.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app's shared Parcelable.Creator for its models; kind picks the model. Each kind reads the
 * fields in the order that model's writeToParcel writes them.
 */
public final class ModelParcelCreator implements Parcelable.Creator {
    /**
     * Fixed for the creator's whole life, so createFromParcel and newArray always agree on the
     * class.
     */
    public final int kind;

    public ModelParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 8: {
                NamedTypedList list = new NamedTypedList();
                list.title = in.readString();
                // The nested lists come back through NamedStringList's own creator. If a null list
                // was written, this gives null, not an empty list.
                list.items = in.createTypedArrayList(NamedStringList.CREATOR);
                return list;
            }
            case 9: {
                ExerciseItem item = new ExerciseItem(0);
                // Reads 21 fields in sequence, with ints and strings interleaved. Adding or moving
                // a field here and in the writer must happen at the same position in both.
                item.codeName = in.readString();
                item.shortName = in.readString();
                item.repeatCount = in.readInt();
                item.durationSeconds = in.readInt();
                item.restSeconds = in.readInt();
                item.online = in.readInt();
                item.exerciseName = in.readString();
                item.videoUrl = in.readString();
                item.descriptions = in.readString();
                item.actionTime = in.readInt();
                item.benefits = in.readString();
                item.sub = in.readString();
                item.focus = in.readString();
                item.group = in.readString();
                item.type = in.readString();
                item.unit = in.readString();
                item.brand = in.readString();
                item.level = in.readInt();
                item.premium = in.readInt();
                item.url = in.readString();
                item.videoPath = in.readString();
                return item;
            }
            case 10:
                return new HistoryItem(in);
            case 11: {
                NamedStringList list = new NamedStringList();
                list.title = in.readString();
                list.tags = in.createStringArrayList();
                return list;
            }
            case 12: {
                Workout workout = new Workout(0);
                // The sets come first, before the name, and each nested set is rebuilt by
                // ExerciseSet.CREATOR.
                workout.exerciseSets = in.createTypedArrayList(ExerciseSet.CREATOR);
                workout.name = in.readString();
                workout.focus = in.readString();
                workout.time = in.readInt();
                workout.calories = in.readInt();
                workout.nextSetOrder = in.readInt();
                return workout;
            }
            case 13: {
                ExerciseSet set = new ExerciseSet(0);
                set.reps = in.readInt();
                set.weight = in.readInt();
                set.order = in.readInt();
                // The boolean travels as one byte, and any nonzero byte reads as true.
                set.completed = in.readByte() != 0;
                return set;
            }
            case 14: {
                CountedStringList list = new CountedStringList();
                // The count is read before the labels, in that fixed order.
                list.count = in.readInt();
                list.labels = in.createStringArrayList();
                return list;
            }
            default:
                // No kind is rejected: anything outside 8 to 14, including a negative kind, lands
                // here.
                return new ProgramObject(in);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Each case must name the same class that createFromParcel builds for that kind.
        switch (kind) {
            case 8:
                return new NamedTypedList[size];
            case 9:
                return new ExerciseItem[size];
            case 10:
                return new HistoryItem[size];
            case 11:
                return new NamedStringList[size];
            case 12:
                return new Workout[size];
            case 13:
                return new ExerciseSet[size];
            case 14:
                return new CountedStringList[size];
            default:
                return new ProgramObject[size];
        }
    }
}
