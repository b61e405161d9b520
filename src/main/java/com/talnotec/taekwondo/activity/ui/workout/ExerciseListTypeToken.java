/*
 * Captures the generic ItemList type so Gson can deserialize JSON into it.
 */
package com.talnotec.taekwondo.activity.ui.workout;

import com.google.gson.reflect.TypeToken;

import items.ItemList;

public class ExerciseListTypeToken extends TypeToken<ItemList> {
    public ExerciseListTypeToken() {}
}
