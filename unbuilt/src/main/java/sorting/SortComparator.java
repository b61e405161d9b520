package sorting;

// The library comparators of sorting.SortComparator (modes 2, 4 and 6: report attributes, a file store's
// prefixes and OkHttp's cipher-suite order, library code under project names), moved here
// unchanged: no app code creates them and their library classes are not in the build.

import persistence.FileStore;
import report.Attribute;
import report.KeyedAttribute;

import okhttp3.CipherSuite;

public final class SortComparator {

    public final int compare(Object obj, Object obj2) {
        int compareTo;
        switch (this.mode) {
            case 2:
                return ((KeyedAttribute) ((Attribute) obj)).key.compareTo(((KeyedAttribute) ((Attribute) obj2)).key);
            case 4:
                File file = (File) obj;
                File file2 = (File) obj2;
                int i2 = FileStore.prefixLength;
                // Only the first prefixLength characters are compared, so a shorter name throws
                // StringIndexOutOfBoundsException.
                return file.getName().substring(0, i2).compareTo(file2.getName().substring(0, i2));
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
        }
        return compareTo;
    }
}
