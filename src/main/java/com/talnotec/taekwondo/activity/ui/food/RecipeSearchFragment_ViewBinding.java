package com.talnotec.taekwondo.activity.ui.food;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import butterknife.internal.Utils;

/**
 * Both views are required. The class passed to castView matches each field's type, so the layout
 * must use an androidx SearchView for at_recipe_search.
 */
public class RecipeSearchFragment_ViewBinding implements Unbinder {
  public RecipeSearchFragment_ViewBinding(RecipeSearchFragment target, View source) {
    target.rcRecipe = Utils.castView(Utils.findRequiredView(source, R.id.rc_recipe, "field 'rcRecipe'"), R.id.rc_recipe, "field 'rcRecipe'", RecyclerView.class);
    target.autoCompleteTextView = Utils.castView(Utils.findRequiredView(source, R.id.at_recipe_search, "field 'autoCompleteTextView'"), R.id.at_recipe_search, "field 'autoCompleteTextView'", SearchView.class);
  }
}
