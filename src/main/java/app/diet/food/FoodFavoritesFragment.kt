/*
 * Shows two food lists, favorites and recent foods, each fed by a DAO query of a FavoriteViewModel
 * shared through the host activity's store. onCreate fetches the view model, onCreateView inflates
 * and binds the layout, and onViewCreated wires adapters and observers; this order matters because
 * onViewCreated reads both viewModel and binding. Tapping a food opens FoodDetailActivity with the
 * food as JSON, and an OK result is parsed back and added to the view model, while favorite and
 * recent clicks forward to the view model's toggleFavorite and updateRecent.
 */
package app.diet.food

import androidx.viewbinding.ViewBindings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IncludeProgramListBinding
import app.base.BaseFragment
import androidx.lifecycle.ViewModelProvider
import app.widget.ListDivider
import com.google.gson.Gson
import com.talnotec.taekwondo.R
import com.talnotec.taekwondo.activity.ui.food.FoodDetailActivity
import com.talnotec.taekwondo.platform.model.Food
import com.talnotec.taekwondo.utils.RecipeDao

/** Fragment that shows the user's favorite and recent foods. */
open class FoodFavoritesFragment : BaseFragment(), FoodActionListener {
    /**
     * The food travels to the detail screen as Gson JSON under FOOD_ITEM, with OPTION 2; 1222 is
     * the request code onActivityResult matches.
     */
    final override fun openFoodDetail(food: Food) {
        startActivityForResult(
            Intent(requireActivity(), FoodDetailActivity::class.java).apply {
                putExtras(
                    Bundle().apply {
                        putString("FOOD_ITEM", Gson().toJson(food))
                        putInt("OPTION", 2)
                    }
                )
            },
            1222
        )
    }

    /**
     * Set in onCreate and read from onViewCreated onward.
     */
    lateinit var viewModel: FavoriteViewModel
    /**
     * Set only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: IncludeProgramListBinding
    lateinit var recentAdapter: FoodAdapter
    lateinit var favoritesAdapter: FoodAdapter

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is shared through the host activity's store.
        val owner = requireActivity()
        val store = owner.getViewModelStore()
        val factory = owner.getDefaultViewModelProviderFactory()
        val provider = ViewModelProvider(
            store, factory
        )
        val modelClass = FavoriteViewModel::class
        // qualifiedName is null only for local or anonymous classes, which cannot supply the key
        // below.
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key matches the form ViewModelProvider uses for its default key, so this is the same
        // FavoriteViewModel instance the search fragment gets from the activity.
        val foodViewModel = provider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$className",
            modelClass.java
        )
        viewModel = foodViewModel as FavoriteViewModel
    }

    final override fun onFavoriteClick(food: Food) {
        viewModel.toggleFavorite(food)
    }

    final override fun onRecentClick(food: Food) {
        viewModel.updateRecent(food)
    }

    // The food the detail screen saved (request 1222) joins the picked foods.
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, a cancelled result or a null intent leaves the view model
        // unchanged.
        if (requestCode == 1222 && resultCode == Activity.RESULT_OK && data != null) {
            viewModel.addFoods(listOf(Gson().fromJson(data.getStringExtra("FOOD_ITEM"), Food::class.java)))
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // The fragment's own inflater is used with no parent and no attaching; the fragment
        // framework adds the returned root.
        val root = getLayoutInflater().inflate(R.layout.include_program_list, null as ViewGroup?, false)
        // Both lists are required: a missing id throws NullPointerException naming the resource,
        // in the manner of generated view-binding code.
        val favoritesList = ViewBindings.findChildViewById(root, R.id.rvList) as RecyclerView?
        if (favoritesList == null) {
            throw NullPointerException(
                root.resources
                    .getResourceName(R.id.rvList)
                    .let { resourceName -> "Missing required view with ID: $resourceName" }
            )
        }
        val recentList = ViewBindings.findChildViewById(root, R.id.rvList2) as RecyclerView?
        if (recentList != null) {
            // The root must be a NestedScrollView; first is the favorites list and second the
            // recent list.
            binding = IncludeProgramListBinding(root as NestedScrollView, favoritesList, recentList)
            return root
        }
        throw NullPointerException(
            root.resources
                .getResourceName(R.id.rvList2)
                .let { resourceName -> "Missing required view with ID: $resourceName" }
        )
    }

    /**
     * Only the favorites list turns nested scrolling off, leaving scrolling to the enclosing
     * NestedScrollView.
     */
    final override fun onViewCreated(savedInstanceState: Bundle?, view: View) {
        (binding.first as RecyclerView).setLayoutManager(LinearLayoutManager(requireContext()))
        (binding.first as RecyclerView).setNestedScrollingEnabled(false)
        (binding.second as RecyclerView).setLayoutManager(LinearLayoutManager(requireContext()))
        (binding.first as RecyclerView).addItemDecoration(ListDivider(requireContext()), -1)
        (binding.second as RecyclerView).addItemDecoration(ListDivider(requireContext()), -1)
        recentAdapter = FoodAdapter(this)
        // Both adapters report clicks to this fragment; the DAO queries are observed with tags 0
        // for favorites and 1 for recent, tied to the view's lifecycle so they stop when the view
        // is destroyed.
        favoritesAdapter = FoodAdapter(this)
        (binding.second as RecyclerView).setAdapter(recentAdapter)
        (binding.first as RecyclerView).setAdapter(favoritesAdapter)
        (viewModel.repository.dao as RecipeDao).getFoodFavorite()
            .observe(viewLifecycleOwner, FoodObserver(this, 0))
        (viewModel.repository.dao as RecipeDao).getFoodRecent()
            .observe(viewLifecycleOwner, FoodObserver(this, 1))
    }
}
