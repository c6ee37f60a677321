package com.jaydenxiao.common.base;

/**
 * Base of the app's screens: theme, window and status bar before the layout, then views, presenter
 * and model, as BaseInitActivity does.
 */
public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends BaseInitActivity<T, E> {
}
