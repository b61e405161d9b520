/*
 * Same List of Food capture as the writer's token, used when parsing food JSON.
 */
package com.talnotec.taekwondo.model;

import com.google.gson.reflect.TypeToken;
import com.talnotec.taekwondo.platform.model.Food;

import java.util.List;

class FoodListTypeToken extends TypeToken<List<Food>> {
}
