/*
 * Fills CounterDetailsActivity's toolbar and list fields from a root view and clears them on
 * unbind, which throws if called a second time.
 */
package com.obveza.londonexpress;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CounterDetailsActivity_ViewBinding implements Unbinder {
  private CounterDetailsActivity target;

  @UiThread
  public CounterDetailsActivity_ViewBinding(CounterDetailsActivity target) {
    // The root for the lookups is the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CounterDetailsActivity_ViewBinding(CounterDetailsActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the layout lacks the id, naming the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.counterDetailsRV = Utils.findRequiredViewAsType(source, R.id.counterDetailsRV, "field 'counterDetailsRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CounterDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding as released so a repeated unbind is caught above.
    this.target = null;

    target.toolbar = null;
    target.counterDetailsRV = null;
  }
}
