/*
 * Connects NewsPdfActivity's annotated fields and click methods to the views of its layout. The
 * constructor finds each view by id, stores the three fields and attaches debounced listeners that
 * forward taps on the download label and the back icon to clickDown and clickBack. unbind reverses
 * all of it, once, after which neither the activity nor the listeners hold the views.
 */
package com.selnora.battery.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.selnora.battery.R;

public class NewsPdfActivity_ViewBinding implements Unbinder {
  private NewsPdfActivity target;

  private View downView;

  private View backView;

  @UiThread
  public NewsPdfActivity_ViewBinding(NewsPdfActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's view tree
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsPdfActivity_ViewBinding(final NewsPdfActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_activity_new_pdf_down, "field 'tvDown' and method 'clickDown'");
    target.tvDown = Utils.castView(view, R.id.tv_activity_new_pdf_down, "field 'tvDown'", TextView.class);
    // Kept so unbind can detach the listener later.
    downView = view;
    // DebouncingOnClickListener ignores further clicks until a runnable posted after the first
    // click re-enables it, so a double tap calls clickDown once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDown();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_new_pdf_title, "field 'tvTitle'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.webview_activity_report_pdf, "field 'pdfView'", PDFView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    backView = view;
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
    NewsPdfActivity target = this.target;
    // A second unbind call fails here rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDown = null;
    target.tvTitle = null;
    target.pdfView = null;

    downView.setOnClickListener(null);
    downView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
