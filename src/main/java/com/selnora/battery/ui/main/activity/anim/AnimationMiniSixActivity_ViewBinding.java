/*
 * Connects AnimationMiniSixActivity's three view fields and two click handlers to views in its
 * layout, and unbind reverses every step. Both handlers use DebouncingOnClickListener, so a burst
 * of taps reaches clickBack or clickConfirm once. After unbind, tvCharge, tvState and radarView on
 * the activity are null; the battery callbacks absorb the resulting exceptions in their try
 * blocks.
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
import com.selnora.battery.widget.battery.RadarWaveView;

public class AnimationMiniSixActivity_ViewBinding implements Unbinder {

    private AnimationMiniSixActivity target;
    private View ivBackView;
    private View btnConfirmView;

    @UiThread
    public AnimationMiniSixActivity_ViewBinding(AnimationMiniSixActivity target) {
        // Uses the decor view as the search root, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnimationMiniSixActivity_ViewBinding(AnimationMiniSixActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type, and the quoted
        // field name appears in that error.
        target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_activity_animation_two_charge, "field 'tvCharge'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_activity_animation_two_state, "field 'tvState'", TextView.class);
        // radar_view must exist in activity_animation_mini_six as a RadarWaveView, or binding
        // fails here.
        target.radarView = Utils.findRequiredViewAsType(source, R.id.radar_view, "field 'radarView'", RadarWaveView.class);

        // Stored in ivBackView and btnConfirmView only so unbind can later remove their listeners.
        View ivBack = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
        ivBackView = ivBack;
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });

        View btnConfirm = Utils.findRequiredView(source, R.id.btn_activity_animation_set_confirm, "method 'clickConfirm'");
        btnConfirmView = btnConfirm;
        btnConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickConfirm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AnimationMiniSixActivity target = this.target;
        // A second unbind throws, since target was cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvCharge = null;
        target.tvState = null;
        target.radarView = null;

        // Removing the listeners drops the anonymous classes' hold on target, so the views no
        // longer reach the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;

    }
}
