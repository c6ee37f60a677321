/*
 * Connects AnimationMiniThreeActivity's fields and click handlers to its layout. The constructor
 * looks each view up by id and assigns it to the target, and unbind reverses that. The
 * one-argument constructor searches the window's decor view, so it must run after the content view
 * is set.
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
import com.selnora.battery.widget.battery.WaveViewByBezier;

/**
 * Binds the two labels, the wave view and two click handlers of AnimationMiniThreeActivity; a
 * missing or mistyped view throws during binding.
 */
public class AnimationMiniThreeActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null here marks the bindings as already released.
     */
    private AnimationMiniThreeActivity target;
    /**
     * The clickable views are kept so that unbind can detach their listeners.
     */
    private View ivBackView;
    private View btnConfirmView;

    @UiThread
    public AnimationMiniThreeActivity_ViewBinding(AnimationMiniThreeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnimationMiniThreeActivity_ViewBinding(AnimationMiniThreeActivity target, View source) {
        this.target = target;

        target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_activity_animation_two_charge, "field 'tvCharge'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_activity_animation_two_state, "field 'tvState'", TextView.class);
        target.waveViewByBezier = Utils.findRequiredViewAsType(source, R.id.wave_bezier, "field 'waveViewByBezier'", WaveViewByBezier.class);

        View ivBack = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
        ivBackView = ivBack;
        // The debouncing listener ignores a click that comes before the previous click's reset has
        // run, so a fast double tap calls clickBack only once.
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
        AnimationMiniThreeActivity target = this.target;
        // A second unbind throws instead of silently clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvCharge = null;
        target.tvState = null;
        target.waveViewByBezier = null;

        // The listeners are removed from the views too, because the views can outlive the nulled
        // fields and each listener holds the target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;

    }
}
