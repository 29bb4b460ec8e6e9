/*
 * Connects CounterListActivity's annotated fields to views found under a given root, and routes
 * clicks on errorLL to retry. unbind nulls those fields and removes the listener. The one-argument
 * constructor uses the window's decor view as the root, so it has to run after setContentView.
 */
package com.obveza.londonexpress;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CounterListActivity_ViewBinding implements Unbinder {
  private CounterListActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after target.errorLL has been
   * nulled.
   */
  private View errorLLView;

  @UiThread
  public CounterListActivity_ViewBinding(CounterListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CounterListActivity_ViewBinding(final CounterListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.counterListRV = Utils.findRequiredViewAsType(source, R.id.counterListRV, "field 'counterListRV'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.contentRL = Utils.findRequiredViewAsType(source, R.id.contentRL, "field 'contentRL'", RelativeLayout.class);
    // Looked up as a plain View first, because the same view feeds both the errorLL field and the
    // retry click handler.
    view = Utils.findRequiredView(source, R.id.errorLL, "field 'errorLL' and method 'retry'");
    target.errorLL = Utils.castView(view, R.id.errorLL, "field 'errorLL'", LinearLayout.class);
    errorLLView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled, so
    // one burst of taps triggers a single retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retry();
      }
    });
    target.msgTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'msgTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CounterListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.counterListRV = null;
    target.progressBar = null;
    target.contentRL = null;
    target.errorLL = null;
    target.msgTV = null;

    errorLLView.setOnClickListener(null);
    errorLLView = null;
  }
}
