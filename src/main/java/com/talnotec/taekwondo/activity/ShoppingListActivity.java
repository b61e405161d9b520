/*
 * Builds a tabbed shopping list from one asset read in onCreate. Each JSON entry becomes a tab
 * title plus a Bundle holding two CountedStringList parcels, and PageAdapter turns each Bundle
 * into a DietPlanFragment's arguments when that page is first needed. attachBaseContext applies
 * the stored language before any resource is read. The pager is moved to the stored page before
 * PageChangeHandler kind 2 is added, so that restore is not reported to it.
 */
package com.talnotec.taekwondo.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.taekwondo.FitnessApplication;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.model.CountedStringList;
import com.talnotec.taekwondo.utils.UserPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

import app.workout.listeners.DietPlanFragment;
import compat.CompatActivity;
import locale.LocaleUtils;

/**
 * The diet's shopping list, opened from DietActivity's shopping button: one page (DietPlanFragment)
 * per group of products, each with a standard and a vegetarian list (assets diet/shopping.json). The
 * page shown is kept under PAGER_SAVED.
 */
public class ShoppingListActivity extends CompatActivity {
    public UserPreferences prefs;
    public ViewPager pager;

    @Override
    public final void attachBaseContext(Context newBase) {
        String lang = UserPreferences.getDefault(newBase).getString("ST_LANGUAGE", "");
        String langCode = Locale.getDefault().getLanguage();
        // Only a stored value longer than two characters is cut to its first two letters. For
        // example, "es_ES" gives "es". An empty or two-letter value keeps the device language.
        if (!lang.isEmpty() && lang.length() > 2) {
            langCode = lang.substring(0, 2);
        }
        // The wrapped context is passed to super, so every resource and string this screen loads
        // afterwards uses that locale.
        super.attachBaseContext(LocaleUtils.wrap(newBase, langCode));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_list);
        setTitle(R.string.diet_shopping_list);
        getTopBar().setDisplayHomeAsUpEnabled(true);
        prefs = new UserPreferences(this);

        ArrayList<String> titles = new ArrayList<>();
        ArrayList<Bundle> pages = new ArrayList<>();
        // The asset must be a JSON array whose entries each carry a "title" string and "standard"
        // and "vegetarian" objects.
        String json = ((FitnessApplication) getApplicationContext()).appContainer.readAsset("diet/shopping.json");
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject page = array.getJSONObject(i);
                titles.add(page.getString("title"));
                Bundle args = new Bundle();
                args.putParcelable("STANDARD_PRODUCT", products(page.getJSONObject("standard")));
                args.putParcelable("VEGETARIAN_PRODUCT", products(page.getJSONObject("vegetarian")));
                pages.add(args);
            }
        } catch (JSONException e) {
            // A missing key or malformed entry, here or inside products, stops the screen with
            // this exception instead of building a pager from the entries read so far.
            throw new IllegalStateException("Bad shopping list data", e);
        }

        pager = findViewById(R.id.pager_shopping);
        pager.setAdapter(new PageAdapter(getSupportFragmentManager(), titles, pages));
        ((TabLayout) findViewById(R.id.tabs_shopping)).setupWithViewPager(pager);
        // With nothing stored the pager opens on the first page.
        pager.setCurrentItem(prefs.storage.getInt("PAGER_SAVED", 0));
        pager.addOnPageChangeListener(new app.ui.PageChangeHandler(this, 2));
    }

    /**
     * Copies "count" as read and the "labels" strings in array order. For example,
     * {"count":2,"labels":["Rice","Beans"]} gives count 2 and two labels. The count is kept
     * independently of how many labels follow.
     */
    private static CountedStringList products(JSONObject object) throws JSONException {
        CountedStringList list = new CountedStringList();
        list.count = object.getInt("count");
        list.labels = new ArrayList();
        JSONArray labels = object.getJSONArray("labels");
        for (int i = 0; i < labels.length(); i++) {
            list.labels.add(labels.getString(i));
        }
        return list;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen rather than starting a parent screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The pages: a DietPlanFragment with its two product lists as arguments. */
    static final class PageAdapter extends FragmentPagerAdapter {
        private final ArrayList<String> titles;
        private final ArrayList<Bundle> pages;

        PageAdapter(FragmentManager fm, ArrayList<String> titles, ArrayList<Bundle> pages) {
            // Only the visible page is resumed; neighbouring pages the pager keeps alive stay
            // started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.titles = titles;
            this.pages = pages;
        }

        @Override
        public int getCount() {
            // One page per entry of the asset; an empty array gives an empty pager and no tabs.
            return pages.size();
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is built only when the manager has none for this position; its
            // arguments are set before it is attached.
            DietPlanFragment fragment = new DietPlanFragment();
            fragment.setArguments(pages.get(position));
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // titles and pages are filled in the same loop, so index i of each describes the same
            // page.
            return titles.get(position);
        }
    }
}
