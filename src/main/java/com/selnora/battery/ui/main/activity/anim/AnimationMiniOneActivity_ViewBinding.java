/*
 * Connects AnimationMiniOneActivity's viewPager field and its two click handlers to views in the
 * layout, and unbind reverses every step. Both handlers use DebouncingOnClickListener, so a burst
 * of taps reaches clickBack or clickConfirm once.
 */
package com.selnora.battery.ui.main.activity.anim;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnora.battery.R;

public class AnimationMiniOneActivity_ViewBinding implements Unbinder {

    private AnimationMiniOneActivity target;
    /**
     * Kept only so unbind can detach the listeners it set.
     */
    private View ivBackView;
    private View btnConfirmView;

    @UiThread
    public AnimationMiniOneActivity_ViewBinding(AnimationMiniOneActivity target) {
        // Searches from the window's decor view, so the content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnimationMiniOneActivity_ViewBinding(AnimationMiniOneActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not a ViewPager; the quoted field name goes
        // into that error.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);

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
        AnimationMiniOneActivity target = this.target;
        // A second unbind throws because target was cleared on the first call, so callers must
        // unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewPager = null;

        // Removing the listeners drops the anonymous classes' hold on target, so the views no
        // longer reach the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;

    }
}
