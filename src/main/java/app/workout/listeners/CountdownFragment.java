package app.workout.listeners;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseFragment;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.talnotec.taekwondo.R;

import databinding.CountdownBinding;

/**
 * The countdown before the first exercise of a workout: the arc counts the seconds of the
 * "seconds" argument down (WorkoutTimer mode 2, which also speaks 3, 2, 1), then the host
 * (a TimerHost, WorkoutActivity) starts the first exercise.
 */
public class CountdownFragment extends BaseFragment {
    public CountdownBinding binding;
    public TimerHost host;
    /** Whole seconds left, as the arc shows them. */
    public int elapsedSeconds;
    public int seconds;
    public WorkoutTimer timer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = (TimerHost) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        seconds = requireArguments().getInt("seconds");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_countdown, container, false);
        binding = new CountdownBinding(view, (ArcProgress) view.findViewById(R.id.arc_progress));
        return view;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState, View view) {
        elapsedSeconds = seconds;
        binding.arcProgress.setMax(seconds);
        binding.arcProgress.setProgress(seconds);
        binding.arcProgress.setSuffixText("\"");
        timer = new WorkoutTimer(this, seconds * 1000L);
        timer.start();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
        if (timer != null) {
            timer.cancel();
        }
    }
}
