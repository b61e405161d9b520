package com.talnotec.taekwondo.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.customui.CustomVideoView;

import u2.c_2;

/**
 * Binds the single video view of fragment_video_demo to VideoDemoFragment.mVideoView.
 */
public class VideoDemoFragment_ViewBinding implements Unbinder {
  public VideoDemoFragment_ViewBinding(VideoDemoFragment target, View source) {
    target.mVideoView = c_2.a(c_2.b(R.id.videoView, source, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
  }
}
