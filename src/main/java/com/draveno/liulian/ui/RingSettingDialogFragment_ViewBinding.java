/*
 * ButterKnife binder for RingSettingDialogFragment. It takes the inflated dialog view as its root,
 * because the fragment binds against that view rather than a window, so it has only the
 * two-argument constructor. Each of the six views is found, cast into the fragment field, kept in
 * a raw View field and given a debouncing listener that calls the fragment's single onClick
 * switch, which then branches on the view id. unbind reverses all of this: it nulls the fragment
 * fields, removes every listener and drops the raw views, and it throws if it is called a second
 * time.
 */
package com.draveno.liulian.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draveno.liulian.R;

public class RingSettingDialogFragment_ViewBinding implements Unbinder {
  private RingSettingDialogFragment target;

  /**
   * Raw view references exist only so unbind can detach their listeners.
   */
  private View tvRingsettingPhoneView;
  private View tvRingsettingAlarmView;
  private View tvRingsettingSmsView;
  private View tvRingsettingCancelView;
  private View rlRingSettingView;
  private View tvRingsettingCrbtView;

  /**
   * source is the view passed to ButterKnife.bind(this, view); every one of the six ids must exist
   * under it or findRequiredView throws.
   */
  @UiThread
  public RingSettingDialogFragment_ViewBinding(final RingSettingDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each binding repeats one pattern: find the view, cast it to the field type, remember the raw
    // view, and attach a listener.
    view = Utils.findRequiredView(source, R.id.tvRingsettingPhone, "field 'tvRingsettingPhone' and method 'onClick'");
    target.tvRingsettingPhone = Utils.castView(view, R.id.tvRingsettingPhone, "field 'tvRingsettingPhone'", TextView.class);
    tvRingsettingPhoneView = view;
    // All six listeners forward to the same onClick; the debouncing base drops a repeat click that
    // comes too quickly after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRingsettingAlarm, "field 'tvRingsettingAlarm' and method 'onClick'");
    target.tvRingsettingAlarm = Utils.castView(view, R.id.tvRingsettingAlarm, "field 'tvRingsettingAlarm'", TextView.class);
    tvRingsettingAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRingsettingSms, "field 'tvRingsettingSms' and method 'onClick'");
    target.tvRingsettingSms = Utils.castView(view, R.id.tvRingsettingSms, "field 'tvRingsettingSms'", TextView.class);
    tvRingsettingSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRingsettingCancel, "field 'tvRingsettingCancel' and method 'onClick'");
    target.tvRingsettingCancel = Utils.castView(view, R.id.tvRingsettingCancel, "field 'tvRingsettingCancel'", TextView.class);
    tvRingsettingCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout container gets its own listener too, which is how a tap outside the options
    // reaches the dismiss case.
    view = Utils.findRequiredView(source, R.id.rlRingSetting, "field 'rlRingSetting' and method 'onClick'");
    target.rlRingSetting = Utils.castView(view, R.id.rlRingSetting, "field 'rlRingSetting'", RelativeLayout.class);
    rlRingSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRingsettingCrbt, "field 'tvRingsettingCrbt' and method 'onClick'");
    target.tvRingsettingCrbt = Utils.castView(view, R.id.tvRingsettingCrbt, "field 'tvRingsettingCrbt'", TextView.class);
    tvRingsettingCrbtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RingSettingDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.tvRingsettingPhone = null;
    target.tvRingsettingAlarm = null;
    target.tvRingsettingSms = null;
    target.tvRingsettingCancel = null;
    target.rlRingSetting = null;
    target.tvRingsettingCrbt = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbind.
    tvRingsettingPhoneView.setOnClickListener(null);
    tvRingsettingPhoneView = null;
    tvRingsettingAlarmView.setOnClickListener(null);
    tvRingsettingAlarmView = null;
    tvRingsettingSmsView.setOnClickListener(null);
    tvRingsettingSmsView = null;
    tvRingsettingCancelView.setOnClickListener(null);
    tvRingsettingCancelView = null;
    rlRingSettingView.setOnClickListener(null);
    rlRingSettingView = null;
    tvRingsettingCrbtView.setOnClickListener(null);
    tvRingsettingCrbtView = null;
  }
}
