/*
 * Binds eleven view fields of BusesActivity by id and connects the error panel, the left arrow and
 * the right arrow to the activity's refresh, left and right methods. It keeps the three clickable
 * views in its own fields so unbind can remove their listeners after clearing the activity's
 * fields. unbind can run only once; a second call throws.
 */
package com.obveza.londonexpress;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BusesActivity_ViewBinding implements Unbinder {
    private BusesActivity target;

    /**
     * These keep the views that got click listeners, since the activity's own fields are nulled
     * first in unbind.
     */
    private View errorLLView;
    private View leftIVView;
    private View rightIVView;

    @UiThread
    public BusesActivity_ViewBinding(BusesActivity target) {
        // Searches from the window's decor view, so this works only after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusesActivity_ViewBinding(final BusesActivity target, View source) {
        this.target = target;

        target.contentLL = Utils.findRequiredViewAsType(source, R.id.contentLL, "field 'contentLL'", LinearLayout.class);
        target.loadingLL = Utils.findRequiredViewAsType(source, R.id.loadingLL, "field 'loadingLL'", LinearLayout.class);
        View view;
        // The view is found once, then cast into the field and kept for the listener, so the field
        // and the listener share one View object.
        view = Utils.findRequiredView(source, R.id.errorLL, "field 'errorLL' and method 'refresh'");
        target.errorLL = Utils.castView(view, R.id.errorLL, "field 'errorLL'", LinearLayout.class);
        errorLLView = view;
        // DebouncingOnClickListener filters rapid repeated clicks, so a double tap triggers one
        // refresh instead of two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refresh();
            }
        });

        // The field errorTV is bound to the view with id titleTV.
        target.errorTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'errorTV'", TextView.class);
        target.fromToTV = Utils.findRequiredViewAsType(source, R.id.fromToTV, "field 'fromToTV'", TextView.class);
        target.emptyLL = Utils.findRequiredViewAsType(source, R.id.emptyLL, "field 'emptyLL'", LinearLayout.class);
        target.emptyMsgTV = Utils.findRequiredViewAsType(source, R.id.emptyMsgTV, "field 'emptyMsgTV'", TextView.class);
        target.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.leftIV, "field 'leftIV' and method 'left'");
        target.leftIV = Utils.castView(view, R.id.leftIV, "field 'leftIV'", LinearLayout.class);
        leftIVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.left();
            }
        });

        view = Utils.findRequiredView(source, R.id.rightIV, "field 'rightIV' and method 'right'");
        target.rightIV = Utils.castView(view, R.id.rightIV, "field 'rightIV'", LinearLayout.class);
        rightIVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.right();
            }
        });

        target.dateLL = Utils.findRequiredViewAsType(source, R.id.dateLL, "field 'dateLL'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusesActivity target = this.target;
        // target is read and nulled first, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentLL = null;
        target.loadingLL = null;
        target.errorLL = null;
        target.errorTV = null;
        target.fromToTV = null;
        target.emptyLL = null;
        target.emptyMsgTV = null;
        target.dateTV = null;
        target.leftIV = null;
        target.rightIV = null;
        target.dateLL = null;

        // Removing the listeners stops these views from calling into the activity after unbind.
        errorLLView.setOnClickListener(null);
        errorLLView = null;
        leftIVView.setOnClickListener(null);
        leftIVView = null;
        rightIVView.setOnClickListener(null);
        rightIVView = null;
    }
}
