package com.talnotec.taekwondo.utils;

import android.app.Application;

import com.talnotec.taekwondo.model.DayMeal;
import com.talnotec.taekwondo.model.Meal;
import com.talnotec.taekwondo.model.MealFavorite;
import com.talnotec.taekwondo.model.HistoryItem;
import com.talnotec.taekwondo.model.ProgramObject;
import com.talnotec.taekwondo.model.UserObject;
import com.talnotec.taekwondo.platform.model.Food;
import com.talnotec.taekwondo.platform.model.Serving;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

/**
 * The screens' way to write to the Room databases: every write runs on that database's write
 * executor. {@code dao} is the DAO a view model hands in (ProgramViewModel sets the ProgramDao);
 * the Application constructor opens the history and user databases.
 */
public class DataRepository {
    public Object dao;
    HistoryDao historyDao;
    UserDao userDao;

    public DataRepository() {
    }

    public DataRepository(Application application) {
        historyDao = HistoryDatabase.getDatabase(application).historyDao();
        userDao = UserDatabase.getDatabase(application).userDao();
    }

    /** Adds the program to the user's programs. */
    public void save(ProgramObject program) {
        ProgramDao programDao = (ProgramDao) dao;
        ProgramDatabase.databaseWriteExecutor.execute(() -> programDao.insertProgram(program));
    }

    public void deleteProgram(ProgramObject program) {
        ProgramDao programDao = (ProgramDao) dao;
        ProgramDatabase.databaseWriteExecutor.execute(() -> programDao.delete(program));
    }

    /** Adds the program to the user's programs, or removes it when it is there. */
    public void toggleFavorite(ProgramObject program) {
        ProgramDao programDao = (ProgramDao) dao;
        ProgramDatabase.databaseWriteExecutor.execute(() -> {
            if (programDao.hasProgram(program.id)) {
                programDao.delete(program);
            } else {
                programDao.insertProgram(program);
            }
        });
    }

    public void insertUser(UserObject user) {
        UserDatabase.databaseWriteExecutor.execute(() -> userDao.insert(user));
    }

    /** Adds a finished workout to the history. */
    public void insertHistory(HistoryItem item) {
        HistoryDatabase.databaseWriteExecutor.execute(() -> historyDao.insertHistory(item));
    }

    /** Deletes the whole workout history. */
    public void clearAll() {
        HistoryDatabase.databaseWriteExecutor.execute(() -> historyDao.deleteAllHistoryItem());
    }

    /** Stores the food (a new one, or the same id again: it then becomes the latest of the recent foods). */
    public void insertFood(Food food) {
        RecipeDao recipeDao = (RecipeDao) dao;
        RecipeDatabase.databaseWriteExecutor.execute(() -> recipeDao.insertFood(food));
    }

    public void deleteFood(Food food) {
        RecipeDao recipeDao = (RecipeDao) dao;
        RecipeDatabase.databaseWriteExecutor.execute(() -> recipeDao.deleteFood(food));
    }

    public void updateFavorite(long foodId, boolean favorite) {
        RecipeDao recipeDao = (RecipeDao) dao;
        RecipeDatabase.databaseWriteExecutor.execute(() -> recipeDao.updateFavorite(foodId, favorite));
    }

    public void insertMealFavorite(MealFavorite favorite) {
        RecipeDao recipeDao = (RecipeDao) dao;
        RecipeDatabase.databaseWriteExecutor.execute(() -> recipeDao.insertMealFavorite(favorite).blockingGet());
    }

    public void updateMealFavorite(MealFavorite favorite) {
        RecipeDao recipeDao = (RecipeDao) dao;
        RecipeDatabase.databaseWriteExecutor.execute(() -> recipeDao.updateMealFavorite(favorite));
    }

    public void deleteMealFavorite(MealFavorite favorite) {
        RecipeDao recipeDao = (RecipeDao) dao;
        RecipeDatabase.databaseWriteExecutor.execute(() -> recipeDao.deleteMealFavorite(favorite));
    }

    /**
     * Replaces the meal of its date and meal number with this one, then sums every meal of that date
     * (meal numbers 0 to 3) into the date's DayMeal.
     */
    public void saveMeal(Meal meal) {
        RecipeDao recipeDao = (RecipeDao) dao;
        RecipeDatabase.databaseWriteExecutor.execute(() -> {
            recipeDao.deleteDayMealNow(meal.getDate(), meal.getRep());
            recipeDao.insertMeal(meal).blockingAwait();
            DayMeal day = new DayMeal(meal.getDate());
            for (int rep = 0; rep < 4; rep++) {
                for (Meal logged : recipeDao.getMealRep(meal.getDate(), rep).blockingGet()) {
                    addFoods(day, logged.getFoodList());
                }
            }
            recipeDao.insertNewDayMeal(Collections.singletonList(day)).blockingAwait();
            recipeDao.updateDayMeal(day);
        });
    }

    /** Adds the first serving of each food, times the food's scale, to the day's totals. */
    private static void addFoods(DayMeal day, List<Food> foods) {
        for (Food food : foods) {
            if (food.getServings().isEmpty()) {
                continue;
            }
            Serving serving = food.getServings().get(0);
            float scale = food.scale;
            day.setDay_energy(day.getDay_energy() + value(serving.getCalories()) * scale);
            day.setDay_carbon(day.getDay_carbon() + value(serving.getCarbohydrate()) * scale);
            day.setDay_protein(day.getDay_protein() + value(serving.getProtein()) * scale);
            day.setDay_fat(day.getDay_fat() + value(serving.getFat()) * scale);
            day.setDay_sodium(day.getDay_sodium() + value(serving.getSodium()) * scale);
            day.setDay_potassium(day.getDay_potassium() + value(serving.getPotassium()) * scale);
            day.setDay_calcium(day.getDay_calcium() + value(serving.getCalcium()) * scale);
            day.setDay_fiber(day.getDay_fiber() + value(serving.getFiber()) * scale);
            day.setDay_saturated_fat(day.getDay_saturated_fat() + value(serving.getSaturatedFat()) * scale);
            day.setDay_vitamin_a(day.getDay_vitamin_a() + value(serving.getVitaminA()) * scale);
            day.setDay_vitamin_c(day.getDay_vitamin_c() + value(serving.getVitaminC()) * scale);
            day.setDay_iron(day.getDay_iron() + value(serving.getIron()) * scale);
        }
    }

    private static float value(BigDecimal number) {
        return number == null ? 0f : number.floatValue();
    }
}
