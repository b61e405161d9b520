package com.talnotec.taekwondo.activity.ui.premium;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnotec.taekwondo.R;

import binding.ButterKnifeHelper;

/**
 * Binds the premium screen: price and progress views as fields, and five tap targets that all lead
 * to the same onClick.
 */
public class PremiumActivity_ViewBinding implements Unbinder {
  public View lnMonthlyView;
  public View lnYearlyView;
  public View lnLifeTimeView;
  public View btnPremiumStartView;
  public View txtContinueAdView;

  public PremiumActivity_ViewBinding(PremiumActivity target, View source) {
    // Some field names differ from their ids (fabPremium from fab_restore, mLeftTimePrice from
    // txt_left_time_price), so change both sides together.
    target.fabPremium = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.fab_restore, source, "field 'fabPremium'"), R.id.fab_restore, "field 'fabPremium'", FloatingActionButton.class);
    target.mBanner = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.img_banner, source, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
    target.mMonthlyPrice = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_monthly_price, source, "field 'mMonthlyPrice'"), R.id.txt_monthly_price, "field 'mMonthlyPrice'", TextView.class);
    target.mYearlyPrice = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_yearly_price, source, "field 'mYearlyPrice'"), R.id.txt_yearly_price, "field 'mYearlyPrice'", TextView.class);
    target.mLeftTimePrice = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_left_time_price, source, "field 'mLeftTimePrice'"), R.id.txt_left_time_price, "field 'mLeftTimePrice'", TextView.class);
    target.mPremiumProgress = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.plan_progressBar, source, "field 'mPremiumProgress'"), R.id.plan_progressBar, "field 'mPremiumProgress'", ProgressBar.class);
    target.mPremiumPrgText = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_plan_progress, source, "field 'mPremiumPrgText'"), R.id.txt_plan_progress, "field 'mPremiumPrgText'", TextView.class);
    View view;
    // Each plan row is both a target field and a tap target. Since every listener calls
    // onClick(view), onClick can only tell sources apart by the view it receives.
    view = ButterKnifeHelper.findRequiredView(R.id.ln_premium_monthly, source, "field 'lnMonthly' and method 'onClick'");
    target.lnMonthly = view;
    lnMonthlyView = view;
    view.setOnClickListener(new MonthlyClickListener(target));
    view = ButterKnifeHelper.findRequiredView(R.id.ln_premium_yearly, source, "field 'lnYearly' and method 'onClick'");
    target.lnYearly = view;
    lnYearlyView = view;
    view.setOnClickListener(new YearlyClickListener(target));
    view = ButterKnifeHelper.findRequiredView(R.id.ln_premium_left_time, source, "field 'lnLifeTime' and method 'onClick'");
    target.lnLifeTime = view;
    lnLifeTimeView = view;
    view.setOnClickListener(new LifetimeClickListener(target));
    target.imgMonthly = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.img_monthly, source, "field 'imgMonthly'"), R.id.img_monthly, "field 'imgMonthly'", ImageView.class);
    target.imgYearly = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.img_yearly, source, "field 'imgYearly'"), R.id.img_yearly, "field 'imgYearly'", ImageView.class);
    target.imgLifetime = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.img_lifetime, source, "field 'imgLifetime'"), R.id.img_lifetime, "field 'imgLifetime'", ImageView.class);
    target.tvSubscriptionManager = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.tv_subscription_manager, source, "field 'tvSubscriptionManager'"), R.id.tv_subscription_manager, "field 'tvSubscriptionManager'", TextView.class);
    // The start button and the continue-with-ad text are kept only here, not on the target.
    view = ButterKnifeHelper.findRequiredView(R.id.btn_premium_start, source, "method 'onClick'");
    btnPremiumStartView = view;
    view.setOnClickListener(new PremiumStartClickListener(target));
    view = ButterKnifeHelper.findRequiredView(R.id.txt_continue_ad, source, "method 'onClick'");
    txtContinueAdView = view;
    view.setOnClickListener(new ContinueAdClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
