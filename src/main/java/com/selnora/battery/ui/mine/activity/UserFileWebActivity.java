/*
 * Shows the bundled user agreement in a WebView; the back button finishes the activity.
 */
package com.selnora.battery.ui.mine.activity;

import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.selnora.battery.R;
import com.selnora.battery.utils.StatusBarUtil;

/**
 * 用户协议：显示随应用打包的 assets/user_agreement.html
 */
public class UserFileWebActivity extends BaseActivity {

    /**
     * An optional binding: Butter Knife leaves it null if the layout has no such view, so initView
     * loads the page only when the view exists.
     */
    @Nullable
    @BindView(R.id.webview_activity_mine_user_web)
    WebView wbPrivate;

    @OnClick(R.id.iv_activity_login_back)
    public void back() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_file_web;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        if (wbPrivate != null) {
            wbPrivate.loadUrl("file:///android_asset/user_agreement.html");
        }
    }
}
