/*
 * Fills the seven view fields of the measurement fragment from the inflated view: the unit radio
 * group, the weight picker, the two height pickers and the three unit labels. Each lookup checks
 * that the view exists and has the expected type, and throws with a message naming the field if
 * either check fails.
 */
package com.talnotec.taekwondo.activity.ui.firstsetup.content;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import butterknife.internal.Utils;

public class UserInfoSetupFragment_ViewBinding implements Unbinder {
  public UserInfoSetupFragment_ViewBinding(UserInfoSetupFragment target, View source) {
    target.rgUnit = Utils.castView(Utils.findRequiredView(source, R.id.rgUnit, "field 'rgUnit'"), R.id.rgUnit, "field 'rgUnit'", RadioGroup.class);
    // The npWeight field is filled from the view with id npWeight1, so the layout must use that
    // id.
    target.npWeight = Utils.castView(Utils.findRequiredView(source, R.id.npWeight1, "field 'npWeight'"), R.id.npWeight1, "field 'npWeight'", NumberPicker.class);
    target.npHeight1 = Utils.castView(Utils.findRequiredView(source, R.id.npHeight1, "field 'npHeight1'"), R.id.npHeight1, "field 'npHeight1'", NumberPicker.class);
    target.npHeight2 = Utils.castView(Utils.findRequiredView(source, R.id.npHeight2, "field 'npHeight2'"), R.id.npHeight2, "field 'npHeight2'", NumberPicker.class);
    target.tvWeightUnit = Utils.castView(Utils.findRequiredView(source, R.id.txt_weight_unit, "field 'tvWeightUnit'"), R.id.txt_weight_unit, "field 'tvWeightUnit'", TextView.class);
    target.tvHeightUnit1 = Utils.castView(Utils.findRequiredView(source, R.id.txt_height_unit_1, "field 'tvHeightUnit1'"), R.id.txt_height_unit_1, "field 'tvHeightUnit1'", TextView.class);
    target.tvHeightUnit2 = Utils.castView(Utils.findRequiredView(source, R.id.txt_height_unit_2, "field 'tvHeightUnit2'"), R.id.txt_height_unit_2, "field 'tvHeightUnit2'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
