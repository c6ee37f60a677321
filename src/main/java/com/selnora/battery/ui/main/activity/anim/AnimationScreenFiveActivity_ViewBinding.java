/*
 * Fills tvCharge, tvState and bubbleView of AnimationScreenFiveActivity from a view hierarchy, by
 * default the window's decor view. It sets no click handlers. unbind clears all three fields and
 * throws if it is called twice.
 */
package com.selnora.battery.ui.main.activity.anim;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnora.battery.R;
import com.selnora.battery.widget.battery.BubbleView;

public class AnimationScreenFiveActivity_ViewBinding implements Unbinder {
  private AnimationScreenFiveActivity target;

  @UiThread
  public AnimationScreenFiveActivity_ViewBinding(AnimationScreenFiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnimationScreenFiveActivity_ViewBinding(AnimationScreenFiveActivity target, View source) {
    this.target = target;

    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_activity_animation_two_charge, "field 'tvCharge'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_activity_animation_two_state, "field 'tvState'", TextView.class);
    // Throws if circle_view is missing or is not a BubbleView, so the layout must declare that
    // exact view type.
    target.bubbleView = Utils.findRequiredViewAsType(source, R.id.circle_view, "field 'bubbleView'", BubbleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimationScreenFiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCharge = null;
    target.tvState = null;
    // Clearing bubbleView here does not stop its animation. That is left to the activity's
    // onDestroy.
    target.bubbleView = null;
  }
}
