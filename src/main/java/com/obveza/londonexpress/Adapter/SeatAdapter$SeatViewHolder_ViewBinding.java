/*
 * Binds a SeatViewHolder's itemTV and itemLL from the row view by id, requiring a TextView and a
 * LinearLayout, or construction fails. unbind clears both fields and the held holder, and it may
 * run only once: a second call throws IllegalStateException because the target is already null.
 */
package com.obveza.londonexpress.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveza.londonexpress.R;

public class SeatAdapter$SeatViewHolder_ViewBinding implements Unbinder {
  private SeatAdapter.SeatViewHolder target;

  @UiThread
  public SeatAdapter$SeatViewHolder_ViewBinding(SeatAdapter.SeatViewHolder target, View source) {
    this.target = target;

    target.itemTV = Utils.findRequiredViewAsType(source, R.id.itemTV, "field 'itemTV'", TextView.class);
    target.itemLL = Utils.findRequiredViewAsType(source, R.id.itemLL, "field 'itemLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeatAdapter.SeatViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTV = null;
    target.itemLL = null;
  }
}
