/*
 * Binds the activity's tvCharge and tvState to TextViews found by id under a root view, and nulls
 * both fields again in unbind.
 */
package com.selnora.battery.ui.main.activity.anim;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnora.battery.R;

public class AnimationScreenNineActivity_ViewBinding implements Unbinder {
  private AnimationScreenNineActivity target;

  @UiThread
  public AnimationScreenNineActivity_ViewBinding(AnimationScreenNineActivity target) {
    // With no root given, the lookup runs under the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnimationScreenNineActivity_ViewBinding(AnimationScreenNineActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not a TextView. The
    // quoted field name labels that failure.
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_activity_animation_two_charge, "field 'tvCharge'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_activity_animation_two_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimationScreenNineActivity target = this.target;
    // unbind nulls target the first time, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCharge = null;
    target.tvState = null;
  }
}
