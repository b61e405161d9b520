package com.talnotec.taekwondo.activity.ui.onboarding.content;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.q_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.b_2;
import com.talnotec.taekwondo.R;

/**
 * One onboarding page. Its title, text and image name come from the arguments under param1, param2
 * and param3.
 */
public class OnboardFragment extends q_2 {
    @BindView(R.id.tvOnboardTitle)
    public TextView tvOnBoardTitle;

    @BindView(R.id.tvOnboardIntro)
    public TextView tvOnBoardIntro;

    @BindView(R.id.imgOnboardIntro)
    public ImageView imgOnboardIntro;

    public String title, intro, imageName;

    // Reads the page's title, text and image name from the arguments.
    @Override
    public final void h0(Bundle savedInstanceState) {
        super.h0(savedInstanceState);
        // With no arguments the three strings stay null, so the page shows empty texts.
        if (C != null) {
            title = C.getString("param1");
            intro = C.getString("param2");
            imageName = C.getString("param3");
        }
    }

    // Shows the title and text and loads the image from the app's assets.
    @Override
    public final void w0(Bundle savedInstanceState, View view) {
        tvOnBoardTitle.setText(title);
        tvOnBoardIntro.setText(intro);
        Context context = C0();
        b_2.c(context).b(context).l(Uri.parse("file:///android_asset/onboards/" + imageName)).z(imgOnboardIntro);
    }

    // Inflates the page layout and binds its views.
    @Override
    public final View i0(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // false leaves attaching to whoever gets the returned view; container only supplies layout
        // params.
        View view = inflater.inflate(R.layout.fragment_onboarding, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
