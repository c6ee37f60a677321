/*
 * Wires the recharge VIP screen's views into a RechargeVipActivity, routes their clicks to its
 * methods, and undoes that wiring on unbind. The constructor looks up each required view by id
 * under a source view and stores it in the activity's fields. For each clickable view it also
 * keeps a private reference and attaches a debouncing click listener that calls one activity
 * method. unbind works only once after construction: it clears the activity's view fields, then
 * detaches every listener it attached, so the views no longer reach the activity.
 */
package com.selnora.battery.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnora.battery.R;

public class RechargeVipActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and whose methods are called; unbind sets it to null, which
   * also marks the bindings as cleared.
   */
  private RechargeVipActivity target;

  /**
   * Each View field here holds a clicked view so unbind can remove its listener; several of these
   * views are never stored on the activity itself.
   */
  private View btLoginView;

  private View llMoneyOneView;

  private View llMoneyTwoView;

  private View llMoneyThreeView;

  private View backView;

  private View llActivityPayLoginView;

  private View buyConfirmView;

  private View buyConfirmBottomView;

  private View llMinePayWxView;

  private View llMinePayAliView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the lookups by id find nothing and throw.
   */
  @UiThread
  public RechargeVipActivity_ViewBinding(RechargeVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeVipActivity_ViewBinding(final RechargeVipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with a message naming the field and method;
    // castView then checks the type before assignment, so a layout mismatch fails here rather than
    // at first use.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btnLogin' and method 'clickLogin'");
    target.btnLogin = Utils.castView(view, R.id.bt_login, "field 'btnLogin'", Button.class);
    btLoginView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself on the
    // main thread, so a quick double tap on this button calls clickLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
    // The three price rows ll_1, ll_2 and ll_3 are each bound to a field and to their own click
    // method, clickMoneyOne through clickMoneyThree.
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'llMoneyOne' and method 'clickMoneyOne'");
    target.llMoneyOne = Utils.castView(view, R.id.ll_1, "field 'llMoneyOne'", LinearLayout.class);
    llMoneyOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMoneyOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'llMoneyTwo' and method 'clickMoneyTwo'");
    target.llMoneyTwo = Utils.castView(view, R.id.ll_2, "field 'llMoneyTwo'", LinearLayout.class);
    llMoneyTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMoneyTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'llMoneyThree' and method 'clickMoneyThree'");
    target.llMoneyThree = Utils.castView(view, R.id.ll_3, "field 'llMoneyThree'", LinearLayout.class);
    llMoneyThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMoneyThree();
      }
    });
    // Display-only views are looked up and cast in one call and get no listener, so unbind only
    // nulls their fields.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_money, "field 'tvMoney'", TextView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_date, "field 'tvDeadline'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_name, "field 'tvUsername'", TextView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_mine_pay_wx, "field 'ivWx'", ImageView.class);
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_mine_pay_ali, "field 'ivAli'", ImageView.class);
    target.nameYear = Utils.findRequiredViewAsType(source, R.id.tv_name_year, "field 'nameYear'", TextView.class);
    target.tvMoneyOneDelete = Utils.findRequiredViewAsType(source, R.id.tv_year_old, "field 'tvMoneyOneDelete'", TextView.class);
    target.tvYearMoney = Utils.findRequiredViewAsType(source, R.id.tv_year_money, "field 'tvYearMoney'", TextView.class);
    target.tvYearDes = Utils.findRequiredViewAsType(source, R.id.tv_year_des, "field 'tvYearDes'", TextView.class);
    target.tv_quator_name = Utils.findRequiredViewAsType(source, R.id.tv_quator_name, "field 'tv_quator_name'", TextView.class);
    target.tv_quator_money = Utils.findRequiredViewAsType(source, R.id.tv_quator_money, "field 'tv_quator_money'", TextView.class);
    target.tv_quator_des = Utils.findRequiredViewAsType(source, R.id.tv_quator_des, "field 'tv_quator_des'", TextView.class);
    target.tvMoneyTwoDelete = Utils.findRequiredViewAsType(source, R.id.tv_quator_old, "field 'tvMoneyTwoDelete'", TextView.class);
    target.tv_month_name = Utils.findRequiredViewAsType(source, R.id.tv_month_name, "field 'tv_month_name'", TextView.class);
    target.tv_month_des = Utils.findRequiredViewAsType(source, R.id.tv_month_des, "field 'tv_month_des'", TextView.class);
    target.tvMoneyThreeDelete = Utils.findRequiredViewAsType(source, R.id.tv_month_old, "field 'tvMoneyThreeDelete'", TextView.class);
    target.tv_ymonth_money = Utils.findRequiredViewAsType(source, R.id.tv_ymonth_money, "field 'tv_ymonth_money'", TextView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    // From here on the views carry only a click method, so they are kept in this binding's fields
    // and not on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // A second login entry: this row and bt_login both call clickLogin.
    view = Utils.findRequiredView(source, R.id.ll_activity_pay_login, "method 'clickLogin'");
    llActivityPayLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
    // The two confirm buttons lead to different methods: this one calls showPayment, while the
    // bottom one calls clickMoneyConfirm.
    view = Utils.findRequiredView(source, R.id.btn_activity_recharge_buy_confirm, "method 'showPayment'");
    buyConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPayment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activity_recharge_buy_confirm_bottom, "method 'clickMoneyConfirm'");
    buyConfirmBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMoneyConfirm();
      }
    });
    // Each pay row dispatches to an activity method by name; ll_mine_pay_ali calls clickWxAli, so
    // renaming a method on the activity means changing the call here too.
    view = Utils.findRequiredView(source, R.id.ll_mine_pay_wx, "method 'clickWxPay'");
    llMinePayWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWxPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_pay_ali, "method 'clickWxAli'");
    llMinePayAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWxAli();
      }
    });
  }

  /**
   * Copying target into a local and nulling the field before any other work makes a second call
   * fail with IllegalStateException instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    RechargeVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released even if the activity object
    // outlives its layout.
    target.btnLogin = null;
    target.llMoneyOne = null;
    target.llMoneyTwo = null;
    target.llMoneyThree = null;
    target.tvMoney = null;
    target.tvDeadline = null;
    target.tvUsername = null;
    target.ivWx = null;
    target.ivAli = null;
    target.nameYear = null;
    target.tvMoneyOneDelete = null;
    target.tvYearMoney = null;
    target.tvYearDes = null;
    target.tv_quator_name = null;
    target.tv_quator_money = null;
    target.tv_quator_des = null;
    target.tvMoneyTwoDelete = null;
    target.tv_month_name = null;
    target.tv_month_des = null;
    target.tvMoneyThreeDelete = null;
    target.tv_ymonth_money = null;
    target.llPay = null;

    // Removing each listener breaks the reference from the view to the activity that the anonymous
    // listener holds; each View field is then nulled as well.
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    llMoneyOneView.setOnClickListener(null);
    llMoneyOneView = null;
    llMoneyTwoView.setOnClickListener(null);
    llMoneyTwoView = null;
    llMoneyThreeView.setOnClickListener(null);
    llMoneyThreeView = null;
    backView.setOnClickListener(null);
    backView = null;
    llActivityPayLoginView.setOnClickListener(null);
    llActivityPayLoginView = null;
    buyConfirmView.setOnClickListener(null);
    buyConfirmView = null;
    buyConfirmBottomView.setOnClickListener(null);
    buyConfirmBottomView = null;
    llMinePayWxView.setOnClickListener(null);
    llMinePayWxView = null;
    llMinePayAliView.setOnClickListener(null);
    llMinePayAliView = null;
  }
}
