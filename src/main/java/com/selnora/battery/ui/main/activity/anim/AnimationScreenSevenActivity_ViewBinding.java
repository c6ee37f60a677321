/*
 * Binds the activity's tvCharge, tvState and waveViewByBezier to views found by id under a root
 * view, and nulls all three in unbind.
 */
package com.selnora.battery.ui.main.activity.anim;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnora.battery.R;
import com.selnora.battery.widget.battery.WaveViewByBezier;

public class AnimationScreenSevenActivity_ViewBinding implements Unbinder {
  private AnimationScreenSevenActivity target;

  @UiThread
  public AnimationScreenSevenActivity_ViewBinding(AnimationScreenSevenActivity target) {
    // With no root given, the lookup runs under the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnimationScreenSevenActivity_ViewBinding(AnimationScreenSevenActivity target,
      View source) {
    this.target = target;

    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_activity_animation_two_charge, "field 'tvCharge'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_activity_animation_two_state, "field 'tvState'", TextView.class);
    // Each lookup fails if its id is missing or the view has the wrong type. For example,
    // R.id.wave_bezier must be a WaveViewByBezier.
    target.waveViewByBezier = Utils.findRequiredViewAsType(source, R.id.wave_bezier, "field 'waveViewByBezier'", WaveViewByBezier.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimationScreenSevenActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCharge = null;
    target.tvState = null;
    target.waveViewByBezier = null;
  }
}
