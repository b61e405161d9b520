package com.talnotec.taekwondo.utils;

import androidx.lifecycle.LiveData;

import com.talnotec.taekwondo.model.DayMeal;
import com.talnotec.taekwondo.model.Meal;
import com.talnotec.taekwondo.model.MealFavorite;
import com.talnotec.taekwondo.platform.model.Food;

import java.util.List;

public interface RecipeDao {

    /**
     * Methods returning LiveData deliver results asynchronously. The q8 return types are left as
     * they are.
     */
    LiveData<Meal> getMeal(long mealId);

    q8.i_2 getMealNow(long mealId);

    q8.d_2 insertMealFavorite(MealFavorite item);

    void updateMealFavorite(MealFavorite item);

    void deleteMealFavorite(MealFavorite item);

    LiveData<List<MealFavorite>> getMealFavorites();

    q8.d_2 getMealRep(long mealId, int day);

    q8.a_2 deleteMeal(Long searchFilter, int first);

    q8.a_2 insertNewDayMeal(List<DayMeal> list);

    LiveData<DayMeal> getDayMealWithFoodFood(long dateTime);

    /**
     * The thirteen arguments are all positional floats except the final dateId. Swapping two of
     * them still compiles, so keep the order the same at every call site.
     */
    void updateDay(float expectEnergy, float gP, float gC, float gF,
                   float gFi, float gS, float gNa, float gWa,  float fW, float fH, float fBMI, float fFat, long dateId);

    void updateDayMeal(DayMeal... dayMeals);

    q8.a_2 insertMeal(Meal meal);

    void deleteMeals(Meal... meals);

    void deleteDayMealNow(long dateId, int meal);

    q8.c_2 getAllFood();

    void insertFood(Food... foods);

    void deleteFood(Food... foods);

    LiveData<Food> getFood(long id);

    /**
     * Overloaded with getFood(long). A boxed Long argument picks this overload and a primitive
     * long picks the other.
     */
    LiveData<Food> getFood(Long id);

    q8.i_2 getFoodNow(Long id);

    LiveData<DayMeal> getDayMeal(Long id);

    LiveData<List<DayMeal>> getAllDayMeal();

    LiveData<Food> getMyFood();

    LiveData<Food> getFoodRecent();

    LiveData<Food> getFoodFavorite();

    LiveData<Food> getFoods(List<Long> ids);

    LiveData<Boolean> isExistsFood(long s);

    LiveData<Boolean> isFoodFavorite(long s);

    void updateFavorite(long mealId, boolean s);


}
