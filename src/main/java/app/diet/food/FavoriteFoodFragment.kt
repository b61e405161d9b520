/*
 * Shows favorite foods and the user's own foods in two RecyclerViews, each with a FoodAdapter that
 * reports item actions back to this fragment. Both lists come from LiveData on the RecipeDao of a
 * FavoriteViewModel scoped to the host activity, observed with the view lifecycle so updates stop
 * when the view is destroyed. Favorite toggles and removals go straight to the view model. Tapping
 * a food opens FoodDetailActivity with the food serialized as JSON, and a food sent back is added
 * to the view model.
 */
package app.diet.food

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.databinding.FragmentFavoriteBinding
import app.ui.callbacks.ClickHandler
import app.widget.ListDivider
import com.google.gson.Gson
import com.talnotec.taekwondo.activity.ui.food.FoodDetailActivity
import com.talnotec.taekwondo.model.MealFavorite
import com.talnotec.taekwondo.platform.model.Food
import com.talnotec.taekwondo.utils.RecipeDao

class FavoriteFoodFragment : BaseFragment(), FoodActionListener {
    lateinit var viewModel: FavoriteViewModel
    lateinit var binding : FragmentFavoriteBinding
    lateinit var favoriteAdapter : FoodAdapter
    lateinit var myFoodAdapter : FoodAdapter
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val args = arguments
        if (args != null)
        {
             // The arguments are read but their values are not used.
             args.getLong("DATE")
             args.getInt("RECIPE")
        }
        // Using requireActivity as the owner shares this view model with the activity's other
        // fragments and keeps it alive across this fragment's re-creation.
        viewModel = ViewModelProvider(requireActivity()).get(
            FavoriteViewModel::class.java)
    }
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup): View {
        binding = FragmentFavoriteBinding.inflate(this.layoutInflater)

        return binding.getRoot()
    }
    override fun onViewCreated(bundle: Bundle?, view: View) {
        favoriteAdapter = FoodAdapter(this)
        binding.rvFavorite.layoutManager = LinearLayoutManager(requireContext())
        // With nested scrolling off, the list scrolls together with its parent container.
        binding.rvFavorite.isNestedScrollingEnabled = false
        // An index of -1 appends the divider after any decorations already added.
        binding.rvFavorite.addItemDecoration(ListDivider(requireContext()),-1)
        binding.rvFavorite.adapter = favoriteAdapter

        myFoodAdapter = FoodAdapter(this as FoodActionListener)
        binding.rvMyFood.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMyFood.adapter = myFoodAdapter
        binding.rvMyFood.isNestedScrollingEnabled = false
        binding.rvMyFood.addItemDecoration(ListDivider(requireContext()),-1)


        (viewModel.repository.dao as RecipeDao).mealFavorites.observe(viewLifecycleOwner, FoodListObserver(this,0))
        (viewModel.repository.dao as RecipeDao).myFood.observe(viewLifecycleOwner, FoodListObserver(this,1))
        binding.tvAction.setOnClickListener(ClickHandler(this,2))
    }
    override fun openFoodDetail(food:Food){
        // Request code 1222 ties this launch to the result handling in onActivityResult.
        var intent = Intent(requireActivity(), FoodDetailActivity::class.java)
        val bundle = Bundle()
        // The whole Food travels as JSON, so the detail screen works on a copy. Edits come back
        // only through the activity result.
        bundle.putString("FOOD_ITEM", Gson().toJson(food))
        bundle.putInt("OPTION",2)
        intent.putExtras(bundle)
        startActivityForResult(intent, 1222)
    }

    override fun onFavoriteClick(food: Food) {
        viewModel.toggleFavorite(food)
    }

    override fun onFoodRemoveClick(food: Food) {
        viewModel.removeFood(food)
    }

    // The food the detail screen saved (request 1222) joins the picked foods.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored.
        if (requestCode == 1222 && resultCode == Activity.RESULT_OK && data != null) {
            viewModel.addFoods(listOf(Gson().fromJson(data.getStringExtra("FOOD_ITEM"), Food::class.java)))
        }
    }

    // Removes the favorite's foods from the current food list in place and publishes it again.
    fun removeFavoriteFoods(favorite:MealFavorite){
        val favoriteFoods = favorite.foods

        val myFoods = viewModel.selectedFoods
        // The cast requires the current value to be a non-null MutableList. The list is edited in
        // place rather than copied.
        val myFoodList = myFoods.value as MutableList<Food>

        // For each favorite food, only the first entry with an equal id is removed. Example:
        // favorite ids [A, B] on list [A, A, C] gives [A, C], and B is skipped since it has no
        // match.
        for (favoriteFood in favoriteFoods){
            for (index in 0 until myFoodList.size){
                val localFood =  myFoodList[index]
                if (favoriteFood.id.equals(localFood.id)){
                    myFoodList.removeAt(index)
                    // Leaving right after removeAt also keeps index within the range, which was
                    // set from the old size when the loop began.
                    break
                }
            }
        }
        // postValue hands the same list object to observers on the main thread, so it can be
        // called from any thread. If several posts arrive before delivery, only the last one is
        // delivered.
        myFoods.postValue(myFoodList)

    }
}
