/*
 * Connects AnimationMiniTwoActivity to its layout. It fills the tvCharge and tvState fields and
 * attaches click handlers that call clickBack and clickConfirm. The one-argument constructor
 * searches the window's decor view, so the content view must already be set. unbind reverses all
 * of this.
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

public class AnimationMiniTwoActivity_ViewBinding implements Unbinder {
  private AnimationMiniTwoActivity target;

  /**
   * Clicked views are kept here so unbind can detach their listeners later.
   */
  private View view2131296581;

  private View view2131296385;

  @UiThread
  public AnimationMiniTwoActivity_ViewBinding(AnimationMiniTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnimationMiniTwoActivity_ViewBinding(final AnimationMiniTwoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, and the error
    // message names the field or method.
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_activity_animation_two_charge, "field 'tvCharge'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_activity_animation_two_state, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    view2131296581 = view;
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
    AnimationMiniTwoActivity target = this.target;
    // A second call to unbind fails here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCharge = null;
    target.tvState = null;

    // Removing the listeners also drops the anonymous listeners' references to the activity.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
  }
}
