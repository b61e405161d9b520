/*
 * Declares operations on stored HistoryItem records: single and bulk inserts, bulk update and
 * delete, a delete-all, and LiveData queries for every item, one date, a from-to range of long
 * values, or one int id.
 */
package com.talnotec.taekwondo.utils;

import androidx.lifecycle.LiveData;

import com.talnotec.taekwondo.model.HistoryItem;

import java.util.List;

public interface HistoryDao {

    void insertHistory(HistoryItem HistoryItem);

    void insertHistory(HistoryItem... HistoryItems);

    void update(HistoryItem... HistoryItems);

    void delete(HistoryItem... HistoryItems);

    LiveData<List<HistoryItem>> getAllHistoryItem();

    LiveData<List<HistoryItem>> findHistoryInDate(long date);

    LiveData<List<HistoryItem>> findHistoryFromTo(long from, long to);

    LiveData<HistoryItem> getHistoryById(int id);

    void deleteAllHistoryItem();

}
