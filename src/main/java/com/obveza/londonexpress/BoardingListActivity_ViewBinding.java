/*
 * Looks up BoardingListActivity's toolbar, recycler view and content layout by id and assigns them
 * to the activity's fields. unbind clears those fields again and can run only once per binding.
 */
package com.obveza.londonexpress;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BoardingListActivity_ViewBinding implements Unbinder {
    private BoardingListActivity target;

    @UiThread
    public BoardingListActivity_ViewBinding(BoardingListActivity target) {
        // Uses the window's decor view as the search root, so this constructor works only after
        // the activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BoardingListActivity_ViewBinding(BoardingListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing or
        // the view has a different type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cityRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.contentLL = Utils.findRequiredViewAsType(source, R.id.contentLL, "field 'contentLL'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BoardingListActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.contentLL = null;
    }
}
