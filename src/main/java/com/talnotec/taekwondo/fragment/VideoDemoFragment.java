/*
 * Plays one demo video whose URI comes from the "video_demo" argument, which onCreate reads before
 * any view exists. onCreateView inflates fragment_video_demo into a FrameLayout root and binds
 * mVideoView. onViewCreated then sets the URI, attaches a prepared listener and starts playback.
 * On a configuration change the same root is emptied and refilled, so the fragment keeps its view
 * object while the layout is rebuilt, and playback starts again with a different prepared
 * listener.
 */
package com.talnotec.taekwondo.fragment;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.customui.CustomVideoView;

import listener.VideoRestartListener2;
import listener.VideoStartListener;

public class VideoDemoFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public String videoUrl;

    @BindView
    public CustomVideoView mVideoView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = this.mArguments;
        // Without arguments, videoUrl keeps its default of null.
        if (b != null) {
            videoUrl = b.getString("video_demo");
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        this.mCalled = true;
        // Re-inflate the layout into the existing root and restart playback
        LayoutInflater inflator = LayoutInflater.from(requireActivity());
        ((ViewGroup) this.mView).removeAllViewsInLayout();
        // Inflating with the root as parent attaches the new views to it and returns that root, so
        // bind searches the fresh hierarchy and replaces the old mVideoView reference before the
        // video is set on it.
        View page = inflator.inflate(R.layout.fragment_video_demo, (ViewGroup) this.mView);
        ButterKnife.bind(this, page);
        mVideoView.setVideoURI(Uri.parse(videoUrl));
        mVideoView.setOnPreparedListener(new VideoRestartListener2());
        mVideoView.start();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A FrameLayout wrapper is returned instead of the inflated layout itself, so
        // onConfigurationChanged later has a stable ViewGroup to clear and refill.
        FrameLayout page = new FrameLayout(requireActivity());
        page.removeAllViewsInLayout();
        View root = inflater.inflate(R.layout.fragment_video_demo, page);
        ButterKnife.bind(this, root);
        return page;
    }

    @Override
    public final void onViewCreated(View root, Bundle savedInstanceState) {
        // Runs after onCreateView has bound mVideoView.
        mVideoView.setVideoURI(Uri.parse(videoUrl));
        mVideoView.setOnPreparedListener(new VideoStartListener());
        mVideoView.start();
    }
}
