/*
 * Fills tvCharge and tvState of AnimationScreenEightActivity from a view hierarchy, by default the
 * window's decor view, and sets no click handlers. unbind clears both fields and throws if it is
 * called a second time.
 */
package com.selnora.battery.ui.main.activity.anim;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnora.battery.R;

public class AnimationScreenEightActivity_ViewBinding implements Unbinder {
  private AnimationScreenEightActivity target;

  @UiThread
  public AnimationScreenEightActivity_ViewBinding(AnimationScreenEightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnimationScreenEightActivity_ViewBinding(AnimationScreenEightActivity target,
      View source) {
    this.target = target;

    // Throws if either id is absent or is not a TextView, so the layout must contain both.
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_activity_animation_two_charge, "field 'tvCharge'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_activity_animation_two_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimationScreenEightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCharge = null;
    target.tvState = null;
  }
}
