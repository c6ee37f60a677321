package com.jaydenxiao.common.base;

/**
 * What every screen shows while a presenter's request runs and when it fails.
 */
public interface BaseView {
    /*******内嵌加载*******/
    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}
