package com.talnotec.taekwondo.customui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import u2.DebouncingOnClickListener;
import u2.Utils;

/**
 * Binds the weight dialog's views by id and sends every click to the single target.onClick(View),
 * so that method must branch on the clicked view's id.
 */
public class DialogWeight_ViewBinding implements Unbinder {
  private DialogWeight target;

  public DialogWeight_ViewBinding(DialogWeight target, View source) {
    this.target = target;
    // Each lookup is required; the description string names the field and method to report if the
    // layout lacks this id.
    View view = Utils.findRequiredView(R.id.txt_kg, source, "field 'mKg' and method 'onClick'");
    target.mKg = Utils.castView(view, R.id.txt_kg, "field 'mKg'", TextView.class);
    // view2 to view8 keep each clickable view, in binding order, after its listener is set.
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(R.id.txt_lbs, source, "field 'mLbs' and method 'onClick'");
    target.mLbs = Utils.castView(view, R.id.txt_lbs, "field 'mLbs'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(R.id.txt_inc, source, "field 'mInc' and method 'onClick'");
    target.mInc = Utils.castView(view, R.id.txt_inc, "field 'mInc'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(R.id.txt_cm, source, "field 'mCm' and method 'onClick'");
    target.mCm = Utils.castView(view, R.id.txt_cm, "field 'mCm'", TextView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(R.id.txt_ft, source, "field 'mFt' and method 'onClick'");
    target.mFt = Utils.castView(view, R.id.txt_ft, "field 'mFt'", TextView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The two input fields are bound without click listeners; their text is read elsewhere.
    target.edtWeight = Utils.castView(Utils.findRequiredView(R.id.edt_weight, source, "field 'edtWeight'"), R.id.edt_weight, "field 'edtWeight'", EditText.class);
    target.edtHeight = Utils.castView(Utils.findRequiredView(R.id.edt_height, source, "field 'edtHeight'"), R.id.edt_height, "field 'edtHeight'", EditText.class);
    // The enter and cancel buttons have no field, only the shared click handler.
    view = Utils.findRequiredView(R.id.btn_enter_weight, source, "method 'onClick'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(R.id.btn_cancel_weight, source, "method 'onClick'");
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  public View view2;
  public View view3;
  public View view4;
  public View view5;
  public View view6;
  public View view7;
  public View view8;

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
    for (View view : new View[] {view2, view3, view4, view5, view6, view7, view8}) {
      view.setOnClickListener(null);
    }
    view2 = view3 = view4 = view5 = view6 = view7 = view8 = null;
  }
}
