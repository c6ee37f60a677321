/*
 * Connects SystemSettingActivity's annotated fields to views in its layout and sends clicks on
 * four views to its handler methods; unbind undoes both. The one-argument constructor looks views
 * up under the window's decor view. Each click passes through DebouncingOnClickListener, which
 * suppresses rapid repeat clicks.
 */
package com.selnora.battery.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnora.battery.R;

public class SystemSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null here marks the bindings as already cleared.
   */
  private SystemSettingActivity target;

  /**
   * This field and the three view fields after it are kept only so unbind can remove their click
   * listeners.
   */
  private View view7f09008b;

  private View view7f09008a;

  private View view7f09013e;

  private View view7f090172;

  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method when the id is missing from the layout.
    // The same view is then cast to a Button and given a click handler.
    view = Utils.findRequiredView(source, R.id.btn_activity_set_out_off_login_member, "field 'btnOutLoginAllUser' and method 'outOffLogin'");
    target.btnOutLoginAllUser = Utils.castView(view, R.id.btn_activity_set_out_off_login_member, "field 'btnOutLoginAllUser'", Button.class);
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.outOffLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activity_set_out_login, "field 'btnOutLogin' and method 'enterLogin'");
    target.btnOutLogin = Utils.castView(view, R.id.btn_activity_set_out_login, "field 'btnOutLogin'", Button.class);
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterLogin();
      }
    });
    // These views have no click handler, so they are found and cast in one step and not stored
    // locally.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_version, "field 'tvVersion'", TextView.class);
    target.swAnimation = Utils.findRequiredViewAsType(source, R.id.sw_fragment_mine_animation, "field 'swAnimation'", SwitchCompat.class);
    target.swAd = Utils.findRequiredViewAsType(source, R.id.sw_fragment_mine_ad, "field 'swAd'", SwitchCompat.class);
    // The back icon and the version row get only click handlers, not activity fields.
    view = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'back'");
    view7f09013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_setting_version, "method 'clickVersion'");
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVersion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemSettingActivity target = this.target;
    // A second call to unbind throws here instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOutLoginAllUser = null;
    target.btnOutLogin = null;
    target.tvVersion = null;
    target.swAnimation = null;
    target.swAd = null;

    // Removing the listeners means these views stop referring to the activity through the click
    // callbacks.
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
    view7f09013e.setOnClickListener(null);
    view7f09013e = null;
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
  }
}
