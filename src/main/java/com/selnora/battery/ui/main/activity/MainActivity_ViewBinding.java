/*
 * Connects MainActivity's annotated fields and tab click handlers to the inflated layout. The
 * constructor finds each required view by id, casts it and stores it on the target, and wires four
 * tab containers to their change*Icon methods through debouncing listeners. unbind reverses this,
 * clearing every field and listener so the activity no longer holds the views. The one-argument
 * constructor searches the window's decor view, so the layout must already be set when it runs.
 */
package com.selnora.battery.ui.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnora.battery.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as already cleared.
     */
    private MainActivity target;

    /**
     * Kept only so unbind can remove the click listeners it attached.
     */
    private View rlOneClickView;
    private View rlThreeClickView;
    private View rlDataClickView;
    private View rlPkClickView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an error naming the field when the id is missing or
        // the view has a different type.
        target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_one, "field 'ivHome'", ImageView.class);
        target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_three, "field 'ivMine'", ImageView.class);
        target.ivData = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_data, "field 'ivData'", ImageView.class);
        target.ivRead = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_market, "field 'ivRead'", ImageView.class);
        target.ivPk = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_pk, "field 'ivPk'", ImageView.class);

        target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_one, "field 'tvHome'", TextView.class);
        target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_three, "field 'tvMine'", TextView.class);
        target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_data, "field 'tvData'", TextView.class);
        target.tvMarket = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_market, "field 'tvMarket'", TextView.class);
        target.tvPk = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_new_pk, "field 'tvPk'", TextView.class);

        // The view is fetched untyped first because it serves both as the field value and as the
        // click source.
        view = Utils.findRequiredView(source, R.id.rl_main_menu_one, "field 'rlOne' and method 'changeHomeIcon'");
        target.rlOne = Utils.castView(view, R.id.rl_main_menu_one, "field 'rlOne'", RelativeLayout.class);
        rlOneClickView = view;
        // The debouncing listener drops a further click that arrives before the current one has
        // been handled, so a quick double tap switches fragments once.
        rlOneClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeHomeIcon();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_menu_three, "field 'rlThree' and method 'changeMineIcon'");
        target.rlThree = Utils.castView(view, R.id.rl_main_menu_three, "field 'rlThree'", RelativeLayout.class);
        rlThreeClickView = view;
        rlThreeClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeMineIcon();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_menu_data, "field 'rlData' and method 'changeDataIcon'");
        target.rlData = Utils.castView(view, R.id.rl_main_menu_data, "field 'rlData'", RelativeLayout.class);
        rlDataClickView = view;
        rlDataClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeDataIcon();
            }
        });
        // rlMarket is bound as a field only; no click handler is attached to it here.
        target.rlMarket = Utils.findRequiredViewAsType(source, R.id.rl_main_menu_market, "field 'rlMarket'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.rl_main_menu_pk, "field 'rlPk' and method 'changeHistoryIcon'");
        target.rlPk = Utils.castView(view, R.id.rl_main_menu_pk, "field 'rlPk'", RelativeLayout.class);
        rlPkClickView = view;
        rlPkClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeHistoryIcon();
            }
        });
        target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHome = null;
        target.ivMine = null;
        target.ivData = null;
        target.ivRead = null;
        target.ivPk = null;

        target.tvHome = null;
        target.tvMine = null;
        target.tvData = null;
        target.tvMarket = null;
        target.tvPk = null;

        target.rlOne = null;
        target.rlThree = null;
        target.rlData = null;
        target.rlMarket = null;
        target.rlPk = null;

        target.flRoot = null;

        // Removing the listeners stops the views from keeping a reference to the activity through
        // the anonymous handlers.
        rlOneClickView.setOnClickListener(null);
        rlOneClickView = null;
        rlThreeClickView.setOnClickListener(null);
        rlThreeClickView = null;
        rlDataClickView.setOnClickListener(null);
        rlDataClickView = null;
        rlPkClickView.setOnClickListener(null);
        rlPkClickView = null;
    }
}
