/*
 * Wires UserFragment to its layout. The constructor finds required views by id, assigns the three
 * bound fields and attaches click listeners that call the fragment's handlers, and unbind() undoes
 * all of it. Each clickable view is kept in its own field only so that unbind() can remove its
 * listener. Both the name view and the visitor picture lead to enterLogin(). A binding can be
 * cleared once, and a second unbind() throws.
 */
package com.selnora.battery.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnora.battery.R;

public class UserFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); null marks the binding as cleared.
     */
    private UserFragment target;

    private View tvUsernameView;
    private View llVipView;
    private View llContactView;
    private View llSettingView;
    private View vistorPicView;
    private View llYjfkView;
    private View llYszcView;
    private View llYhxyView;

    @UiThread
    public UserFragment_ViewBinding(final UserFragment target, View source) {
        this.target = target;

        target.tvVipDate = Utils.findRequiredViewAsType(source, R.id.tv_mine_vip_date, "field 'tvVipDate'",
            TextView.class);
        // findRequiredView throws if an id is missing from source, naming the field or method in
        // the given text, so every id here must exist in the layout.
        View view = Utils.findRequiredView(source, R.id.tv_mine_user_name, "field 'tvUsername' and method 'enterLogin'");
        target.tvUsername = Utils.castView(view,R.id.tv_mine_user_name, "field 'tvUsername'",
                TextView.class);

        tvUsernameView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables on the next
        // main-loop pass, so a quick double tap does not start two screens or dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterLogin();
            }
        });

        // ll_mine_vip is both the llVip field, whose visibility initView sets, and the trigger for
        // enterVip.
        view = Utils.findRequiredView(source, R.id.ll_mine_vip, "field 'llVip' and method 'enterVip'");
        target.llVip = Utils.castView(view, R.id.ll_mine_vip, "field 'llVip'",
                LinearLayout.class);
        llVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterVip();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_contact, "method 'enterContact'");
        llContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterContact();
            }
        });


        view = Utils.findRequiredView(source, R.id.ll_setting, "method 'showSystem'");
        llSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showSystem();
            }
        });


        // vistor_pic has no field in the fragment and shares enterLogin with the name view.
        view = Utils.findRequiredView(source, R.id.vistor_pic, "method 'enterLogin'");
        vistorPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterLogin();
            }
        });



        view = Utils.findRequiredView(source, R.id.ll_yjfk, "method 'showQuestion'");
        llYjfkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showQuestion();
            }
        });


        view = Utils.findRequiredView(source, R.id.ll_yszc, "method 'enterInformation'");
        llYszcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterInformation();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_yhxy, "method 'enterRecommend'");
        llYhxyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterRecommend();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        UserFragment target = this.target;
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before anything else makes a second unbind() fail at the check
        // above.
        this.target = null;

        target.tvVipDate = null;
        target.tvUsername = null;
        target.llVip = null;

        // Each listener is removed before its view is dropped, so the views no longer reach the
        // fragment through these listeners.
        tvUsernameView.setOnClickListener(null);
        tvUsernameView = null;
        llVipView.setOnClickListener(null);
        llVipView = null;

        llContactView.setOnClickListener(null);
        llContactView = null;
        llSettingView.setOnClickListener(null);
        llSettingView = null;
        vistorPicView.setOnClickListener(null);
        vistorPicView = null;
        llYjfkView.setOnClickListener(null);
        llYjfkView = null;
        llYszcView.setOnClickListener(null);
        llYszcView = null;
        llYhxyView.setOnClickListener(null);
        llYhxyView = null;

    }
}
