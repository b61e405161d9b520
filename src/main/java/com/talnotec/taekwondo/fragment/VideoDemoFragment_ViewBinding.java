/*
 * Finds the required R.id.videoView inside the source view and stores it, cast to CustomVideoView,
 * in the target's mVideoView; ButterKnife.bind reaches this constructor for VideoDemoFragment.
 */
package com.talnotec.taekwondo.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.customui.CustomVideoView;

import butterknife.internal.Utils;

public class VideoDemoFragment_ViewBinding implements Unbinder {
  public VideoDemoFragment_ViewBinding(VideoDemoFragment target, View source) {
    target.mVideoView = Utils.castView(Utils.findRequiredView(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
  }
}
