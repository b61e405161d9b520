/*
 * Comparator whose mode, fixed at construction, selects what is compared: byte arrays (0), files
 * by date (1) or name (3), and strings (5). Every other mode compares ExerciseItem objects.
 */
package sorting;

import com.talnotec.taekwondo.model.ExerciseItem;

import java.io.File;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int i) {
        this.mode = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                byte[] bArr = (byte[]) obj;
                byte[] bArr2 = (byte[]) obj2;
                // Shorter arrays sort first. At equal lengths, the first differing byte is
                // compared as signed, so {1, -1} comes before {1, 2} because -1 - 2 = -3.
                if (bArr.length != bArr2.length) {
                    return bArr.length - bArr2.length;
                }
                for (int i = 0; i < bArr.length; i++) {
                    byte b = bArr[i];
                    byte b2 = bArr2[i];
                    if (b != b2) {
                        return b - b2;
                    }
                }
                return 0;
            case 1:
                // Arguments are swapped, so mode 1 puts the newest file first and mode 3 sorts
                // names in descending order.
                return Long.compare(((File) obj2).lastModified(), ((File) obj).lastModified());
            case 3:
                return ((File) obj2).getName().compareTo(((File) obj).getName());
            case 5:
                return ((String) obj).compareTo((String) obj2);
            default:
                ExerciseItem exerciseItem = (ExerciseItem) obj;
                ExerciseItem exerciseItem2 = (ExerciseItem) obj2;
                // Type sorts descending because its comparison is negated. Ties go by level, then
                // restSeconds, both ascending: levels 2 and 3 of one type give -1.
                int compareTo2 = exerciseItem.type.compareTo(exerciseItem2.type);
                int i5 = exerciseItem.level - exerciseItem2.level;
                if (compareTo2 != 0) {
                    return -compareTo2;
                }
                return i5 == 0 ? exerciseItem.restSeconds - exerciseItem2.restSeconds : i5;
        }
    }
}
