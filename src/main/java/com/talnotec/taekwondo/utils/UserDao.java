/*
 * Declares inserts, updates and deletes of UserObject records, plus LiveData queries for all users
 * or the user for a given int date.
 */
package com.talnotec.taekwondo.utils;

import androidx.lifecycle.LiveData;

import com.talnotec.taekwondo.model.UserObject;

import java.util.List;

public interface UserDao {
    void insert(UserObject... userObjects);

    void update(UserObject... userObjects);

    void delete(UserObject... userObjects);

    LiveData<List<UserObject>> getAllUser();

    LiveData<UserObject> getUserByDay(int date);

}
