/*
 * Captures List of Food as a runtime type; ProgramJsonConverter uses it when writing food JSON.
 */
package com.talnotec.taekwondo.model;

import com.google.gson.reflect.TypeToken;
import com.talnotec.taekwondo.platform.model.Food;

import java.util.List;

class FoodListJsonTypeToken extends TypeToken<List<Food>> {
}
