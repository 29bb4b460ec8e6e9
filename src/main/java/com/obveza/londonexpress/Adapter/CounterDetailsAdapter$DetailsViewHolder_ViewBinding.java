/*
 * Wires a DetailsViewHolder to its row by looking up three TextViews and two ImageViews by id and
 * assigning them to the holder's fields. Each view must exist and match its type, or construction
 * fails. unbind nulls all five fields and drops the holder; calling it again throws
 * IllegalStateException.
 */
package com.obveza.londonexpress.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveza.londonexpress.R;

public class CounterDetailsAdapter$DetailsViewHolder_ViewBinding implements Unbinder {
  private CounterDetailsAdapter.DetailsViewHolder target;

  @UiThread
  public CounterDetailsAdapter$DetailsViewHolder_ViewBinding(
      CounterDetailsAdapter.DetailsViewHolder target, View source) {
    this.target = target;

    target.counterNameTV = Utils.findRequiredViewAsType(source, R.id.counterNameTV, "field 'counterNameTV'", TextView.class);
    target.counterNumberTV = Utils.findRequiredViewAsType(source, R.id.counterNumberTV, "field 'counterNumberTV'", TextView.class);
    // The id is counterAddressTV while the field is addressTV. The quoted label names the field in
    // error messages.
    target.addressTV = Utils.findRequiredViewAsType(source, R.id.counterAddressTV, "field 'addressTV'", TextView.class);
    target.shareIV = Utils.findRequiredViewAsType(source, R.id.shareIV, "field 'shareIV'", ImageView.class);
    target.callIV = Utils.findRequiredViewAsType(source, R.id.callIV, "field 'callIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CounterDetailsAdapter.DetailsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.counterNameTV = null;
    target.counterNumberTV = null;
    target.addressTV = null;
    target.shareIV = null;
    target.callIV = null;
  }
}
