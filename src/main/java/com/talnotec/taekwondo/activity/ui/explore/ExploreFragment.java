/*
 * Builds one "Programs" section from the programs whose ids are listed in an integer array
 * resource, resolving each id through the application's shared program map, and shows it in a
 * recycler view. A click opens ProgramActivity for type 1 and PreviewActivity otherwise. With ads
 * allowed, an interstitial held and an odd id, the ad is shown first and onResume opens the
 * program. onItemsLoaded serializes a section's list to JSON and passes it with its title to
 * ExploreDetailActivity. The ids are read in onCreate, which runs before onViewCreated walks them.
 */
package com.talnotec.taekwondo.activity.ui.explore;

import com.google.android.gms.ads.AdRequest;

import app.adapter.ProgramListener;
import app.adapter.ProgramSectionAdapter;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import databinding.ExploreFragmentBinding;


import loaders.InterstitialLoadCallback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.gson.Gson;
import com.talnotec.taekwondo.FitnessApplication;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.ui.workout.PreviewActivity;
import com.talnotec.taekwondo.activity.ui.workout.ProgramActivity;
import com.talnotec.taekwondo.model.ProgramObject;
import com.talnotec.taekwondo.utils.UserPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ads.AdManager;

import helper.BundleHelper;

import sectioned.SectionedAdapter;

import data.ProgramSection;

import app.base.BaseFragment;

public class ExploreFragment extends BaseFragment implements ProgramListener {
    public ExploreFragmentBinding binding;

    /**
     * Ids from the array resource, read once in onCreate and resolved against programMap in
     * onViewCreated.
     */
    public int[] programIds;
    /**
     * Raw map from the app container. Lookups pass an int that autoboxes to Integer, so only
     * entries keyed by Integer are found.
     */
    public HashMap programMap;

    public SectionedAdapter adapter;
    public UserPreferences settings;
    public InterstitialAd interstitialAd;
    public ProgramObject selectedProgram;
    /**
     * Set just before showing the interstitial and cleared in onResume, so each ad triggers at
     * most one launch.
     */
    public boolean pendingOpen = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireContext() throws if the fragment is not attached. In onCreate it is attached.
        programIds = requireContext().getResources().getIntArray(R.array.total_color);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = getLayoutInflater().inflate(2131558530, null, false);
        // id tracks the view currently being looked up, so the exception names the first one
        // missing. For example, if the progress bar is found but the recycler view is not, the
        // message names the recycler id.
        int id = 2131362548;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, 2131362548);
        if (progressBar != null) {
            id = 2131362572;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, 2131362572);
            if (recyclerView != null) {
                RelativeLayout root = (RelativeLayout) view;
                binding = new ExploreFragmentBinding(root, progressBar, recyclerView);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(Bundle savedInstanceState, View view) {
        settings = UserPreferences.getInstance(requireContext());
        Context context = requireContext();
        programMap = ((FitnessApplication) context.getApplicationContext()).appContainer.getProgramMap();

        adapter = new SectionedAdapter();
        // The adapter is attached here while still empty and attached again after its section is
        // added. The second call sets the same instance.
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setNestedScrollingEnabled(false);

        // The progress bar is hidden at once because the list is built synchronously from the
        // in-memory map.
        binding.progressBar.setVisibility(View.GONE);
        // The array holds the ids of the programs to list
        ArrayList list = new ArrayList<>();
        // Ids with no entry in the map are skipped, so the section can be shorter than the array
        // or empty. A repeated id adds the same program twice.
        for (int programId : programIds) {
            ProgramObject program = (ProgramObject) programMap.get(programId);
            if (program != null) {
                list.add(program);
            }
        }
        ProgramSection section = new ProgramSection("Programs", list);
        // This fragment is passed as the section's listener.
        adapter.addSection(new ProgramSectionAdapter(section.getTitle(), section.getPrograms(), 10, this));
        binding.recyclerView.setAdapter(adapter);

        // The ad request comes after the list is built, so the programs are displayed without
        // waiting on it.
        loadInterstitialAd();
    }

    public final void loadInterstitialAd() {
        if (!settings.shouldShowAds() || !settings.isSplashShown()) return;
        // Beyond the preference checks, AdManager must also enable the "inter_home" key before a
        // request is made.
        if (!AdManager.getInstance().isEnabled("inter_home")) return;

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(requireActivity(), getString(R.string.inter_ad_unit_id), adRequest, new InterstitialLoadCallback(this, 1));
    }

    @Override
    public final void onItemsLoaded(String title, List list) {
        // The list is serialized with the List<ProgramObject> token, and ExploreDetailActivity
        // parses it back with its own token of the same type.
        Intent intent = new Intent(requireActivity(), ExploreDetailActivity.class);
        Bundle bundle = BundleHelper.createBundle("PLAN_LIST_NAME", title);
        String json = new Gson().toJson(list, new ExploreFragmentProgramListToken().getType());
        bundle.putString("PLAN_MORE", json);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public final void onProgramClick(ProgramObject program) {
        // This is stored before the ad check so onResume has the program to open if the ad path is
        // taken.
        selectedProgram = program;
        // Odd program ids open behind an interstitial; the program is started in onResume
        if (settings.shouldShowAds() && interstitialAd != null && program.id % 2 == 1) {
            pendingOpen = true;
            interstitialAd.show(requireActivity());
            return;
        }

        // Every type other than 1 goes to PreviewActivity with DAY_NUMBER 0.
        if (program.type == 1) {
            Intent intent = new Intent(requireActivity(), ProgramActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("PLAN", program);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Intent intent = new Intent(requireActivity(), PreviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("PLAN", program);
            bundle.putInt("DAY_NUMBER", 0);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!pendingOpen) return;
        pendingOpen = false;

        // pendingOpen becomes true only after onProgramClick has stored a program it already
        // dereferenced, so selectedProgram is non-null here.
        if (selectedProgram.type == 1) {
            Intent intent = new Intent(requireActivity(), ProgramActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("PLAN", selectedProgram);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Intent intent = new Intent(requireActivity(), PreviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("PLAN", selectedProgram);
            bundle.putInt("DAY_NUMBER", 0);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
