/*
 * Searches an online food API and lists the hits: a submitted SearchView query goes through a
 * FoodApiClient on a Volley queue built for each view, the returned list fills a FoodAdapter, a
 * fetched food opens FoodDetailActivity, and failures show a toast. onCreate fetches the
 * FavoriteViewModel shared with the favorites screen, onCreateView binds the layout, and
 * onViewCreated builds preferences, adapter, locale, queue and client before attaching the query
 * listener. onDestroyView cancels and stops the queue, and an OK result from the detail screen is
 * parsed and added to the shared view model.
 */
package app.diet.food

import androidx.viewbinding.ViewBindings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IncludeProgramSearchBinding
import app.base.BaseFragment
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.RequestQueue
import androidx.lifecycle.ViewModelProvider
import foodapi.FoodApiClient
import foodapi.FoodApiListener
import app.widget.ListDivider
import apiresponse.ApiResponse
import com.talnotec.taekwondo.platform.model.CompactFood
import com.talnotec.taekwondo.FitnessApplication
import com.talnotec.taekwondo.R
import com.talnotec.taekwondo.activity.ui.food.FoodDetailActivity
import com.talnotec.taekwondo.platform.model.Food
import com.google.gson.Gson
import com.talnotec.taekwondo.utils.UserPreferences
import java.util.ArrayList
import java.io.File

/** Fragment that shows a search interface for food items. */
open class FoodSearchFragment : BaseFragment(), SearchView.OnQueryTextListener, FoodApiListener {
    /**
     * Built anew in each onViewCreated and stopped in onDestroyView, so it belongs to one view.
     */
    lateinit var requestQueue: RequestQueue

    lateinit var preferences: UserPreferences
    lateinit var binding: IncludeProgramSearchBinding
    lateinit var adapter: FoodAdapter
    lateinit var apiClient: FoodApiClient
    /**
     * Holds language at index 0 and region at index 1.
     */
    lateinit var localeParts: Array<String>
    lateinit var viewModel: FavoriteViewModel
    var cacheId: Long = 102L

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
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val foodViewModel = provider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$className",
            modelClass.java
        )
        // Same key as in FoodFavoritesFragment, so both fragments share one FavoriteViewModel of
        // the activity.
        viewModel = foodViewModel as FavoriteViewModel
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val root = getLayoutInflater().inflate(R.layout.include_program_search, null as ViewGroup?, false)
        // Both views are required; a missing id throws NullPointerException naming the resource.
        val recyclerView = ViewBindings.findChildViewById(root, R.id.rvSearch) as RecyclerView?
        if (recyclerView == null) {
            throw NullPointerException(
                root.resources
                    .getResourceName(R.id.rvSearch)
                    .let { resourceName -> "Missing required view with ID: $resourceName" }
            )
        }
        val searchQuery = ViewBindings.findChildViewById(root, R.id.search_query) as SearchView?
        if (searchQuery != null) {
            // The root must be a LinearLayout; first is the result list and second the SearchView.
            binding = IncludeProgramSearchBinding(root as LinearLayout, recyclerView, searchQuery)
            return root
        }
        throw NullPointerException(
            root.resources
                .getResourceName(R.id.search_query)
                .let { resourceName -> "Missing required view with ID: $resourceName" }
        )
    }

    final override fun onViewCreated(savedInstanceState: Bundle?, view: View) {
        preferences = UserPreferences.getInstance(requireContext())
        (binding.first as RecyclerView).setLayoutManager(LinearLayoutManager(requireContext()))
        (binding.first as RecyclerView).addItemDecoration(ListDivider(requireContext()), -1)
        // ClickHandler's action 1 casts the adapter's listener back to FoodSearchFragment, so this
        // assignment is what lets a tapped hit be looked up through this fragment's view model.
        adapter = FoodAdapter().apply {
            listener = this@FoodSearchFragment
            items = ArrayList()
            selected = BooleanArray(1000)
        }
        (binding.first as RecyclerView).setAdapter(adapter)
        val context: Context = requireActivity()
        val apiKey = if ((context.applicationContext as FitnessApplication)
                .packageName.contains("haza")
        ) "API_KEY_PLACEHOLDER"
        else "API_KEY_ALT_PLACEHOLDER"
        // Key and secret are chosen by the same package-name test, so they always come from the
        // same pair.
        val apiSecret = if ((requireActivity().applicationContext as FitnessApplication)
                .packageName.contains("haza")
        ) "API_SECRET_PLACEHOLDER"
        else "API_SECRET_ALT_PLACEHOLDER"
        // The saved language is split on underscores, with trailing empty pieces dropped: "en_US"
        // gives ["en", "US"], while "en_" gives ["en"].
        localeParts = preferences.language.split("_").dropLastWhile { it.isEmpty() }.toTypedArray()
        // Any count other than two, as with "en" or "en_US_x", falls back to the device locale's
        // language and country.
        if (localeParts.size != 2) {
            localeParts = arrayOf(
                requireContext().resources.configuration.locale.language,
                requireContext().resources.configuration.locale.country
            )
        }
        Log.d(
            "HAHA",
            "region=" + localeParts[1] + " language =" + localeParts[0]
        )
        val appContext = requireContext()
        val network = BasicNetwork(HurlStack())
        val applicationContext = appContext.applicationContext
        val cacheSource = File(applicationContext.cacheDir, "volley")
        // Responses are cached on disk under the app's cache directory in a "volley" folder, and
        // HurlStack performs the HTTP requests.
        val queue = RequestQueue(DiskBasedCache(cacheSource), network)
        // Stop any running workers, then start the cache worker and one network worker per slot.
        queue.start()
        // The query listener is attached only after requestQueue and apiClient are set, so a search
        // never sees them uninitialised.
        requestQueue = queue
        // The client gets this fragment as its FoodApiListener, so its answers arrive in the three
        // callbacks below.
        apiClient = FoodApiClient(apiKey, apiSecret, this)
        (binding.second as SearchView).setOnQueryTextListener(
            this
        )
    }

    // The queue of this view stops with it, and its requests still under way are dropped, so no
    // answer reaches the fragment once it has left; the next view builds a new queue.
    override fun onDestroyView() {
        super.onDestroyView()
        // The filter accepts every request, so all pending requests are cancelled before the
        // workers stop.
        requestQueue.cancelAll { true }
        requestQueue.stop()
    }

    /** Searches the food API for the submitted words; the hits come to onFoodListResponse. */
    override fun onQueryTextSubmit(query: String): Boolean {
        // Returning false leaves the SearchView free to run its default handling of the submit as
        // well.
        apiClient.sendRequest(requestQueue, apiClient.requestFactory.buildSearchRequest(query), FoodApiClient.FOODS_SEARCH)
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // Typing alone sends no request; only a submit searches.
        return false
    }

    override fun onFoodListResponse(response: ApiResponse<CompactFood>) {
        // Each response's result list replaces what the adapter showed.
        adapter.setItems(response.results)
    }

    override fun onFoodResponse(food: Food) {
        openFoodDetail(food)
    }

    override fun onRequestFailed(message: String?) {
        // The failure message, which may be null, is formatted into the string resource shown for
        // a long toast.
        Toast.makeText(requireContext(), getString(R.string.food_search_failed, message), Toast.LENGTH_LONG).show()
    }

    /** Opens the food's detail, as the other food lists do (FOOD_ITEM, OPTION 2, request 1222). */
    fun openFoodDetail(food: Food) {
        val intent = Intent(requireActivity(), FoodDetailActivity::class.java)
        intent.putExtra("FOOD_ITEM", Gson().toJson(food))
        intent.putExtra("OPTION", 2)
        startActivityForResult(intent, 1222)
    }

    // The food the detail screen saved (request 1222) joins the picked foods.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, a cancelled result or a null intent leaves the shared view model
        // unchanged.
        if (requestCode == 1222 && resultCode == Activity.RESULT_OK && data != null) {
            viewModel.addFoods(listOf(Gson().fromJson(data.getStringExtra("FOOD_ITEM"), Food::class.java)))
        }
    }
}
