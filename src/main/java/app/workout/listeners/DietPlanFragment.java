/*
 * Shows a product list for one of two diets, standard or vegetarian, picked with two radio
 * buttons. onCreate takes both lists from the arguments and opens UserPreferences. onCreateView
 * inflates the layout and finds the views. onViewCreated then sets the radios and the adapter's
 * list from the stored STANDARD_DIET flag. A change on the standard radio writes the flag back and
 * swaps the adapter's items, so the choice survives the next visit.
 */
package app.workout.listeners;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.taekwondo.model.CountedStringList;
import com.talnotec.taekwondo.utils.UserPreferences;

import app.base.BaseFragment;
import app.diet.food.ReminderAdapter;

public class DietPlanFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    public ReminderAdapter adapter;
    public RecyclerView recyclerView;
    public RadioButton standardRadio;
    public RadioButton vegetarianRadio;
    public UserPreferences prefs;
    public CountedStringList standardProduct;
    public CountedStringList vegetarianProduct;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Both product lists stay null when arguments is null.
        if (arguments != null) {
            standardProduct = (CountedStringList) arguments.getParcelable("STANDARD_PRODUCT");
            // Reads the same bundle as arguments, with a second getArguments() call.
            vegetarianProduct = (CountedStringList) getArguments().getParcelable("VEGETARIAN_PRODUCT");
        }
        // requireContext() throws IllegalStateException if the fragment is not attached; the
        // fragment is attached in onCreate.
        prefs = new UserPreferences(requireContext());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(2131558549, viewGroup, false);
        recyclerView = (RecyclerView) view.findViewById(2131362351);
        standardRadio = (RadioButton) view.findViewById(2131362565);
        vegetarianRadio = (RadioButton) view.findViewById(2131362566);
        return view;
    }

    @Override
    public final void onViewCreated(Bundle bundle, View view) {
        // The default of true means a user with no stored choice sees the standard diet.
        if (((SharedPreferences) prefs.storage).getBoolean("STANDARD_DIET", true)) {
            standardRadio.setChecked(true);
            vegetarianRadio.setChecked(false);
        } else {
            standardRadio.setChecked(false);
            vegetarianRadio.setChecked(true);
        }
        // Reads the flag a second time to pick the list; with no write in between it matches the
        // radio state set above.
        adapter = new ReminderAdapter(this, ((SharedPreferences) prefs.storage).getBoolean("STANDARD_DIET", true) ? standardProduct : vegetarianProduct);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        // The listeners are attached only after setChecked has run, so setting the initial state
        // does not write preferences or call updateItems.
        standardRadio.setOnCheckedChangeListener(this);
        vegetarianRadio.setOnCheckedChangeListener(this);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only the standard radio's events are acted on: its checked event means standard and its
        // unchecked event means vegetarian, while the vegetarian radio's own events do nothing.
        if (compoundButton.getId() == 2131362565) {
            if (isChecked) {
                UserPreferences userPreferences = prefs;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) userPreferences.editor;
                editor.putBoolean("STANDARD_DIET", true);
                // commit() writes synchronously, so the flag is stored before the list is swapped.
                editor.commit();
                ReminderAdapter reminderAdapter = adapter;
                CountedStringList products = standardProduct;
                reminderAdapter.updateItems(products);
                return;
            }
            // The standard radio was unchecked, so vegetarian is stored and shown.
            UserPreferences userPreferences = prefs;
            SharedPreferences.Editor editor = (SharedPreferences.Editor) userPreferences.editor;
            editor.putBoolean("STANDARD_DIET", false);
            editor.commit();
            ReminderAdapter reminderAdapter = adapter;
            CountedStringList products = vegetarianProduct;
            reminderAdapter.updateItems(products);
        }
    }
}
