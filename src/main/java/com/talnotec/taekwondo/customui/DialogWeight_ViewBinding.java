/*
 * Binds the weight dialog's layout to the target's fields and sends every click on seven views to
 * the target's single onClick handler. The constructor looks up each required view by id, casts it
 * where a field takes it, and keeps each clickable view in a public field. unbind later reads the
 * stored target and those fields to clear them, so it expects the constructor to have run and to
 * be called once.
 */
package com.talnotec.taekwondo.customui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogWeight_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the dialog's fields; unbind sets it to null.
   */
  private DialogWeight target;

  public DialogWeight_ViewBinding(DialogWeight target, View source) {
    this.target = target;
    // The description string appears only in the exception thrown when the id is absent from
    // source; castView throws likewise if the view is not a TextView.
    View view = Utils.findRequiredView(source, R.id.txt_kg, "field 'mKg' and method 'onClick'");
    target.mKg = Utils.castView(view, R.id.txt_kg, "field 'mKg'", TextView.class);
    // kgView to cancelView keep each clickable view, in binding order, after its listener is set.
    kgView = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven listeners call the same onClick, which has to tell the views apart by the view
        // it receives.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_lbs, "field 'mLbs' and method 'onClick'");
    target.mLbs = Utils.castView(view, R.id.txt_lbs, "field 'mLbs'", TextView.class);
    lbsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_inc, "field 'mInc' and method 'onClick'");
    target.mInc = Utils.castView(view, R.id.txt_inc, "field 'mInc'", TextView.class);
    incView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cm, "field 'mCm' and method 'onClick'");
    target.mCm = Utils.castView(view, R.id.txt_cm, "field 'mCm'", TextView.class);
    cmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_ft, "field 'mFt' and method 'onClick'");
    target.mFt = Utils.castView(view, R.id.txt_ft, "field 'mFt'", TextView.class);
    ftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The two edit fields get no listener, so no view field keeps them and unbind has nothing to
    // detach.
    target.edtWeight = Utils.castView(Utils.findRequiredView(source, R.id.edt_weight, "field 'edtWeight'"), R.id.edt_weight, "field 'edtWeight'", EditText.class);
    target.edtHeight = Utils.castView(Utils.findRequiredView(source, R.id.edt_height, "field 'edtHeight'"), R.id.edt_height, "field 'edtHeight'", EditText.class);
    // The enter and cancel buttons have no target field, only a click listener, so the view fields
    // are their only references.
    view = Utils.findRequiredView(source, R.id.btn_enter_weight, "method 'onClick'");
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_weight, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  public View kgView;
  public View lbsView;
  public View incView;
  public View cmView;
  public View ftView;
  public View enterView;
  public View cancelView;

  @Override
  public void unbind() {
    // Clears the bound fields, and removes each listener so that its view drops the dialog.
    DialogWeight target = this.target;
    this.target = null;
    target.mKg = null;
    target.mLbs = null;
    target.mInc = null;
    target.mCm = null;
    target.mFt = null;
    target.edtWeight = null;
    target.edtHeight = null;
    // Each of the seven views must be non-null here, which holds once the constructor has
    // finished.
    for (View view : new View[] {kgView, lbsView, incView, cmView, ftView, enterView, cancelView}) {
      view.setOnClickListener(null);
    }
    kgView = lbsView = incView = cmView = ftView = enterView = cancelView = null;
  }
}
