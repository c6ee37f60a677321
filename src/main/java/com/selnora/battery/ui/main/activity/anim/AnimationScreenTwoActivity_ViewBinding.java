/*
 * Binds the charge and state labels of AnimationScreenTwoActivity by id. A missing or wrongly
 * typed view throws during binding, and unbind nulls both fields.
 */
package com.selnora.battery.ui.main.activity.anim;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnora.battery.R;

public class AnimationScreenTwoActivity_ViewBinding implements Unbinder {
  private AnimationScreenTwoActivity target;

  @UiThread
  public AnimationScreenTwoActivity_ViewBinding(AnimationScreenTwoActivity target) {
    // With no source given, the ids are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnimationScreenTwoActivity_ViewBinding(AnimationScreenTwoActivity target,
      View source) {
    this.target = target;

    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_activity_animation_two_charge, "field 'tvCharge'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_activity_animation_two_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimationScreenTwoActivity target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCharge = null;
    target.tvState = null;
  }
}
