/*
 * Binds PrivateFileWebActivity's web view field and its back icon. The web view is looked up as
 * optional, while the back icon is required and gets a debounced listener that calls back().
 * unbind clears both and throws if called a second time.
 */
package com.selnora.battery.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnora.battery.R;

public final class PrivateFileWebActivity_ViewBinding implements Unbinder {
  private PrivateFileWebActivity target;

  private View ivBackView;

  @UiThread
  public PrivateFileWebActivity_ViewBinding(PrivateFileWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateFileWebActivity_ViewBinding(final PrivateFileWebActivity target, View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType gives null instead of throwing when the layout lacks this id, so
    // wbPrivate may be null.
    target.wbPrivate = Utils.findOptionalViewAsType(source, R.id.webview_activity_mine_private, "field 'wbPrivate'", WebView.class);
    // The back handler is bound to iv_activity_login_back, not iv_back. A layout without that id
    // makes this constructor throw.
    view = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    PrivateFileWebActivity target = this.target;
    // A second unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbPrivate = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
