/*
 * ButterKnife binder for RingListActivity: it looks up every @BindView view under a root view,
 * casts it into the matching activity field, and wires the back and search views to onViewClicked.
 * unbind nulls those fields and removes both click listeners, and it can succeed only once.
 */
package com.draveno.liulian.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.draveno.liulian.R;

public class RingListActivity_ViewBinding implements Unbinder {
  private RingListActivity target;

  private View ivSearchBackView;
  private View tvSearchToSearchView;

  @UiThread
  public RingListActivity_ViewBinding(RingListActivity target) {
    // Uses the window's decor view as the root, so setContentView has to have run first, as it
    // does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RingListActivity_ViewBinding(final RingListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.ivSearchBack, "field 'ivSearchBack' and method 'onViewClicked'");
    target.ivSearchBack = Utils.castView(view, R.id.ivSearchBack, "field 'ivSearchBack'", ImageView.class);
    ivSearchBackView = view;
    // The debouncing listener drops a click that follows another too quickly, then forwards the
    // view to the activity's single click switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit text is bound without a click listener, so no view reference is kept for unbind.
    target.etSearchToolbar = Utils.findRequiredViewAsType(source, R.id.etSearchToolbar, "field 'etSearchToolbar'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSearchToSearch, "field 'tvSearchToSearch' and method 'onViewClicked'");
    target.tvSearchToSearch = Utils.castView(view, R.id.tvSearchToSearch, "field 'tvSearchToSearch'", TextView.class);
    tvSearchToSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvRingList = Utils.findRequiredViewAsType(source, R.id.rvRingList, "field 'rvRingList'", RecyclerView.class);
    target.refreshRingList = Utils.findRequiredViewAsType(source, R.id.refreshRingList, "field 'refreshRingList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RingListActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearchBack = null;
    target.etSearchToolbar = null;
    target.tvSearchToSearch = null;
    target.rvRingList = null;
    target.refreshRingList = null;

    // The raw views are kept only so their listeners can be removed here, releasing the activity.
    ivSearchBackView.setOnClickListener(null);
    ivSearchBackView = null;
    tvSearchToSearchView.setOnClickListener(null);
    tvSearchToSearchView = null;
  }
}
