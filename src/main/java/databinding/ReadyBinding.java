/*
 * Carries the views of the exercise-ready screen from the lookup that finds them to the code that
 * drives them: playback and navigation buttons, an auto-next switch, a progress bar, texts for
 * name, speed, timer and added time, and a custom video view. Every field is final and set once in
 * the constructor, in the same order as its parameters. Of all the fields, only divider is
 * documented as possibly null, so code that touches it has to check for null first.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnotec.taekwondo.customui.CustomVideoView;

/** Views of fragment_ready, as ExerciseReadyFragment.bindViews finds them. */
public final class ReadyBinding {
    public final ConstraintLayout root;
    public final Switch autoNextSwitch;
    public final ImageView doneButton;
    public final ImageView nextButton;
    public final ImageView pauseButton;
    public final ImageView previousButton;
    public final ImageView rotateButton;
    public final ImageView settingsButton;
    public final ProgressBar progressBar;
    /** ready_divider; optional, may be null. */
    public final View divider;
    public final TextView addTimeText;
    /** txt_count_down: the 3-2-1 of the intro countdown. */
    public final TextView countdownText;
    public final TextView nameText;
    public final TextView speedText;
    public final TextView timerText;
    public final CustomVideoView videoView;

    /**
     * Arguments are positional; the six ImageView and four TextView parameters share types, so two
     * of them swapped at a call site still compile but bind the wrong views.
     */
    public ReadyBinding(ConstraintLayout root, Switch autoNextSwitch, ImageView doneButton, ImageView nextButton,
            ImageView pauseButton, ImageView previousButton, ImageView rotateButton, ImageView settingsButton,
            ProgressBar progressBar, View divider, TextView addTimeText, TextView countdownText, TextView nameText,
            TextView speedText, TextView timerText, CustomVideoView videoView) {
        this.root = root;
        this.autoNextSwitch = autoNextSwitch;
        this.doneButton = doneButton;
        this.nextButton = nextButton;
        this.pauseButton = pauseButton;
        this.previousButton = previousButton;
        this.rotateButton = rotateButton;
        this.settingsButton = settingsButton;
        this.progressBar = progressBar;
        this.divider = divider;
        this.addTimeText = addTimeText;
        this.countdownText = countdownText;
        this.nameText = nameText;
        this.speedText = speedText;
        this.timerText = timerText;
        this.videoView = videoView;
    }
}
