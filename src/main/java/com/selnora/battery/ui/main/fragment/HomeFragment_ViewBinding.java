/*
 * Connects HomeFragment's annotated fields and click methods to views in the inflated layout. The
 * constructor looks up each required view by id and assigns it to the fragment's field. It also
 * attaches debounced click listeners that call clickHelpPdf and clickAnimationList. unbind later
 * nulls those fields and detaches the listeners; a second unbind throws IllegalStateException
 * because target is already null.
 */
package com.selnora.battery.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnora.battery.R;
import com.selnora.battery.widget.circle.ColorfulRingProgressView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so that unbind can remove the click listeners the constructor installed.
   */
  private View helpView;
  private View animationView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type.
    target.ivHomeBg = Utils.findRequiredViewAsType(source, R.id.iv_fragment_home_bg, "field 'ivHomeBg'", ImageView.class);
    target.crpv = Utils.findRequiredViewAsType(source, R.id.crpv_fragment_home, "field 'crpv'", ColorfulRingProgressView.class);
    // tv_fragment_home_help is both a bound field and a click target, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_fragment_home_help, "field 'tvHelp' and method 'clickHelpPdf'");
    target.tvHelp = Utils.castView(view, R.id.tv_fragment_home_help, "field 'tvHelp'", TextView.class);
    helpView = view;
    // The debouncing listener ignores clicks that arrive before the previous click has been
    // handled, so rapid repeated taps trigger clickHelpPdf only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHelpPdf();
      }
    });
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_fragment_home_percent, "field 'tvPercent'", TextView.class);
    target.tvPhoneName = Utils.findRequiredViewAsType(source, R.id.tv_fragment_home_tips_name, "field 'tvPhoneName'", TextView.class);
    target.tvStateTip1 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_home_tips_state_tip1, "field 'tvStateTip1'", TextView.class);
    target.tvStateTip2 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_home_tips_state_tip2, "field 'tvStateTip2'", TextView.class);
    target.tvStateMah = Utils.findRequiredViewAsType(source, R.id.tv_fragment_home_tips_state_mah, "field 'tvStateMah'", TextView.class);
    target.tvStatePercent = Utils.findRequiredViewAsType(source, R.id.tv_fragment_home_tips_state_percent, "field 'tvStatePercent'", TextView.class);
    // The animation row is only a click target; no field receives it.
    view = Utils.findRequiredView(source, R.id.ll_fragment_home_tips_animation, "method 'clickAnimationList'");
    animationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAnimationList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.ivHomeBg = null;
    target.crpv = null;
    target.tvHelp = null;
    target.tvPercent = null;
    target.tvPhoneName = null;
    target.tvStateTip1 = null;
    target.tvStateTip2 = null;
    target.tvStateMah = null;
    target.tvStatePercent = null;

    // Removing the listeners releases their references to the fragment.
    helpView.setOnClickListener(null);
    helpView = null;
    animationView.setOnClickListener(null);
    animationView = null;
  }
}
