/*
 * Holds the pause screen's root and six of its views (ad banner, resume image, three texts, video
 * view) as final references, so callers reach them directly without repeated lookups. It does no
 * inflating or lookup itself; all seven references come in through the constructor.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.talnotec.taekwondo.customui.CustomVideoView;

/** Views of fragment_pause, as VideoDialogFragment.inflateVideoLayout finds them. */
public final class FragmentPauseBinding {
    public final View root;
    public final AdView adView;
    /** img_resume. */
    public final ImageView imageButton;
    /** txt_exercise_count. */
    public final TextView countText;
    /** txt_exercise_name. */
    public final TextView nameText;
    /** txt_workout_count. */
    public final TextView progressLabel;
    public final CustomVideoView videoView;

    /**
     * Each reference is stored as passed, and none is checked for null.
     */
    public FragmentPauseBinding(View root, AdView adView, ImageView imageButton, TextView countText,
            TextView nameText, TextView progressLabel, CustomVideoView videoView) {
        this.root = root;
        this.adView = adView;
        this.imageButton = imageButton;
        this.countText = countText;
        this.nameText = nameText;
        this.progressLabel = progressLabel;
        this.videoView = videoView;
    }
}
