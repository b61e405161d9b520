package com.talnotec.taekwondo.activity.ui.food;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.taekwondo.FitnessApplication;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.platform.model.Food;

import java.io.PrintStream;
import java.util.List;

import adapters.RecipeAdapter;
import adapters.RecipeItemListener;

import apiresponse.ApiResponse;

import foodapi.FoodApiClient;
import foodapi.FoodApiListener;

import recipemodel.RecipeSummary;

import com.android.volley.RequestQueue;

import com.android.volley.toolbox.Volley;

/**
 * Searches recipes through FoodApiClient and lists the results. This fragment takes both the
 * SearchView callbacks and the API responses itself.
 */
public class RecipeSearchFragment extends Fragment implements SearchView.OnQueryTextListener, FoodApiListener, RecipeItemListener {


    @BindView(R.id.rc_recipe)
    public RecyclerView rcRecipe;
    @BindView(R.id.at_recipe_search)
    public SearchView autoCompleteTextView;
    public RecipeAdapter recipeAdapter;
    public FoodApiClient searchClient;

    public RequestQueue requestQueue;


    @Override
    public void onItemClicked(long index) {

    }

    /**
     * Requests full details for the recipe with this id, tagged 4 where searches use 3. Any
     * exception is printed and reported to onRequestFailed.
     */
    @Override
    public void onRecipeSelected(long index) {

        try {
            this.searchClient.sendRequest(this.requestQueue, this.searchClient.requestFactory.buildGetRequest(Long.valueOf(index)), 4);
        } catch (Exception exception) {
            PrintStream printStream = System.out;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Exception: ");
            stringBuilder.append(exception.getMessage());
            printStream.println(stringBuilder.toString());
            onRequestFailed(exception.getMessage());
        }

    }

    @Override
    public void onItemLongClicked(long index) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_recipe_search, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    /**
     * Creates the queue and the API client. Both the submit handler and the selection handler
     * dereference them, so they must exist before the first query or selection.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            long day = args.getLong("DATE");
            int fav = args.getInt("RECIPE");
        }
        // The key pair depends on which application package is installed.
        final String fatSecretAppKey = FitnessApplication.getInstance(requireContext()).getPackageName().contains("haza")?"YOUR_FATSECRET_CONSUMER_KEY" : "YOUR_ALTERNATE_FATSECRET_CONSUMER_KEY";
        final String fatSecretSharedKey = FitnessApplication.getInstance(requireContext()).getPackageName().contains("haza")?"YOUR_FATSECRET_SHARED_SECRET" : "YOUR_ALTERNATE_FATSECRET_SHARED_SECRET";

        requestQueue = Volley.newRequestQueue(requireContext());
        searchClient = new FoodApiClient(fatSecretAppKey,fatSecretSharedKey,this);

    }

    /**
     * The view fields must already be bound because they are dereferenced here. recipeAdapter is
     * first assigned here and must be set before onRecipeListResponse runs.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        autoCompleteTextView.setOnQueryTextListener(this);

        rcRecipe.setLayoutManager(new LinearLayoutManager(requireContext()));
        recipeAdapter = new RecipeAdapter(this);
        rcRecipe.setAdapter(recipeAdapter);
    }

    /**
     * Sends the whole query as one search request. Returning false leaves the SearchView to
     * perform its default submit action.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {

        try {
            this.searchClient.sendRequest(this.requestQueue, this.searchClient.requestFactory.buildSearchRequest(query), 3);
        } catch (Exception exception) {
            PrintStream printStream = System.out;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Exception: ");
            stringBuilder.append(exception.getMessage());
            printStream.println(stringBuilder.toString());
            onRequestFailed(exception.getMessage());
        }

        return false;
    }


    /**
     * Nothing is searched while typing; only a submit triggers a request.
     */
    @Override
    public boolean onQueryTextChange(String newText) {

        return false;
    }

    /**
     * Replaces the adapter contents with the new results and resets the checked flags to one false
     * entry per item. For example, 5 results give five false flags. response.results must be
     * non-null. An empty list clears the displayed rows.
     */
    @Override
    public void onRecipeListResponse(ApiResponse<RecipeSummary> response) {
        List<RecipeSummary> list = response.results;
        recipeAdapter.items.clear();
        recipeAdapter.items.addAll(list);
        recipeAdapter.checked = new boolean[list.size()];

        for (int i = 0; i < list.size(); i++) {
            recipeAdapter.checked[i] = false;
        }
        recipeAdapter.refreshList();
        Log.d("HAHA", "RECIPE_____________Size= " + list.size());
    }

    @Override
    public void onRequestFailed(String message) {
        Toast.makeText(requireContext(), requireContext().getString(R.string.food_search_failed, message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFoodListResponse(ApiResponse response) {
        System.out.println("ResponseListener onFoodListRespone");
    }


    @Override
    public void onFoodResponse(Food food) {
        System.out.println("ResponseListener onFoodResponse");
    }
}
