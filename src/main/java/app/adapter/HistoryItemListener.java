/*
 * Declares a single-method callback that takes a HistoryItem; HistoryAdapter keeps one as its
 * listener.
 */
package app.adapter;

import com.talnotec.taekwondo.model.HistoryItem;

public interface HistoryItemListener {
    void onItemClick(HistoryItem historyItem);
}
