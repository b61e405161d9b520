/*
 * Binds the lock screen's time and date text views into the activity and attaches tap listeners to
 * three views. Close goes to close, while the start button and the widget area both go to goApp
 * through separate listener classes. A missing or mistyped view makes its lookup throw.
 */
package com.talnotec.taekwondo.activity.ui.locknotify;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import butterknife.internal.Utils;

public class LockScreenActivity_ViewBinding implements Unbinder {
  public View imgCloseView;
  public View btnStartView;
  public View lnLockWidgetView;

  public LockScreenActivity_ViewBinding(LockScreenActivity target, View source) {
    target.mTime = Utils.castView(Utils.findRequiredView(source, R.id.txt_time, "field 'mTime'"), R.id.txt_time, "field 'mTime'", TextView.class);
    target.mDate = Utils.castView(Utils.findRequiredView(source, R.id.txt_date, "field 'mDate'"), R.id.txt_date, "field 'mDate'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imgClose, "method 'close'");
    imgCloseView = view;
    view.setOnClickListener(new CloseClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'goApp'");
    btnStartView = view;
    view.setOnClickListener(new StartClickListener(target));
    // A tap here reaches goApp just as a tap on btn_start does.
    view = Utils.findRequiredView(source, R.id.lnLockWidget, "method 'goApp'");
    lnLockWidgetView = view;
    view.setOnClickListener(new WidgetClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
