/*
 * Binds the radar wave view and the two battery labels of AnimationScreenSixActivity into its
 * fields by id under the source view. A missing view, or one of the wrong type, throws while
 * binding; unbind nulls all three fields.
 */
package com.selnora.battery.ui.main.activity.anim;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnora.battery.R;
import com.selnora.battery.widget.battery.RadarWaveView;

public class AnimationScreenSixActivity_ViewBinding implements Unbinder {
  private AnimationScreenSixActivity target;

  @UiThread
  public AnimationScreenSixActivity_ViewBinding(AnimationScreenSixActivity target) {
    // Without a source view, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnimationScreenSixActivity_ViewBinding(AnimationScreenSixActivity target,
      View source) {
    this.target = target;

    target.radarView = Utils.findRequiredViewAsType(source, R.id.radar_view, "field 'radarView'", RadarWaveView.class);
    // The labels reuse the ids of the second animation layout, so this screen's layout must define
    // them too.
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_activity_animation_two_charge, "field 'tvCharge'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_activity_animation_two_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimationScreenSixActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radarView = null;
    target.tvCharge = null;
    target.tvState = null;
  }
}
