/*
 * Shows a web page from the "url" extra in a WebView with the "title" extra as its heading; each
 * extra is applied only when present, and the back icon closes the screen.
 */
package com.selnora.battery.ui.main.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.selnora.battery.R;
import com.selnora.battery.utils.StatusBarUtil;

public class WebDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_activity_web_details_tile)
    TextView tvTitle;
    @BindView(R.id.web_activity_web_details)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_details;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        String strTitle = getIntent().getStringExtra("title");
        String strUrl = getIntent().getStringExtra("url");

        // Returning true after loadUrl keeps followed links inside this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Enabled before the first loadUrl below, so scripts run on the initial page too.
        webView.getSettings().setJavaScriptEnabled(true);

        if (strTitle != null){
            tvTitle.setText(strTitle);
        }

        //加载指定链接
        if(strUrl != null){
            webView.loadUrl(strUrl);
        }
    }

    @OnClick(R.id.iv_activity_login_back)
    public void clickBack(){
        finish();
    }
}
