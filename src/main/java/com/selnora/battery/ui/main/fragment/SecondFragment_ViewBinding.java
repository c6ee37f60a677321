/*
 * Binds SecondFragment's rvAnimation to rv_fragment_new_animation when constructed, throwing if
 * that view is missing. unbind nulls the field again, and a second unbind throws
 * IllegalStateException.
 */
package com.selnora.battery.ui.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnora.battery.R;

public class SecondFragment_ViewBinding implements Unbinder {
  private SecondFragment target;

  @UiThread
  public SecondFragment_ViewBinding(SecondFragment target, View source) {
    this.target = target;

    target.rvAnimation = Utils.findRequiredViewAsType(source, R.id.rv_fragment_new_animation, "field 'rvAnimation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind fail the check above.
    this.target = null;

    target.rvAnimation = null;
  }
}
