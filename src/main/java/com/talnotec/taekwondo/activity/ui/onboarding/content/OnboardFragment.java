/*
 * Shows one onboarding page. onCreate copies the title, intro text and image file name out of the
 * fragment arguments, onCreateView inflates the layout and binds the three views, and
 * onViewCreated fills them. The fragment lifecycle runs these in that order, so the strings are
 * read before they are shown.
 */
package com.talnotec.taekwondo.activity.ui.onboarding.content;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talnotec.taekwondo.R;

public class OnboardFragment extends Fragment {
    @BindView(R.id.tvOnboardTitle)
    public TextView tvOnBoardTitle;

    @BindView(R.id.tvOnboardIntro)
    public TextView tvOnBoardIntro;

    @BindView(R.id.imgOnboardIntro)
    public ImageView imgOnboardIntro;

    /**
     * These stay null when no arguments were set, and getString also gives null for any missing
     * key.
     */
    public String title, intro, imageName;

    // Reads the page's title, text and image name from the arguments.
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("param1");
            intro = getArguments().getString("param2");
            imageName = getArguments().getString("param3");
        }
    }

    // Shows the title and text and loads the image from the app's assets.
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        tvOnBoardTitle.setText(title);
        tvOnBoardIntro.setText(intro);
        Context context = requireContext();
        Glide.with(context).load(Uri.parse("file:///android_asset/onboards/" + imageName)).into(imgOnboardIntro);
    }

    // Inflates the page layout and binds its views.
    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_onboarding, container, false);
        // Binding has to finish before the view is returned, because onViewCreated uses the bound
        // fields right away.
        ButterKnife.bind(this, view);
        return view;
    }
}
