package app.adapter;

import android.os.Bundle;

import workout.AnimationFragment;
import app.workout.listeners.VideoDemoFragment;

import y0.K;
import y0.O_2;
import y0.q_2;

public final class ExercisePagerAdapter extends O_2 {
    /**
     * These are read only when a page fragment is built. Set them first, because later changes do
     * not reach fragments already built.
     */
    public String animationParam;
    public String videoDemo;

    public ExercisePagerAdapter(K fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int c() {
        // Always two pages.
        return 2;
    }

    @Override
    public final CharSequence e(int position) {
        return position == 0 ? "Animation" : "Video";
    }

    @Override
    public final q_2 m(int position) {
        q_2 fragment;
        Bundle arguments;
        // Position 1 builds AnimationFragment. Every other position, including any out of range,
        // builds VideoDemoFragment.
        if(position == 1) {
            String param = this.animationParam;
            fragment = new AnimationFragment();
            arguments = new Bundle();
            arguments.putString("param1", param);
            fragment.i0(arguments);
        }
        else {
            String demo = this.videoDemo;
            fragment = new VideoDemoFragment();
            arguments = new Bundle();
            arguments.putString("video_demo", demo);
            fragment.i0(arguments);
        }

        return fragment;
    }
}
