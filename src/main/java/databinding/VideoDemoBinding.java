/*
 * Pairs the video page's root layout with its custom video view, both fixed at construction, so
 * one binding belongs to one inflated layout.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnotec.taekwondo.customui.CustomVideoView;

/** The views of the video page (layout fragment_video_demo). */
public final class VideoDemoBinding {
    public final ConstraintLayout root;
    public final CustomVideoView videoView;

    public VideoDemoBinding(ConstraintLayout root, CustomVideoView videoView) {
        this.root = root;
        this.videoView = videoView;
    }
}
