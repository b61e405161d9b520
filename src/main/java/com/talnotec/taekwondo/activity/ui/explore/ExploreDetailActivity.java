/*
 * Lists the programs passed in as a JSON string extra in one section, takes the screen title from
 * a second extra, and opens the chosen program in ProgramActivity or PreviewActivity. When an
 * interstitial is held and the program id is odd, a click shows the ad instead and sets
 * pendingOpen. onResume then opens the stored program once the activity is back in front. An ad is
 * requested only when the preferences allow ads and the splash has been shown.
 */
package com.talnotec.taekwondo.activity.ui.explore;

import com.google.android.gms.ads.AdRequest;

import app.adapter.ProgramListener;
import app.adapter.ProgramSectionAdapter;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import databinding.ExploreDetailBinding;


import loaders.InterstitialLoadCallback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.gson.Gson;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.ui.workout.PreviewActivity;
import com.talnotec.taekwondo.activity.ui.workout.ProgramActivity;
import com.talnotec.taekwondo.model.ProgramObject;
import com.talnotec.taekwondo.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;

import sectioned.SectionedAdapter;

public class ExploreDetailActivity extends AppCompatActivity implements ProgramListener {
    public ExploreDetailBinding binding;
    public SectionedAdapter adapter;
    public UserPreferences settings;
    public ArrayList programList;
    public InterstitialAd interstitialAd;
    /**
     * This is the program to open, kept across the interstitial so onResume can start it after the
     * ad.
     */
    public ProgramObject selectedProgram;
    /**
     * Set true only just before an interstitial is shown and cleared by the next onResume, so each
     * ad leads to at most one program launch.
     */
    public boolean pendingOpen = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and the recycler view is looked up by id. If it
        // is absent, the activity fails at once with the resource name in the message rather than
        // with a later null dereference.
        View view = getLayoutInflater().inflate(2131558436, null, false);
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, 2131362570);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(2131362570);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        RelativeLayout root = (RelativeLayout) view;
        binding = new ExploreDetailBinding(root, recyclerView);
        setContentView(root);

        settings = UserPreferences.getInstance(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras, the title, programList and adapter stay unset and the recycler view gets
        // no adapter.
        if (bundle != null) {
            setTitle(bundle.getString("PLAN_LIST_NAME"));

            String json = bundle.getString("PLAN_MORE");
            // The token supplies the generic List<ProgramObject> type, so Gson builds
            // ProgramObject elements rather than generic maps.
            programList = new Gson().fromJson(json, new ExploreDetailProgramListToken().getType());
            adapter = new SectionedAdapter();
            // The whole parsed list goes into a single section with an empty title, and this
            // activity is passed as the listener.
            adapter.addSection(new ProgramSectionAdapter("", programList, 100, this));
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.setAdapter(adapter);
        }

        // This runs even when no extras arrived.
        loadInterstitialAd();
    }

    public final void loadInterstitialAd() {
        // Both preference checks must pass. Otherwise no request is made and interstitialAd keeps
        // whatever value it had.
        if (!settings.shouldShowAds() || !settings.isSplashShown()) return;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.inter_ad_unit_id), adRequest, new InterstitialLoadCallback(this, 0));
    }

    @Override
    public final void onItemsLoaded(String title, List list) {

    }

    @Override
    public final void onProgramClick(ProgramObject program) {
        // Odd program ids open behind an interstitial; the program is started in onResume
        if (interstitialAd == null || program.id % 2 != 1) {
            selectedProgram = program;
            // Type 1 opens ProgramActivity. Every other type opens PreviewActivity, and only type
            // 2 also gets DAY_NUMBER 0.
            if (selectedProgram.type == 1) {
                Intent intent = new Intent(this, ProgramActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("PLAN", selectedProgram);
                intent.putExtras(bundle);
                startActivity(intent);
                return;
            }

            Intent intent = new Intent(this, PreviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("PLAN", selectedProgram);
            if (selectedProgram.type == 2)
                bundle.putInt("DAY_NUMBER", 0);
            intent.putExtras(bundle);
            startActivity(intent);
            return;
        }
        // Reached only with an ad held and id % 2 == 1, for example id 7. Id 8 opens directly
        // above, and so does a negative odd id such as -3, because -3 % 2 is -1.
        selectedProgram = program;
        pendingOpen = true;
        // Nothing is started here. The program opens in onResume when this activity comes back
        // after the full-screen ad.
        interstitialAd.show(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared before the launch, so a later resume, such as returning from the
        // opened program, does not start it again.
        if (!pendingOpen) return;
        pendingOpen = false;
        if (selectedProgram == null) return;

        // This repeats the direct-open path in onProgramClick, so any change to the extras or
        // targets must be made in both places.
        if (selectedProgram.type == 1) {
            Intent intent = new Intent(this, ProgramActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("PLAN", selectedProgram);
            intent.putExtras(bundle);
            startActivity(intent);
            return;
        }

        Intent intent = new Intent(this, PreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("PLAN", selectedProgram);
        if (selectedProgram.type == 2)
            bundle.putInt("DAY_NUMBER", 0);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
