/*
 * A CountDownTimer that runs three kinds of countdown, each picked by its constructor. Mode 0
 * times an exercise on ExerciseReadyFragment with 10 ms ticks, updating the clock text, the bar
 * and the activity; when it ends it resets and reports the exercise finished. Mode 1 is a 3.8 s
 * intro on the same fragment that shows an animated 3, 2, 1, then announces the exercise and posts
 * a HandlerTask 2.5 s later. Mode 2 counts whole seconds on CountdownFragment, updating an arc and
 * speaking the last three numbers, then tells the activity the countdown is done. Each mode writes
 * its owner's fields directly.
 */
package app.workout.listeners;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;

import com.talnotec.taekwondo.activity.ui.workout.WorkoutActivity;

import tasks.HandlerTask;

public final class WorkoutTimer extends CountDownTimer {

    // 0: exercise timer, 1: intro countdown, 2: CountdownFragment timer
    public final int mode;
    /**
     * Cast to ExerciseReadyFragment or CountdownFragment according to mode.
     */
    public final androidx.fragment.app.Fragment owner;

    public WorkoutTimer(ExerciseReadyFragment exerciseReadyFragment, long time) {
        // The 10 ms interval moves the bar smoothly, while the text changes only once per second
        // because of the seconds check in onTick.
        super(time, 10);
        mode = 0;
        owner = exerciseReadyFragment;
    }

    public WorkoutTimer(ExerciseReadyFragment exerciseReadyFragment) {
        // With 3800 ms, ticks report the whole seconds 3, 2 and 1; the last tick, under 1000 ms,
        // gives 0, which is not shown.
        super(3800, 10);
        mode = 1;
        owner = exerciseReadyFragment;
    }

    public WorkoutTimer(CountdownFragment countdownFragment, long time) {
        // A 1 s interval, so each tick is normally a new whole second.
        super(time, 1000);
        mode = 2;
        owner = countdownFragment;
    }

    @Override
    public final void onFinish() {
        switch (mode) {
            case 0: {
                ExerciseReadyFragment fragment = (ExerciseReadyFragment) owner;
                fragment.currentProgress = 0;
                fragment.binding.timerText.setText("00:00");
                // Fills the bar to totalSeconds * 1000, its full value on onTick's millisecond
                // scale.
                fragment.binding.progressBar.setProgress(fragment.totalSeconds * 1000);
                WorkoutCallback callback = fragment.listener;
                if (callback != null) {
                    ((WorkoutActivity) callback).onExerciseFinished();
                    break;
                }
                break;
            }
            case 1: {
                ExerciseReadyFragment fragment = (ExerciseReadyFragment) owner;
                fragment.binding.countdownText.setVisibility(View.INVISIBLE);
                // A unit containing "s" picks phrase 4 and any other unit picks phrase 3; both are
                // formatted with the exercise name and actionTime.
                String phrase = fragment.exercise.unit.contains("s") ? fragment.phrases.get(4) : fragment.phrases.get(3);
                if (fragment.listener != null) {
                    String text = String.format(phrase, fragment.exercise.exerciseName, fragment.exercise.actionTime);
                    ((WorkoutActivity) fragment.listener).speak(text);
                }
                fragment.handler = new Handler();
                // A Handler made with no arguments runs the task on the Looper of the thread that
                // created it; the task is held on the fragment beside it.
                fragment.handlerTask = new HandlerTask(this, 10);
                fragment.handler.postDelayed(fragment.handlerTask, 2500);
                break;
            }
            case 2: {
                CountdownFragment fragment = (CountdownFragment) owner;
                // Clears the arc when the countdown ends.
                fragment.binding.arcProgress.setProgress(0);
                TimerHost host = fragment.host;
                if (host != null) {
                    ((WorkoutActivity) host).onCountdownFinished();
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (mode) {
            case 0: {
                ExerciseReadyFragment fragment = (ExerciseReadyFragment) owner;
                // The long is cast to int before dividing, which gives the same result as dividing
                // the long for any value within int range; 12345 ms gives 12.
                int seconds = (int) millisUntilFinished / 1000;
                // The text and the activity are updated only when the whole second changes, not on
                // every 10 ms tick.
                if (fragment.currentProgress != seconds) {
                    fragment.currentProgress = seconds;
                    // Hours are dropped: 3725 seconds shows 02:05.
                    int minutes = (seconds % 3600) / 60;
                    int secondsPart = seconds % 60;
                    String time = String.format("%02d:%02d", minutes, secondsPart);
                    fragment.binding.timerText.setText(time);
                    // Share of time already used: totalSeconds 30 with 12 seconds left gives 0.6.
                    float countingProgress =
                            ((float) (fragment.totalSeconds - fragment.currentProgress)) / (float) fragment.totalSeconds;
                    WorkoutCallback cb = fragment.listener;
                    if (cb != null) {
                        ((WorkoutActivity) cb).updateProgress(countingProgress);
                        ((WorkoutActivity) fragment.listener).updateCounter(fragment.currentProgress);
                    }
                }
                // Elapsed milliseconds: with totalSeconds 30 and millisUntilFinished 12345, the bar reads 17655.
                fragment.binding.progressBar.setProgress((int) ((fragment.totalSeconds * 1000) - millisUntilFinished));
                break;
            }
            case 1: {
                ExerciseReadyFragment fragment = (ExerciseReadyFragment) owner;
                // The assignment inside the condition stores the new second only when it differs.
                // A second of 0 is stored but not drawn, because of the > 0 test.
                if (fragment.elapsedTicks != ((int) (millisUntilFinished / 1000)) && (fragment.elapsedTicks = (int) millisUntilFinished / 1000) > 0) {
                    try {
                        fragment.binding.countdownText.setText("" + fragment.elapsedTicks);
                        // Slides the number from 200 px above its place to 100 px below over 450
                        // ms; FadeAnimationListener then fades it over 250 ms.
                        TranslateAnimation animate = new TranslateAnimation(0.0F, 0.0F, -200.0F, 100.0F);
                        animate.setDuration(450);
                        AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
                        fadeOut.setDuration(250);
                        animate.setAnimationListener(new FadeAnimationListener(this, fadeOut));
                        // Clearing first stops the previous number's animation before the new one
                        // starts.
                        fragment.binding.countdownText.clearAnimation();
                        fragment.binding.countdownText.startAnimation(animate);
                        WorkoutCallback callback = fragment.listener;
                        if (callback != null) {
                            ((WorkoutActivity) callback).updateCounter(fragment.elapsedTicks);
                        }
                    } catch (Exception e) {
                        // A failure while animating is printed and the timer keeps ticking.
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 2: {
                CountdownFragment fragment = (CountdownFragment) owner;
                int seconds = (int) (millisUntilFinished / 1000);
                // elapsedSeconds holds the whole seconds remaining, so the arc shrinks toward 0 as
                // time runs out.
                if (fragment.elapsedSeconds != seconds) {
                    fragment.elapsedSeconds = seconds;
                    fragment.binding.arcProgress.setProgress(fragment.elapsedSeconds);
                    TimerHost host = fragment.host;
                    if (host != null) {
                        WorkoutActivity activity = (WorkoutActivity) host;
                        int count = fragment.elapsedSeconds;
                        try {
                            activity.countdownFlag = false;
                            // Voice defaults to on, and only 3, 2 and 1 are spoken; 0 and the
                            // earlier seconds stay silent.
                            if (activity.preferences.storage.getBoolean("VOICE_ON", true)) {
                                if (count < 4 && count > 0) {
                                    activity.textToSpeech.speakNow(count + "");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
        }
    }
}
