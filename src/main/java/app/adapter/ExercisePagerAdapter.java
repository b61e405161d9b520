/*
 * Supplies a two-page pager for one exercise: page 0 is a VideoDemoFragment given videoDemo under
 * video_demo, and page 1 is an AnimationFragment given animationParam under param1. Both fields
 * must be set before the pager first asks for a page, because getItem copies them into the
 * fragment's arguments when it creates the fragment.
 */
package app.adapter;

import android.os.Bundle;

import workout.AnimationFragment;
import app.workout.listeners.VideoDemoFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class ExercisePagerAdapter extends FragmentPagerAdapter {
    public String animationParam;
    public String videoDemo;

    public ExercisePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return position == 0 ? "Video" : "Animation";
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment fragment;
        Bundle arguments;
        // Any position other than 1 falls to the video page, which matches the titles from
        // getPageTitle.
        if(position == 1) {
            String param = this.animationParam;
            fragment = new AnimationFragment();
            arguments = new Bundle();
            arguments.putString("param1", param);
            fragment.setArguments(arguments);
        }
        else {
            String demo = this.videoDemo;
            fragment = new VideoDemoFragment();
            arguments = new Bundle();
            arguments.putString("video_demo", demo);
            fragment.setArguments(arguments);
        }

        return fragment;
    }
}
