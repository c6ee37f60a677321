/*
 * Connects MyVipInfoActivity's annotated fields and click handlers to views in its layout, and
 * undoes that on unbind. The one-argument constructor searches the activity window's decor view.
 * The two-argument constructor looks up each id, stores the view fields on the target, and keeps
 * the clicked views so unbind can detach their listeners. A binding can be unbound only once.
 */
package com.selnora.battery.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnora.battery.R;

public class MyVipInfoActivity_ViewBinding implements Unbinder {
  private MyVipInfoActivity target;

  private View ivBackView;

  private View llRechargeOneView;

  private View btnRechargeOneView;

  @UiThread
  public MyVipInfoActivity_ViewBinding(MyVipInfoActivity target) {
    // Because the decor view is searched, the activity's content view must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVipInfoActivity_ViewBinding(final MyVipInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView. The quoted
    // description names the field in that error.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_my_vip_username, "field 'tvUsername'", TextView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_my_vip_date, "field 'tvDeadline'", TextView.class);
    target.rvTips = Utils.findRequiredViewAsType(source, R.id.rv_my_vip_recharge_tips, "field 'rvTips'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap calls
    // back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_vip_recharge_one, "method 'clickRecharge'");
    llRechargeOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRecharge();
      }
    });
    // The button gets its own listener for the same method as the row above, so clickRecharge runs
    // whichever of the two is tapped.
    view = Utils.findRequiredView(source, R.id.btn_my_vip_recharge_one, "method 'clickRecharge'");
    btnRechargeOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRecharge();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVipInfoActivity target = this.target;
    // target is set to null just below, so a second unbind call fails here instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops this object's links between the activity and its
    // views.
    target.tvUsername = null;
    target.tvDeadline = null;
    target.rvTips = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llRechargeOneView.setOnClickListener(null);
    llRechargeOneView = null;
    btnRechargeOneView.setOnClickListener(null);
    btnRechargeOneView = null;
  }
}
