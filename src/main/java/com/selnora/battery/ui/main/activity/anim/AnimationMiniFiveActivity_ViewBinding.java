/*
 * Binds AnimationMiniFiveActivity's two status TextViews and its BubbleView with ButterKnife. It
 * also attaches debounced click listeners that forward to clickBack and clickConfirm. unbind
 * clears every field and listener exactly once.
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
import com.selnora.battery.widget.battery.BubbleView;

public class AnimationMiniFiveActivity_ViewBinding implements Unbinder {
  private AnimationMiniFiveActivity target;

  private View view2131296581;

  private View view2131296385;

  @UiThread
  public AnimationMiniFiveActivity_ViewBinding(AnimationMiniFiveActivity target) {
    // The decor view as root lets the lookups reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnimationMiniFiveActivity_ViewBinding(final AnimationMiniFiveActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_activity_animation_two_charge, "field 'tvCharge'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_activity_animation_two_state, "field 'tvState'", TextView.class);
    // Throws at bind time if circle_view is missing or is not a BubbleView, so initView can rely
    // on it being non-null.
    target.bubbleView = Utils.findRequiredViewAsType(source, R.id.circle_view, "field 'bubbleView'", BubbleView.class);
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
    AnimationMiniFiveActivity target = this.target;
    // A second unbind throws rather than clearing already-null state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCharge = null;
    target.tvState = null;
    // After unbind, bubbleView is null, so stopAnimation in the activity's onDestroy must run
    // before any unbind.
    target.bubbleView = null;

    // Detaching both listeners releases the references to the activity held by the anonymous click
    // handlers.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
  }
}
