package app.iter;

import app.pair.MapEntryPair;
import app.pair.PairKey;
import app.pair.PairValue;

import java.util.Iterator;
import java.util.Map;

/**
 * Iterator over an underlying iterator whose behaviour depends on the mode:
 * 0 yields strings and does not support removal, 1 yields the keys of map
 * entries, anything else yields each map entry wrapped as a {@link MapEntryPair}.
 */
public final class ModalIterator implements Iterator {

    public Iterator source;
    public final int mode;

    /**
     * Source stays null here; hasNext or next before it is assigned throws NullPointerException.
     */
    public ModalIterator() {
        mode = 0;
    }

    @Override
    public boolean hasNext() {
        // Every mode delegates unchanged.
        switch (mode) {
            case 0:
                return ((Iterator<?>) source).hasNext();
            case 1:
                return ((Iterator<?>) source).hasNext();
            default:
                return ((Iterator<?>) source).hasNext();
        }
    }

    @Override
    public Object next() {
        switch (mode) {
            case 0:
                // A non-String element throws ClassCastException here.
                return (String) source.next();
            case 1:
                return ((Iterator<? extends Map.Entry<PairKey, PairValue>>) source).next().getKey();
            default:
                final Map.Entry<PairKey, PairValue> in = ((Iterator<? extends Map.Entry<PairKey, PairValue>>) source).next();
                // Each call builds a new pair from the entry's current key and value.
                return new MapEntryPair(in.getKey(), in.getValue());
        }
    }

    @Override
    public void remove() {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException("Remove not supported");
            // Delegates removal, so the source's rules apply, including needing a prior next.
            case 1:
                ((Iterator<? extends Map.Entry<PairKey, PairValue>>) source).remove();
                break;
            default:
                ((Iterator<? extends Map.Entry<PairKey, PairValue>>) source).remove();
                break;
        }
    }

    public ModalIterator(Iterator source, int mode) {
        this.mode = mode;
        this.source = source;
    }

}
