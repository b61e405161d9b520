/*
 * Compact Externalizable form for time-zone data. A type byte selects the payload: 1 is ZoneRules,
 * 2 is ZoneOffsetTransition, 3 is WorkoutCallback. writeExternal encodes the payload, readExternal
 * decodes it through readValue, and readResolve then replaces the wrapper with the decoded value.
 * Instants that are multiples of 900 s within a fixed range are packed into three bytes, and
 * offsets that are multiples of 900 s into one byte; an escape marker handles all other values.
 * The read methods must consume fields in exactly the order the write methods produce them.
 */
package time.serial;

import java.io.DataInput;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;
import java.io.StreamCorruptedException;

import time.ZoneOffset;

public final class SerializedZoneRules implements Externalizable {
    /**
     * Only type codes 1, 2 and 3 are accepted. Any other code throws on both write and read.
     */
    public byte type;
    public Serializable value;

    /** For deserialization: an Externalizable class needs a public no-argument constructor. */
    public SerializedZoneRules() {
    }

    public SerializedZoneRules(byte type, Serializable value) {
        this.type = type;
        this.value = value;
    }

    /**
     * A first byte of 255 means a full 8-byte long follows. Otherwise three bytes form a 24-bit
     * count of 900-second steps, offset by -4575744000. For example, the bytes 77, 148, 0 give
     * 5084160, times 900 is 4575744000, minus the offset gives 0.
     */
    public static long readEpochSeconds(DataInput in) throws IOException {
        int hiByte = in.readByte() & 255;
        // The marker cannot collide with packed data: the writer keeps the count below 16655040,
        // so its top byte is at most 254.
        if (hiByte == 255) {
            return in.readLong();
        } else {
            int midByte = in.readByte() & 255;
            int loByte = in.readByte() & 255;
            // The sum is widened to long before multiplying, because counts up to 16655039 times
            // 900 exceed the int range.
            long tot = ((long)(hiByte << 16) + (long)(midByte << 8) + (long)loByte) * 900L;
            return tot - 4575744000L;
        }
    }

    public static Serializable readValue(byte type, DataInput in) throws IOException {
        switch(type) {
            case 1:
                int stdSize = in.readInt();
                long[] stdTrans = new long[stdSize];

                for(int i = 0; i < stdSize; ++i) {
                    stdTrans[i] = readEpochSeconds(in);
                }

                // Each offset array has one more entry than its transition array, giving the
                // offset in force before the first transition and after each transition.
                ZoneOffset[] stdOffsets = new ZoneOffset[stdSize + 1];

                for(int i = 0; i < stdOffsets.length; ++i) {
                    stdOffsets[i] = readOffset(in);
                }

                int savSize = in.readInt();
                long[] savTrans = new long[savSize];

                for(int i = 0; i < savSize; ++i) {
                    savTrans[i] = readEpochSeconds(in);
                }

                ZoneOffset[] savOffsets = new ZoneOffset[savSize + 1];

                for(int i = 0; i < savOffsets.length; ++i) {
                    savOffsets[i] = readOffset(in);
                }

                // The rule count is stored in a single signed byte, so counts from 0 to 127
                // round-trip.
                int ruleSize = in.readByte();
                WorkoutCallback[] rules = new WorkoutCallback[ruleSize];

                for(int i = 0; i < ruleSize; ++i) {
                    rules[i] = WorkoutCallback.read(in);
                }

                return new ZoneRules(stdTrans, stdOffsets, savTrans, savOffsets, rules);
            case 2:
                long epochSec = readEpochSeconds(in);
                ZoneOffset before = readOffset(in);
                ZoneOffset after = readOffset(in);
                // A transition must change the offset, so a stream with equal before and after
                // offsets is rejected.
                if (before.equals(after)) {
                    throw new IllegalArgumentException("Offsets must not be equal");
                }

                return new ZoneOffsetTransition(epochSec, before, after);
            case 3:
                return WorkoutCallback.read(in);
            default:
                throw new StreamCorruptedException("Unknown serialized type");
        }
    }

    /**
     * A byte of 127 means the next int holds the offset in seconds. Any other byte is a count of
     * 900-second steps, so 4 gives 3600 and -20 gives -18000.
     */
    public static ZoneOffset readOffset(DataInput in) throws IOException {
        byte offsetByte = in.readByte();
        return offsetByte == 127 ? ZoneOffset.ofTotalSeconds(in.readInt()) : ZoneOffset.ofTotalSeconds(offsetByte * 900);
    }

    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        byte type = this.type;
        Serializable object = this.value;
        out.writeByte(type);
        switch (type) {
            case 1:
                ZoneRules rules = (ZoneRules) object;
                long[] stdTrans = rules.transitionEpochs;
                out.writeInt(stdTrans.length);
                for (long trans : stdTrans) {
                    writeEpochSeconds(trans, out);
                }
                for (ZoneOffset offset : rules.transitionOffsets) {
                    writeOffset(offset, out);
                }
                long[] savTrans = rules.extraEpochs;
                out.writeInt(savTrans.length);
                for (long trans : savTrans) {
                    writeEpochSeconds(trans, out);
                }
                for (ZoneOffset offset : rules.extraOffsets) {
                    writeOffset(offset, out);
                }
                WorkoutCallback[] tzrs = rules.lastRules;
                out.writeByte(tzrs.length);
                for (WorkoutCallback tzr : tzrs) {
                    tzr.writeExternal(out);
                }
                break;
            case 2:
                ZoneOffsetTransition trans = (ZoneOffsetTransition) object;
                // A transition is stored as the epoch second of its local date-time under the
                // offset before it.
                final long epochSecond = trans.dateTime.toEpochSecond(trans.offsetBefore);
                writeEpochSeconds(epochSecond, out);
                writeOffset(trans.offsetBefore, out);
                writeOffset(trans.offsetAfter, out);
                break;
            case 3:
                WorkoutCallback tzr = (WorkoutCallback) object;
                tzr.writeExternal(out);
                break;
            default:
                throw new InvalidClassException("Unknown serialized type");
        }

    }

    /**
     * Compact form applies only in the range check shown and only for whole multiples of 900.
     * Epoch second 0 gives the count 5084160, written as the bytes 77, 148, 0.
     */
    public static void writeEpochSeconds(long epochSeconds, ObjectOutput out) throws IOException {
        if (epochSeconds >= -4575744000L && epochSeconds < 10413792000L && epochSeconds % 900L == 0L) {
            int store = (int) ((epochSeconds + 4575744000L) / 900L);
            out.writeByte(store >>> 16 & 255);
            out.writeByte(store >>> 8 & 255);
            out.writeByte(store & 255);
        } else {
            // Values outside the compact form take 9 bytes: the marker plus the full long.
            out.writeByte(255);
            out.writeLong(epochSeconds);
        }

    }

    public static void writeOffset(ZoneOffset offset, ObjectOutput out) throws IOException {
        int offsetSecs = offset.totalSeconds;
        // Whole multiples of 900 are written as one quotient byte, so 19800 s becomes 22. Any
        // other value, such as 3630, is written as the marker 127 followed by the full int.
        int offsetByte = offsetSecs % 900 == 0 ? offsetSecs / 900 : 127;
        out.writeByte(offsetByte);
        if (offsetByte == 127) {
            out.writeInt(offsetSecs);
        }

    }

    /**
     * Java serialization calls this after readExternal, so the caller receives the decoded
     * ZoneRules, transition or rule object rather than this wrapper.
     */
    private Object readResolve() {
        return this.value;
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        this.type = in.readByte();
        this.value = readValue(this.type, in);
    }
}
