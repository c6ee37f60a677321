/*
 * Binds QuestionActivity's two input fields and its confirm and back click handlers to views in
 * its layout. Both fields and both clickable views are required, so a missing id throws while
 * binding. The clicked views are kept only so that unbind can remove their listeners, and unbind
 * clears everything once.
 */
package com.selnora.battery.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnora.battery.R;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  private View btnConfirmView;

  private View ivBackView;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not an EditText. The quoted text
    // names the field in that error.
    target.et_activity_mine_question_desc = Utils.findRequiredViewAsType(source, R.id.et_activity_mine_question_desc, "field 'et_activity_mine_question_desc'", EditText.class);
    target.et_activity_mine_question_contacts = Utils.findRequiredViewAsType(source, R.id.et_activity_mine_question_contacts, "field 'et_activity_mine_question_contacts'", EditText.class);
    // The confirm handler is bound to btn_activity_login_confirm, so the feedback layout must
    // contain a view with that id.
    view = Utils.findRequiredView(source, R.id.btn_activity_login_confirm, "method 'clickConfirm'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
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
    QuestionActivity target = this.target;
    // Once unbind has cleared target, calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping the edit texts after unbind.
    target.et_activity_mine_question_desc = null;
    target.et_activity_mine_question_contacts = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
