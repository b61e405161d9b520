package R;

import com.talnotec.taekwondo.activity.SelectExerciseActivity;
import com.talnotec.taekwondo.model.ExerciseItem;

import persistence.FileStore;
import report.Attribute;
import report.KeyedAttribute;

import java.io.File;
import java.util.Comparator;

import okhttp3.CipherSuite;

/**
 * A set of comparators; mode chooses what is compared and in which direction.
 */
public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int i) {
        this.mode = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int compareTo;
        switch (this.mode) {
            case 0:
                // Shorter arrays sort first whatever their content. Equal lengths compare signed
                // bytes, so {-1} sorts before {1}.
                byte[] bArr = (byte[]) obj;
                byte[] bArr2 = (byte[]) obj2;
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
                // The arguments are swapped, so the newest file comes first.
                return Long.compare(((File) obj2).lastModified(), ((File) obj).lastModified());
            case 2:
                return ((KeyedAttribute) ((Attribute) obj)).key.compareTo(((KeyedAttribute) ((Attribute) obj2)).key);
            case 3:
                // The arguments are swapped, so names sort in descending order, with "b" before
                // "a".
                return ((File) obj2).getName().compareTo(((File) obj).getName());
            case 4:
                File file = (File) obj;
                File file2 = (File) obj2;
                int i2 = FileStore.prefixLength;
                // Only the first prefixLength characters are compared, so a shorter name throws
                // StringIndexOutOfBoundsException.
                return file.getName().substring(0, i2).compareTo(file2.getName().substring(0, i2));
            case 5:
                return ((String) obj).compareTo((String) obj2);
            case 6:
                SortComparator sortComparator = CipherSuite.b;
                String str = (String) obj;
                String str2 = (String) obj2;
                // For example, "abcdX" against "wxyzA" compares 'X' with 'A' and returns 1.
                // Strings of length 4 or less go straight to the length check.
                int min = Math.min(str.length(), str2.length());
                // Characters before index 4 are skipped in the comparison
                for (int i3 = 4; i3 < min; i3++) {
                    char charAt = str.charAt(i3);
                    char charAt2 = str2.charAt(i3);
                    if (charAt != charAt2) {
                        return charAt >= charAt2 ? 1 : -1;
                    }
                }
                // When the characters from index 4 on match, the longer string sorts after.
                // Strings that differ only in their first four characters compare as equal, so a
                // sorted set keeps just one of them.
                int length = str.length();
                int length2 = str2.length();
                if (length == length2) {
                    compareTo = 0;
                } else {
                    return length >= length2 ? 1 : -1;
                }
                break;
            default:
                ExerciseItem exerciseItem = (ExerciseItem) obj;
                ExerciseItem exerciseItem2 = (ExerciseItem) obj2;
                int i4 = SelectExerciseActivity.REQUEST_CODE;
                // Category sorts in descending order. Priority and then restSeconds break ties in
                // ascending order.
                int compareTo2 = exerciseItem.category.compareTo(exerciseItem2.category);
                int i5 = exerciseItem.priority - exerciseItem2.priority;
                if (compareTo2 != 0) {
                    return -compareTo2;
                }
                return i5 == 0 ? exerciseItem.restSeconds - exerciseItem2.restSeconds : i5;
        }
        return compareTo;
    }
}
