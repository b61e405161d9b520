/*
 * Connects a BMIFragment's view fields to views found inside a source layout and sends clicks on
 * eight of those views to the fragment's single onClick method. The constructor does all lookups
 * and listener wiring at once. unbind removes those listeners and clears the held view references,
 * but leaves the target's own fields set.
 */
package com.talnotec.taekwondo.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.customui.BMIView;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class BMIFragment_ViewBinding implements Unbinder {
  /**
   * Holds the kg unit view only while bound; unbind treats it as the "still bound" marker, so it
   * must be set whenever the other seven are.
   */
  public View kgView;

  public View lbsView;

  public View incView;

  public View cmView;

  public View ftView;

  public View weightView;

  public View heightView;

  public View editView;

  /**
   * Each findRequiredView call throws if the id is missing from source, and its description string
   * names the field or method in that error. castView likewise fails when the view is not the
   * requested class. So a layout change that drops or retypes any of these ids makes binding fail
   * here at construction.
   */
  public BMIFragment_ViewBinding(final BMIFragment target, View source) {
    View view;
    target.bmiView = Utils.castView(Utils.findRequiredView(source, R.id.bmiView, "field 'bmiView'"), R.id.bmiView, "field 'bmiView'", BMIView.class);
    target.mBmiStatus = Utils.castView(Utils.findRequiredView(source, R.id.txt_status_bmi, "field 'mBmiStatus'"), R.id.txt_status_bmi, "field 'mBmiStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_kg, "field 'mKg' and method 'onClick'");
    target.mKg = Utils.castView(view, R.id.txt_kg, "field 'mKg'", TextView.class);
    kgView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's shared
    // reset has run, so rapid taps across all these views reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        // All eight views call the same onClick, which must tell them apart by the view passed in,
        // for example by its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_lbs, "field 'mLbs' and method 'onClick'");
    target.mLbs = Utils.castView(view, R.id.txt_lbs, "field 'mLbs'", TextView.class);
    lbsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_inc, "field 'mInc' and method 'onClick'");
    target.mInc = Utils.castView(view, R.id.txt_inc, "field 'mInc'", TextView.class);
    incView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cm, "field 'mCm' and method 'onClick'");
    target.mCm = Utils.castView(view, R.id.txt_cm, "field 'mCm'", TextView.class);
    cmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_ft, "field 'mFt' and method 'onClick'");
    target.mFt = Utils.castView(view, R.id.txt_ft, "field 'mFt'", TextView.class);
    ftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    // mBmiCal gets no listener, so no View field keeps it for cleanup in unbind.
    target.mBmiCal = Utils.castView(Utils.findRequiredView(source, R.id.txt_bmi_cal, "field 'mBmiCal'"), R.id.txt_bmi_cal, "field 'mBmiCal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edt_weight, "field 'edtWeight' and method 'onClick'");
    target.edtWeight = Utils.castView(view, R.id.edt_weight, "field 'edtWeight'", TextView.class);
    weightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_height, "field 'edtHeight' and method 'onClick'");
    target.edtHeight = Utils.castView(view, R.id.edt_height, "field 'edtHeight'", TextView.class);
    heightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    // The edit view is only clickable; no target field receives it.
    view = Utils.findRequiredView(source, R.id.txt_edit, "method 'onClick'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Already unbound
    if (kgView == null) return;

    // Setting each listener to null drops the anonymous listener's reference to target, so these
    // views no longer keep the fragment reachable.
    kgView.setOnClickListener(null);
    kgView = null;
    lbsView.setOnClickListener(null);
    lbsView = null;
    incView.setOnClickListener(null);
    incView = null;
    cmView.setOnClickListener(null);
    cmView = null;
    ftView.setOnClickListener(null);
    ftView = null;
    weightView.setOnClickListener(null);
    weightView = null;
    heightView.setOnClickListener(null);
    heightView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
