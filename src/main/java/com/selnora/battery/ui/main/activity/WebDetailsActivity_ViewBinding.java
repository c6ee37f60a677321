/*
 * Connects WebDetailsActivity's title and WebView fields and its back-click method to the layout.
 * Lookups start at the window's decor view, and the back icon gets a debounced listener that calls
 * clickBack. unbind may run once: it clears the target, both fields and the listener, so the views
 * keep no link to the activity.
 */
package com.selnora.battery.ui.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnora.battery.R;

public class WebDetailsActivity_ViewBinding implements Unbinder {
  private WebDetailsActivity target;

  private View backView;

  @UiThread
  public WebDetailsActivity_ViewBinding(WebDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebDetailsActivity_ViewBinding(final WebDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_web_details_tile, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_activity_web_details, "field 'webView'", WebView.class);
    // findRequiredView throws if iv_activity_login_back is missing; the quoted text names
    // clickBack in that error.
    view = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'clickBack'");
    backView = view;
    // DebouncingOnClickListener ignores further clicks until a runnable posted after the first
    // click re-enables it, so a double tap calls clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebDetailsActivity target = this.target;
    // A second unbind call fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
