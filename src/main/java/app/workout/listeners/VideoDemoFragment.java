/*
 * Plays a demo video from the URL in the "video_demo" argument, inside a plain FrameLayout host.
 * inflateVideo clears the host, inflates the video layout and rebuilds binding. It runs both when
 * the view is created and on every configuration change, so the layout is reloaded for the new
 * configuration. Each time, the video URI is set again and playback is started with a
 * LoopingPreparedListener.
 */
package app.workout.listeners;

import androidx.viewbinding.ViewBindings;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnotec.taekwondo.customui.CustomVideoView;

import databinding.VideoDemoBinding;
import app.ui2.LoopingPreparedListener;
import app.base.BaseFragment;

public class VideoDemoFragment extends BaseFragment {
	
	public VideoDemoBinding binding;
	/**
	 * Stays null without arguments; onViewCreated parses it with Uri.parse, which needs a non-null
	 * value.
	 */
	public String videoUrl;
	
	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		Bundle arguments = getArguments();
		if (arguments != null) {
			videoUrl = arguments.getString("video_demo");
		}
	}
	
	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container) {
		// A bare container lets inflateVideo swap the video layout later while keeping the
		// fragment's root view.
		FrameLayout view = new FrameLayout(requireContext());
		inflateVideo(view);
		return view;
	}
	
	@Override
	public final void onViewCreated(Bundle bundle, View view) {
		binding.videoView.setVideoURI(Uri.parse(videoUrl));
		binding.videoView.setOnPreparedListener(new LoopingPreparedListener(5));
		binding.videoView.start();
	}

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        LayoutInflater.from(requireContext());
        // getView() is the FrameLayout from onCreateView. Refilling it gives binding a new video
        // view, so playback begins again from the start of the clip.
        inflateVideo((ViewGroup) getView());
        binding.videoView.setVideoURI(Uri.parse(videoUrl));
        binding.videoView.setOnPreparedListener(new LoopingPreparedListener(4));
        binding.videoView.start();
    }
	
	public final void inflateVideo(ViewGroup vg) {
		// removeAllViewsInLayout drops the old video view without asking for a layout pass; the
		// addView below asks for one.
		vg.removeAllViewsInLayout();
		// Inflated with no parent, because the root is added to the host by hand once its video
		// view is found.
		View view = getLayoutInflater().inflate(2131558552, null, false);
		int videoViewId = 2131362981;
		CustomVideoView videoView = (CustomVideoView) ViewBindings.findChildViewById(view, videoViewId);
		ConstraintLayout root;
		if (videoView != null) {
			root = (ConstraintLayout) view;
			binding = new VideoDemoBinding(root, videoView);
			vg.addView(root);
			return;
		}
		// Fails at once with the resource name if the video view is missing from the layout,
		// instead of leaving binding unset.
		String resourceName = view.getResources().getResourceName(videoViewId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	
}
