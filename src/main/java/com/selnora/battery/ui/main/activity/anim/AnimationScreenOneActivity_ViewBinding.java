/*
 * Binds the activity's viewPager to the ViewPager found by id under a root view, and nulls it in
 * unbind.
 */
package com.selnora.battery.ui.main.activity.anim;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnora.battery.R;

public class AnimationScreenOneActivity_ViewBinding implements Unbinder {
  private AnimationScreenOneActivity target;

  @UiThread
  public AnimationScreenOneActivity_ViewBinding(AnimationScreenOneActivity target) {
    // Without a root, the lookup runs under the window's decor view, so the layout must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnimationScreenOneActivity_ViewBinding(AnimationScreenOneActivity target,
      View source) {
    this.target = target;

    // Fails if R.id.viewPager is missing or is not a ViewPager; the quoted field name labels the
    // failure.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimationScreenOneActivity target = this.target;
    // target is cleared on the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
