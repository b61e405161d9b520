/*
 * Immutable title, subtitle and count; note that the constructor takes count first, then title,
 * then subtitle.
 */
package com.talnotec.taekwondo.model;

public final class TitledCount {
    public final String subtitle;
    public final int count;
    public final String title;

    public TitledCount(int count, String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
    }
}
