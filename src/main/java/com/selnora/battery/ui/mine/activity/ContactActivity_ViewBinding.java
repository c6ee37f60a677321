/*
 * Attaches ContactActivity's contact text view and back-button click to views found by id under a
 * root view, and unbind reverses both so the activity no longer holds them.
 */
package com.selnora.battery.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnora.battery.R;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  private View backView;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact_data, "field 'tvContact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    // The debouncing listener drops a click that follows another before the main thread has run
    // again, then forwards to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContact = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
