/*
 * Connects MineFragment's layout to its fields. The constructor looks up each view by id in the
 * source view and stores it on the target fragment. For seven clickable views it also installs a
 * listener that forwards to target.onViewClicked and keeps the view in a field so unbind can
 * detach that listener. unbind nulls every fragment field and listener reference and clears
 * target, so a second call throws IllegalStateException.
 */
package com.draveno.liulian.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draveno.liulian.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses its null state to detect a repeated call.
   */
  private MineFragment target;

  /**
   * Kept only so unbind can remove the click listener; the other clickable-view fields below serve
   * the same purpose.
   */
  private View ivMinePictureView;

  private View rlMineClickLoginView;

  private View btnMineReplaceCrbtView;

  private View rlMineCollectRingView;

  private View rlMineFeedbackView;

  private View rlMineAboutusView;

  private View rlMineClearCacheView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.ivMinePicture, "field 'ivMinePicture' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field description on a
    // mismatch.
    target.ivMinePicture = Utils.castView(view, R.id.ivMinePicture, "field 'ivMinePicture'", ImageView.class);
    ivMinePictureView = view;
    // A DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click binding are found and cast in one step and are not kept here, since
    // unbind has no listener to remove from them.
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tvMineName, "field 'tvMineName'", TextView.class);
    target.tvMineCrbtPhone = Utils.findRequiredViewAsType(source, R.id.tvMineCrbtPhone, "field 'tvMineCrbtPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlMineClickLogin, "field 'rlMineClickLogin' and method 'onViewClicked'");
    target.rlMineClickLogin = Utils.castView(view, R.id.rlMineClickLogin, "field 'rlMineClickLogin'", RelativeLayout.class);
    rlMineClickLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMineReplaceCrbt, "field 'btnMineReplaceCrbt' and method 'onViewClicked'");
    target.btnMineReplaceCrbt = Utils.castView(view, R.id.btnMineReplaceCrbt, "field 'btnMineReplaceCrbt'", AppCompatButton.class);
    btnMineReplaceCrbtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMineCollectRing, "field 'rlMineCollectRing' and method 'onViewClicked'");
    target.rlMineCollectRing = Utils.castView(view, R.id.rlMineCollectRing, "field 'rlMineCollectRing'", RelativeLayout.class);
    rlMineCollectRingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMineFeedback, "field 'rlMineFeedback' and method 'onViewClicked'");
    target.rlMineFeedback = Utils.castView(view, R.id.rlMineFeedback, "field 'rlMineFeedback'", RelativeLayout.class);
    rlMineFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMineAboutus, "field 'rlMineAboutus' and method 'onViewClicked'");
    target.rlMineAboutus = Utils.castView(view, R.id.rlMineAboutus, "field 'rlMineAboutus'", RelativeLayout.class);
    rlMineAboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMineClearCache, "field 'rlMineClearCache' and method 'onViewClicked'");
    target.rlMineClearCache = Utils.castView(view, R.id.rlMineClearCache, "field 'rlMineClearCache'", RelativeLayout.class);
    rlMineClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMinrCrbtRing = Utils.findRequiredViewAsType(source, R.id.tvMinrCrbtRing, "field 'tvMinrCrbtRing'", TextView.class);
    target.ivMineIsVip = Utils.findRequiredViewAsType(source, R.id.ivMineIsVip, "field 'ivMineIsVip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Guards against a second unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the guard, even if this one fails
    // partway through.
    this.target = null;

    target.ivMinePicture = null;
    target.tvMineName = null;
    target.tvMineCrbtPhone = null;
    target.rlMineClickLogin = null;
    target.btnMineReplaceCrbt = null;
    target.rlMineCollectRing = null;
    target.rlMineFeedback = null;
    target.rlMineAboutus = null;
    target.rlMineClearCache = null;
    target.tvMinrCrbtRing = null;
    target.ivMineIsVip = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so a view
    // that outlives the binding doesn't keep the fragment reachable.
    ivMinePictureView.setOnClickListener(null);
    ivMinePictureView = null;
    rlMineClickLoginView.setOnClickListener(null);
    rlMineClickLoginView = null;
    btnMineReplaceCrbtView.setOnClickListener(null);
    btnMineReplaceCrbtView = null;
    rlMineCollectRingView.setOnClickListener(null);
    rlMineCollectRingView = null;
    rlMineFeedbackView.setOnClickListener(null);
    rlMineFeedbackView = null;
    rlMineAboutusView.setOnClickListener(null);
    rlMineAboutusView = null;
    rlMineClearCacheView.setOnClickListener(null);
    rlMineClearCacheView = null;
  }
}
