/*
 * Flattens a list of library Sections into one RecyclerView position range. getItemCount sums each
 * section's getSectionItemsTotal, which the code treats as including its header and footer rows.
 * getItemViewType and onBindViewHolder both walk the sections in order with a running start
 * offset. This finds the section that owns a position and whether the row is its header, its
 * footer or a content row. The view type packs the section index with the row kind, so
 * onCreateViewHolder can unpack both and inflate that section's layout. addSection and clearItems
 * change only the list, so notifyDataChanged must follow them.
 */
package sectioned;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;

import java.util.ArrayList;
import java.util.List;

/**
 * A list made of Sections, one after another: each shows its header, its content items and its
 * footer in its own layouts.
 */
public class SectionedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The row kind is the view type modulo 3, so these must stay distinct values below 3.
     */
    private static final int HEADER = 0;
    private static final int FOOTER = 1;
    private static final int ITEM = 2;

    /**
     * List order is display order.
     */
    private final List<Section> sections = new ArrayList<>();

    public void addSection(Section section) {
        sections.add(section);
    }

    /** Removes every section. */
    public void clearItems() {
        sections.clear();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    /** The view type says the section (its index) and the kind of row in it. */
    @Override
    public int getItemViewType(int position) {
        // Example: totals 3 (with header) and 4 (with header and footer). Position 5 passes the
        // first section (end 3), then lands in the second (start 3, end 7). It is neither 3 nor 6,
        // so it is an item row, and the type is 1*3+2 = 5.
        int start = 0;
        for (int index = 0; index < sections.size(); index++) {
            Section section = sections.get(index);
            int end = start + section.getSectionItemsTotal();
            if (position < end) {
                int kind = ITEM;
                if (section.hasHeader() && position == start) {
                    kind = HEADER;
                } else if (section.hasFooter() && position == end - 1) {
                    kind = FOOTER;
                }
                return index * 3 + kind;
            }
            start = end;
        }
        // Any position at or past the summed total throws.
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 5 unpacks to section 1 and kind 2, an item row.
        Section section = sections.get(viewType / 3);
        switch (viewType % 3) {
            case HEADER:
                return section.getHeaderViewHolder(inflate(section.getHeaderResourceId(), parent));
            case FOOTER:
                return section.getFooterViewHolder(inflate(section.getFooterResourceId(), parent));
            default:
                return section.getItemViewHolder(inflate(section.getItemResourceId(), parent));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (Section section : sections) {
            int end = start + section.getSectionItemsTotal();
            if (position < end) {
                if (section.hasHeader() && position == start) {
                    section.onBindHeaderViewHolder(holder);
                } else if (section.hasFooter() && position == end - 1) {
                    section.onBindFooterViewHolder(holder);
                } else {
                    // Skips the header row, so position 5 in a section starting at 3 with a header
                    // binds item 1.
                    section.onBindItemViewHolder(holder, position - start - (section.hasHeader() ? 1 : 0));
                }
                return;
            }
            start = end;
        }
    }

    private static View inflate(int layoutId, ViewGroup parent) {
        // With attachToRoot false, RecyclerView attaches the view itself while the parent still
        // supplies layout params.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
