/*
 * Builds one section, titled with the popular string, from the programs whose ids are in an
 * integer array resource, resolved through the application's program map, and shows it in a
 * recycler view. Clicks open ProgramActivity for type 1 and PreviewActivity otherwise. An odd id,
 * with ads allowed and an interstitial held, shows the ad first and leaves the launch to onResume.
 * onItemsLoaded hands a section's title and JSON-serialized list to ExploreDetailActivity. The
 * interstitial request comes last in onViewCreated, gated only by the ad and splash preferences.
 */
package com.talnotec.taekwondo.activity.ui.explore;

import com.google.android.gms.ads.AdRequest;

import app.adapter.ProgramListener;
import app.adapter.ProgramSectionAdapter;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import databinding.ExploreFragmentBinding;


import loaders.InterstitialLoadCallback;

import android.annotation.SuppressLint;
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

import helper.BundleHelper;

import sectioned.SectionedAdapter;

import data.ProgramSection;

import app.base.BaseFragment;

@SuppressLint("NonConstantResourceId")
public class HotFragment extends BaseFragment implements ProgramListener {

    public ExploreFragmentBinding binding;
    public HashMap programMap;
    public UserPreferences settings;
    public InterstitialAd interstitialAd;
    public ProgramObject selectedProgram;
    /**
     * Set only right before the ad is shown, and consumed once by onResume.
     */
    public boolean pendingOpen = false;
    /**
     * Read in onCreate through getResources(), which requires the fragment to be attached.
     */
    public int[] programIds;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        programIds = getResources().getIntArray(R.array.total_color);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // This uses a different layout from ExploreFragment but the same binding class, so it must
        // contain the same progress bar and recycler view ids.
        View view = getLayoutInflater().inflate(2131558536, null, false);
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
    public final void onResume() {
        super.onResume();
        if (! pendingOpen ) return;
        // The flag is cleared first so that returning from the opened program does not launch it
        // again.
        pendingOpen = false;

        // pendingOpen is set only after onProgramClick stored a program it had already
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

    @Override
    public final void onViewCreated(Bundle savedInstanceState, View view) {
        settings = UserPreferences.getInstance(requireContext());
        Context context = requireContext();
        programMap = ((FitnessApplication) context.getApplicationContext()).appContainer.getProgramMap();

        // The old adapter is detached first. The fresh adapter built below is kept only in a local
        // variable, not in a field.
        binding.recyclerView.setAdapter(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setNestedScrollingEnabled(false);

        binding.progressBar.setVisibility(View.GONE);
        String title = getString(R.string.popular);
        // The array holds the ids of the programs to list
        ArrayList list = new ArrayList<>();
        // Ids missing from the map are skipped, and a repeated id lists its program twice.
        for (int programId : programIds) {
            ProgramObject program = (ProgramObject) programMap.get(programId);
            if (program != null) {
                list.add(program);
            }
        }
        ProgramSection section = new ProgramSection(title, list);
        SectionedAdapter adapter = new SectionedAdapter();
        // This fragment is passed as the section's listener.
        adapter.addSection(new ProgramSectionAdapter(section.getTitle(), section.getPrograms(), 3, this));
        binding.recyclerView.setAdapter(adapter);

        // Returning here ends onViewCreated only after the list is already shown. Unlike
        // ExploreFragment, no AdManager key is checked.
        if (!settings.shouldShowAds() || !settings.isSplashShown()) return;

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(requireActivity(), getString(R.string.inter_ad_unit_id), adRequest, new InterstitialLoadCallback(this, 2));
    }

    @Override
    public final void onItemsLoaded(String title, List list) {
        Intent intent = new Intent(requireActivity(), ExploreDetailActivity.class);
        Bundle bundle = BundleHelper.createBundle("PLAN_LIST_NAME", title);
        // The list is serialized with the List<ProgramObject> token, matching the type
        // ExploreDetailActivity parses from PLAN_MORE.
        String json = new Gson().toJson(list, new HotFragmentProgramListToken().getType());
        bundle.putString("PLAN_MORE", json);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public final void onProgramClick(ProgramObject program) {
        // This is stored before the ad check so onResume can open it if the ad path is taken.
        selectedProgram = program;
        // Odd program ids open behind an interstitial; the program is started in onResume
        if (settings.shouldShowAds() && interstitialAd != null && program.id % 2 == 1) {
            pendingOpen = true;
            interstitialAd.show(requireActivity());
            return;
        }

        // Every type other than 1 opens PreviewActivity with DAY_NUMBER 0.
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
}
