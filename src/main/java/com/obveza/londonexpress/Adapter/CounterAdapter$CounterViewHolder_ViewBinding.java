/*
 * Connects a CounterViewHolder to its row by assigning districtTV from the view with id
 * districtTV, and undoes this in unbind. Utils.findRequiredViewAsType fails at construction if
 * that view is missing or is not a TextView. unbind works once; a second call throws
 * IllegalStateException because the target is already cleared.
 */
package com.obveza.londonexpress.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveza.londonexpress.R;

public class CounterAdapter$CounterViewHolder_ViewBinding implements Unbinder {
  private CounterAdapter.CounterViewHolder target;

  @UiThread
  public CounterAdapter$CounterViewHolder_ViewBinding(CounterAdapter.CounterViewHolder target,
      View source) {
    this.target = target;

    target.districtTV = Utils.findRequiredViewAsType(source, R.id.districtTV, "field 'districtTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CounterAdapter.CounterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.districtTV = null;
  }
}
