/*
 * Binds the premium screen into the activity. The restore button, banner, three price labels, the
 * progress bar and its text, three plan rows with their icons, and the subscription manager label
 * all become fields. Five views get debounced listeners. Each listener is its own class, yet all
 * of them call the activity's onClick with the tapped view, so one handler serves the three plan
 * rows, the start button and the continue-with-ad text. Lookups run in order, and the first
 * missing or mistyped view throws and leaves later fields unset.
 */
package com.talnotec.taekwondo.activity.ui.premium;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnotec.taekwondo.R;

import butterknife.internal.Utils;

public class PremiumActivity_ViewBinding implements Unbinder {
  public View lnMonthlyView;
  public View lnYearlyView;
  public View lnLifeTimeView;
  public View btnPremiumStartView;
  public View txtContinueAdView;

  public PremiumActivity_ViewBinding(PremiumActivity target, View source) {
    // The field fabPremium is bound from the fab_restore id. Field names and layout ids differ in
    // several of these bindings, so go by the id when editing the layout.
    target.fabPremium = Utils.castView(Utils.findRequiredView(source, R.id.fab_restore, "field 'fabPremium'"), R.id.fab_restore, "field 'fabPremium'", FloatingActionButton.class);
    target.mBanner = Utils.castView(Utils.findRequiredView(source, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
    target.mMonthlyPrice = Utils.castView(Utils.findRequiredView(source, R.id.txt_monthly_price, "field 'mMonthlyPrice'"), R.id.txt_monthly_price, "field 'mMonthlyPrice'", TextView.class);
    target.mYearlyPrice = Utils.castView(Utils.findRequiredView(source, R.id.txt_yearly_price, "field 'mYearlyPrice'"), R.id.txt_yearly_price, "field 'mYearlyPrice'", TextView.class);
    target.mLeftTimePrice = Utils.castView(Utils.findRequiredView(source, R.id.txt_left_time_price, "field 'mLeftTimePrice'"), R.id.txt_left_time_price, "field 'mLeftTimePrice'", TextView.class);
    target.mPremiumProgress = Utils.castView(Utils.findRequiredView(source, R.id.plan_progressBar, "field 'mPremiumProgress'"), R.id.plan_progressBar, "field 'mPremiumProgress'", ProgressBar.class);
    target.mPremiumPrgText = Utils.castView(Utils.findRequiredView(source, R.id.txt_plan_progress, "field 'mPremiumPrgText'"), R.id.txt_plan_progress, "field 'mPremiumPrgText'", TextView.class);
    View view;
    // Plan rows are stored as plain View with no cast, so any view type in the layout can back
    // them.
    view = Utils.findRequiredView(source, R.id.ln_premium_monthly, "field 'lnMonthly' and method 'onClick'");
    target.lnMonthly = view;
    lnMonthlyView = view;
    view.setOnClickListener(new MonthlyClickListener(target));
    view = Utils.findRequiredView(source, R.id.ln_premium_yearly, "field 'lnYearly' and method 'onClick'");
    target.lnYearly = view;
    lnYearlyView = view;
    view.setOnClickListener(new YearlyClickListener(target));
    view = Utils.findRequiredView(source, R.id.ln_premium_left_time, "field 'lnLifeTime' and method 'onClick'");
    target.lnLifeTime = view;
    lnLifeTimeView = view;
    view.setOnClickListener(new LifetimeClickListener(target));
    // The plan icons are bound after the rows and between listener setups; this order only decides
    // which missing view gets reported first.
    target.imgMonthly = Utils.castView(Utils.findRequiredView(source, R.id.img_monthly, "field 'imgMonthly'"), R.id.img_monthly, "field 'imgMonthly'", ImageView.class);
    target.imgYearly = Utils.castView(Utils.findRequiredView(source, R.id.img_yearly, "field 'imgYearly'"), R.id.img_yearly, "field 'imgYearly'", ImageView.class);
    target.imgLifetime = Utils.castView(Utils.findRequiredView(source, R.id.img_lifetime, "field 'imgLifetime'"), R.id.img_lifetime, "field 'imgLifetime'", ImageView.class);
    target.tvSubscriptionManager = Utils.castView(Utils.findRequiredView(source, R.id.tv_subscription_manager, "field 'tvSubscriptionManager'"), R.id.tv_subscription_manager, "field 'tvSubscriptionManager'", TextView.class);
    // The start button and the continue-with-ad text are bound only as click targets, and the
    // activity gets no field for either.
    view = Utils.findRequiredView(source, R.id.btn_premium_start, "method 'onClick'");
    btnPremiumStartView = view;
    view.setOnClickListener(new PremiumStartClickListener(target));
    view = Utils.findRequiredView(source, R.id.txt_continue_ad, "method 'onClick'");
    txtContinueAdView = view;
    view.setOnClickListener(new ContinueAdClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
