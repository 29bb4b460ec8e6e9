/*
 * Connects CitySearchActivity's annotated fields to views found under a source view and wires the
 * error layout's click to reload through a debouncing listener. unbind undoes both.
 */
package com.obveza.londonexpress;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CitySearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private CitySearchActivity target;

  /**
   * Kept so unbind can remove the click listener from the error layout.
   */
  private View view7f090085;

  @UiThread
  public CitySearchActivity_ViewBinding(CitySearchActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySearchActivity_ViewBinding(final CitySearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id, and the message names the field.
    target.loadingLL = Utils.findRequiredViewAsType(source, R.id.loadingLL, "field 'loadingLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.errorLL, "field 'errorLL' and method 'reload'");
    target.errorLL = Utils.castView(view, R.id.errorLL, "field 'errorLL'", LinearLayout.class);
    view7f090085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.reload();
      }
    });
    target.contentLL = Utils.findRequiredViewAsType(source, R.id.contentLL, "field 'contentLL'", RelativeLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySearchActivity target = this.target;
    // A second unbind fails at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLL = null;
    target.errorLL = null;
    target.contentLL = null;
    target.titleTV = null;

    view7f090085.setOnClickListener(null);
    view7f090085 = null;
  }
}
