package app.diet.food;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.talnotec.taekwondo.platform.model.Food;
import com.talnotec.taekwondo.utils.DataRepository;
import com.talnotec.taekwondo.utils.RecipeDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The food screens' view model: the recipe database (repository.dao is its RecipeDao) and the foods
 * picked for the meal being logged (selectedFoods, never null).
 */
public class FavoriteViewModel extends AndroidViewModel {
    public final DataRepository repository = new DataRepository();
    public final MutableLiveData<List<Food>> selectedFoods = new MutableLiveData<>(new ArrayList<>());

    public FavoriteViewModel(@NonNull Application application) {
        super(application);
        repository.dao = RecipeDatabase.getDatabase(application).recipeDao();
    }

    /** Stars the food, or takes its star away. */
    public void toggleFavorite(Food food) {
        food.favorite = !food.favorite;
        repository.updateFavorite(food.getId(), food.favorite);
    }

    /** Takes the food (the first with its id) out of the picked foods. */
    public void removeFood(Food food) {
        List<Food> foods = selectedFoods.getValue();
        for (int i = 0; i < foods.size(); i++) {
            if (foods.get(i).getId().equals(food.getId())) {
                foods.remove(i);
                break;
            }
        }
        selectedFoods.setValue(foods);
    }

    /** Picks a recent food again: it joins the picked foods and becomes the latest recent food. */
    public void updateRecent(Food food) {
        List<Food> foods = selectedFoods.getValue();
        foods.add(food);
        selectedFoods.setValue(foods);
        repository.insertFood(food);
    }

    /** Adds foods to the picked foods. */
    public void addFoods(List<Food> added) {
        List<Food> foods = selectedFoods.getValue();
        foods.addAll(added);
        selectedFoods.setValue(foods);
    }
}
