/*
 * When the countdown number's slide animation ends, starts the fade-out on the same countdownText
 * of the timer's ExerciseReadyFragment; start and repeat events do nothing.
 */
package app.workout.listeners;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public final class FadeAnimationListener implements Animation.AnimationListener {

    public final WorkoutTimer timer;
    public final AlphaAnimation fadeOut;

    public FadeAnimationListener(WorkoutTimer timer, AlphaAnimation fadeOut) {
        this.timer = timer;
        this.fadeOut = fadeOut;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        ExerciseReadyFragment exerciseReadyFragment = (ExerciseReadyFragment) timer.owner;
        exerciseReadyFragment.binding.countdownText.clearAnimation();
        ((ExerciseReadyFragment) timer.owner).binding.countdownText.startAnimation(fadeOut);
        // Fill-after keeps the text faded once the fade ends, so the number stays hidden until the
        // next tick starts a new slide.
        fadeOut.setFillAfter(true);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
