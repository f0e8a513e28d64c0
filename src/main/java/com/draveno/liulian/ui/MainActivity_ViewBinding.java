/*
 * Connects a MainActivity to its views, and can undo that link. The one-argument constructor uses
 * the activity window's decor view as the search root, so the content view must already be set,
 * and it hands on to the two-argument constructor. That constructor stores mainFrame, the four tab
 * buttons and linearLayout in the activity's fields. It also gives each tab button a debouncing
 * listener that forwards the tapped view to onViewClicked. unbind clears those fields and
 * listeners, and calling it a second time throws.
 */
package com.draveno.liulian.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draveno.liulian.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept apart from target.btnHome so unbind can still remove the listener after it has nulled the
   * activity field.
   */
  private View btnHomeView;

  private View btnCategoryView;

  private View btnClipView;

  private View btnMineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // ButterKnife.bind(activity) in MainActivity reaches this constructor; the decor view contains
    // every view added by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with an exception naming the quoted field, so the layout ids and the
    // activity fields must stay in step.
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.mainFrame, "field 'mainFrame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btnHome, "field 'btnHome' and method 'onViewClicked'");
    target.btnHome = Utils.castView(view, R.id.btnHome, "field 'btnHome'", AppCompatButton.class);
    btnHomeView = view;
    // The debouncing listener drops a click that arrives before the main thread has run again
    // after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCategory, "field 'btnCategory' and method 'onViewClicked'");
    target.btnCategory = Utils.castView(view, R.id.btnCategory, "field 'btnCategory'", AppCompatButton.class);
    btnCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClip, "field 'btnClip' and method 'onViewClicked'");
    target.btnClip = Utils.castView(view, R.id.btnClip, "field 'btnClip'", AppCompatButton.class);
    btnClipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMine, "field 'btnMine' and method 'onViewClicked'");
    target.btnMine = Utils.castView(view, R.id.btnMine, "field 'btnMine'", AppCompatButton.class);
    btnMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind trips the check above instead of failing on an already
    // nulled field.
    this.target = null;

    target.mainFrame = null;
    target.btnHome = null;
    target.btnCategory = null;
    target.btnClip = null;
    target.btnMine = null;
    target.linearLayout = null;

    // Detaching the listeners ends the views' hold on the activity through the anonymous listeners
    // that capture it.
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
    btnCategoryView.setOnClickListener(null);
    btnCategoryView = null;
    btnClipView.setOnClickListener(null);
    btnClipView = null;
    btnMineView.setOnClickListener(null);
    btnMineView = null;
  }
}
