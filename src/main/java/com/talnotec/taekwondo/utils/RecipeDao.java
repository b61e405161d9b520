/*
 * Declares data access for meals, favourite meals, day meal records and foods, mixing plain
 * synchronous calls, LiveData queries and RxJava Maybe, Single, Completable and Flowable results.
 */
package com.talnotec.taekwondo.utils;

import androidx.lifecycle.LiveData;

import com.talnotec.taekwondo.model.DayMeal;
import com.talnotec.taekwondo.model.Meal;
import com.talnotec.taekwondo.model.MealFavorite;
import com.talnotec.taekwondo.platform.model.Food;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

public interface RecipeDao {

    /**
     * Methods returning LiveData deliver results asynchronously. The RxJava types run when
     * subscribed.
     */
    LiveData<Meal> getMeal(long mealId);

    /**
     * A Maybe can complete with no value, which callers must handle alongside a found meal.
     */
    Maybe<Meal> getMealNow(long mealId);

    /**
     * The Single emits one Long as the insert's result.
     */
    Single<Long> insertMealFavorite(MealFavorite item);

    void updateMealFavorite(MealFavorite item);

    void deleteMealFavorite(MealFavorite item);

    LiveData<List<MealFavorite>> getMealFavorites();

    Single<List<Meal>> getMealRep(long date, int rep);

    /**
     * Takes a boxed Long date, so null can be passed, unlike getMealRep's primitive long.
     */
    Completable deleteMeal(Long date, int rep);

    Completable insertNewDayMeal(List<DayMeal> list);

    LiveData<DayMeal> getDayMealWithFoodFood(long dateTime);

    /**
     * Twelve floats and the dateId are matched by position; a swap between floats compiles
     * silently, so callers must keep this exact order.
     */
    void updateDay(float expectEnergy, float gP, float gC, float gF,
                   float gFi, float gS, float gNa, float gWa,  float fW, float fH, float fBMI, float fFat, long dateId);

    void updateDayMeal(DayMeal... dayMeals);

    Completable insertMeal(Meal meal);

    void deleteMeals(Meal... meals);

    void deleteDayMealNow(long dateId, int meal);

    Flowable<List<Food>> getAllFood();

    void insertFood(Food... foods);

    void deleteFood(Food... foods);

    LiveData<Food> getFood(long id);

    /**
     * Overloads getFood(long): a long argument picks the primitive version, a Long value picks
     * this one.
     */
    LiveData<Food> getFood(Long id);

    Maybe<Food> getFoodNow(Long id);

    LiveData<DayMeal> getDayMeal(Long id);

    LiveData<List<DayMeal>> getAllDayMeal();

    LiveData<List<Food>> getMyFood();

    LiveData<List<Food>> getFoodRecent();

    LiveData<List<Food>> getFoodFavorite();

    LiveData<List<Food>> getFoods(List<Long> ids);

    LiveData<Boolean> isExistsFood(long id);

    LiveData<Boolean> isFoodFavorite(long id);

    void updateFavorite(long foodId, boolean favorite);


}
