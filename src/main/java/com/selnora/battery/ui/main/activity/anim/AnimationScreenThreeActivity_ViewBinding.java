package com.selnora.battery.ui.main.activity.anim;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnora.battery.R;
import com.selnora.battery.widget.battery.WaveViewByBezier;

public class AnimationScreenThreeActivity_ViewBinding implements Unbinder {
  private AnimationScreenThreeActivity target;

  @UiThread
  public AnimationScreenThreeActivity_ViewBinding(AnimationScreenThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnimationScreenThreeActivity_ViewBinding(AnimationScreenThreeActivity target,
      View source) {
    this.target = target;

    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_activity_animation_two_charge, "field 'tvCharge'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_activity_animation_two_state, "field 'tvState'", TextView.class);
    target.waveViewByBezier = Utils.findRequiredViewAsType(source, R.id.wave_bezier, "field 'waveViewByBezier'", WaveViewByBezier.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimationScreenThreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCharge = null;
    target.tvState = null;
    target.waveViewByBezier = null;
  }
}
