/*
 * Connects a LoginFragment to the views inside a given root view, and can undo that link. The
 * constructor looks up seven views by id and stores them in the fragment's fields. It gives the
 * clear, cancel, confirm and get-code views one debouncing click listener each, and all four
 * forward the tapped view to the fragment's onViewClicked, which tells them apart by id. This
 * class keeps its own references to those four clickable views because unbind needs them to remove
 * the listeners after it has nulled the fragment's fields. unbind can succeed only once.
 */
package com.draveno.liulian.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draveno.liulian.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null state to refuse a second call.
   */
  private LoginFragment target;

  /**
   * Kept apart from target.ivLoginClear so unbind can still detach the listener after it has
   * cleared the fragment field.
   */
  private View ivLoginClearView;

  private View tvLoginCancelView;

  private View tvLoginConfirmView;

  private View tvGetSmsCodeView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field when the id is missing
    // from source, so the layout ids and the fragment fields must stay in step.
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.etLoginPhone, "field 'etLoginPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivLoginClear, "field 'ivLoginClear' and method 'onViewClicked'");
    target.ivLoginClear = Utils.castView(view, R.id.ivLoginClear, "field 'ivLoginClear'", ImageView.class);
    ivLoginClearView = view;
    // The debouncing listener drops a click that arrives before the main thread has run again
    // after the previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoginCancel, "field 'tvLoginCancel' and method 'onViewClicked'");
    target.tvLoginCancel = Utils.castView(view, R.id.tvLoginCancel, "field 'tvLoginCancel'", TextView.class);
    tvLoginCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoginConfirm, "field 'tvLoginConfirm' and method 'onViewClicked'");
    target.tvLoginConfirm = Utils.castView(view, R.id.tvLoginConfirm, "field 'tvLoginConfirm'", TextView.class);
    tvLoginConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.etSmsCode, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvGetSmsCode, "field 'tvGetSmsCode' and method 'onViewClicked'");
    target.tvGetSmsCode = Utils.castView(view, R.id.tvGetSmsCode, "field 'tvGetSmsCode'", TextView.class);
    tvGetSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGetSmsCode = Utils.findRequiredViewAsType(source, R.id.llGetSmsCode, "field 'llGetSmsCode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind hits the check above instead of failing on
    // an already nulled field.
    this.target = null;

    target.etLoginPhone = null;
    target.ivLoginClear = null;
    target.tvLoginCancel = null;
    target.tvLoginConfirm = null;
    target.etSmsCode = null;
    target.tvGetSmsCode = null;
    target.llGetSmsCode = null;

    // Removing the listeners ends the views' hold on the fragment through the anonymous listeners
    // that capture it.
    ivLoginClearView.setOnClickListener(null);
    ivLoginClearView = null;
    tvLoginCancelView.setOnClickListener(null);
    tvLoginCancelView = null;
    tvLoginConfirmView.setOnClickListener(null);
    tvLoginConfirmView = null;
    tvGetSmsCodeView.setOnClickListener(null);
    tvGetSmsCodeView = null;
  }
}
