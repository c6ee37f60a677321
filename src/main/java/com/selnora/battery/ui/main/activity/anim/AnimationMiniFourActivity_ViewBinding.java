/*
 * Wires AnimationMiniFourActivity's two status text fields and its back and confirm click handlers
 * to views under a root view; unbind reverses this.
 */
package com.selnora.battery.ui.main.activity.anim;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnora.battery.R;

public class AnimationMiniFourActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind clears it, so a second unbind throws.
   */
  private AnimationMiniFourActivity target;

  /**
   * Back and confirm buttons are kept so unbind can detach their click listeners.
   */
  private View view2131296581;

  private View view2131296385;

  @UiThread
  public AnimationMiniFourActivity_ViewBinding(AnimationMiniFourActivity target) {
    // Uses the window decor view as the root, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnimationMiniFourActivity_ViewBinding(final AnimationMiniFourActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or, for typed lookups, the view has the
    // wrong type; the quoted text names the field or method in that error.
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_activity_animation_two_charge, "field 'tvCharge'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_activity_animation_two_state, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    view2131296581 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to clickBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activity_animation_set_confirm, "method 'clickConfirm'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimationMiniFourActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears fields and listeners so the views no longer reach the activity.
    target.tvCharge = null;
    target.tvState = null;

    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
  }
}
