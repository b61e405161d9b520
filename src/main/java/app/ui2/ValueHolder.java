/*
 * Holds a start value and an end value, together with an index, a count and a label. valueAt
 * selects one of the two values by position.
 */
package app.ui2;

public final class ValueHolder {
    public final int index;
    public final int count;
    public final String label;
    public final float startValue;
    public final float endValue;

    public ValueHolder(float startValue, float endValue, int index, int count, String label) {
        this.index = index;
        this.count = count;
        this.label = label;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    /**
     * 0 gives startValue, 1 gives endValue, and any other position gives 0.0f; for example,
     * valueAt(2) and valueAt(-1) both return 0.0f.
     */
    public final float valueAt(int set) {
        return set == 0 ? this.startValue : (set == 1 ? this.endValue : 0.0F);
    }
}
