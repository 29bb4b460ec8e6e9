/*
 * Fills ContactActivity's six annotated view fields from the given root view, and unbind sets them
 * back to null. Unbinding twice throws IllegalStateException.
 */
package com.obveza.londonexpress;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    // The lookups search from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the layout has no view with that id, and the message names
    // the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nameET = Utils.findRequiredViewAsType(source, R.id.nameET, "field 'nameET'", EditText.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", EditText.class);
    target.numberET = Utils.findRequiredViewAsType(source, R.id.numberET, "field 'numberET'", EditText.class);
    target.subjectET = Utils.findRequiredViewAsType(source, R.id.subjectET, "field 'subjectET'", EditText.class);
    target.msgET = Utils.findRequiredViewAsType(source, R.id.msgET, "field 'msgET'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what lets the check above catch a repeated unbind.
    this.target = null;

    target.toolbar = null;
    target.nameET = null;
    target.emailET = null;
    target.numberET = null;
    target.subjectET = null;
    target.msgET = null;
  }
}
