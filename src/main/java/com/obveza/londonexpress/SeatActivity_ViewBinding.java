/*
 * Connects SeatActivity's fields to views in its layout and sends clicks on three of those views
 * to its methods. The one-argument constructor uses the window's decor view as the search root and
 * hands it to the two-argument constructor. That constructor looks up each view by id, stores it
 * in the matching field, and attaches debounced click listeners that call dropping, boarding and
 * retry. The three clickable views are also kept here so unbind can detach their listeners, and
 * after unbind every bound field of the activity is null.
 */
package com.obveza.londonexpress;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveza.londonexpress.Utils.PlayGifView;

public class SeatActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null once unbind has run, which is how a
   * second unbind is detected.
   */
  private SeatActivity target;

  /**
   * Same view as target.droppingLL, held here so unbind can still reach it to clear its listener
   * after the activity field is nulled.
   */
  private View droppingView;

  private View boardingView;

  /**
   * The retry view is stored in no activity field, so this reference is the only way unbind can
   * reach it.
   */
  private View retryView;

  @UiThread
  public SeatActivity_ViewBinding(SeatActivity target) {
    // Searching from the decor view covers the whole window, so setContentView must already have
    // run or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeatActivity_ViewBinding(final SeatActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent or the view has a different type, so the
    // layout must contain every id bound below.
    target.seatRV = Utils.findRequiredViewAsType(source, R.id.seatRV, "field 'seatRV'", RecyclerView.class);
    // droppingLL is fetched untyped first so the same View can be cast into the field and also
    // given the click listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.droppingLL, "field 'droppingLL' and method 'dropping'");
    target.droppingLL = Utils.castView(view, R.id.droppingLL, "field 'droppingLL'", LinearLayout.class);
    droppingView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap does not run dropping twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dropping();
      }
    });
    view = Utils.findRequiredView(source, R.id.boardingLL, "field 'boardingLL' and method 'boarding'");
    target.boardingLL = Utils.castView(view, R.id.boardingLL, "field 'boardingLL'", LinearLayout.class);
    boardingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.boarding();
      }
    });
    target.boardingPointTV = Utils.findRequiredViewAsType(source, R.id.boardingPointTV, "field 'boardingPointTV'", TextView.class);
    target.droppingPointTV = Utils.findRequiredViewAsType(source, R.id.droppingPointTV, "field 'droppingPointTV'", TextView.class);
    target.selectedSeatTV = Utils.findRequiredViewAsType(source, R.id.selectedSeatTV, "field 'selectedSeatTV'", TextView.class);
    target.roadTV = Utils.findRequiredViewAsType(source, R.id.roadTV, "field 'roadTV'", TextView.class);
    target.alertTV = Utils.findRequiredViewAsType(source, R.id.alertTV, "field 'alertTV'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.busNameTV = Utils.findRequiredViewAsType(source, R.id.busNameTV, "field 'busNameTV'", TextView.class);
    target.busClassTypeTV = Utils.findRequiredViewAsType(source, R.id.busClassTypeTV, "field 'busClassTypeTV'", TextView.class);
    target.busTypeTV = Utils.findRequiredViewAsType(source, R.id.busTypeTV, "field 'busTypeTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.timeTV, "field 'timeTV'", TextView.class);
    target.seatAvailTV = Utils.findRequiredViewAsType(source, R.id.seatAvailTV, "field 'seatAvailTV'", TextView.class);
    target.capacityTV = Utils.findRequiredViewAsType(source, R.id.capacityTV, "field 'capacityTV'", TextView.class);
    target.errorLL = Utils.findRequiredViewAsType(source, R.id.errorLL, "field 'errorLL'", LinearLayout.class);
    // errorTV is bound to the view whose id is titleTV, not to an id named after the field.
    target.errorTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'errorTV'", TextView.class);
    target.loadingLL = Utils.findRequiredViewAsType(source, R.id.loadingLL, "field 'loadingLL'", LinearLayout.class);
    target.contentRL = Utils.findRequiredViewAsType(source, R.id.contentRL, "field 'contentRL'", RelativeLayout.class);
    // The view with id gifImageView must be a PlayGifView, or the type check throws.
    target.playGifView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'playGifView'", PlayGifView.class);
    target.fareTV = Utils.findRequiredViewAsType(source, R.id.fareTV, "field 'fareTV'", TextView.class);
    target.boardingIV = Utils.findRequiredViewAsType(source, R.id.boardingIV, "field 'boardingIV'", ImageView.class);
    target.fontEngineIV = Utils.findRequiredViewAsType(source, R.id.fontEngineIV, "field 'fontEngineIV'", ImageView.class);
    target.rearEngineLL = Utils.findRequiredViewAsType(source, R.id.rearEngineLL, "field 'rearEngineLL'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // retryTV gets only a click listener; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.retryTV, "method 'retry'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeatActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no reference to the activity afterwards.
    this.target = null;

    target.seatRV = null;
    target.droppingLL = null;
    target.boardingLL = null;
    target.boardingPointTV = null;
    target.droppingPointTV = null;
    target.selectedSeatTV = null;
    target.roadTV = null;
    target.alertTV = null;
    target.cardView = null;
    target.busNameTV = null;
    target.busClassTypeTV = null;
    target.busTypeTV = null;
    target.timeTV = null;
    target.seatAvailTV = null;
    target.capacityTV = null;
    target.errorLL = null;
    target.errorTV = null;
    target.loadingLL = null;
    target.contentRL = null;
    target.playGifView = null;
    target.fareTV = null;
    target.boardingIV = null;
    target.fontEngineIV = null;
    target.rearEngineLL = null;
    target.progressBar = null;

    // Listeners are removed as well as references, since each anonymous listener captures target
    // and would otherwise keep the activity reachable from its views.
    droppingView.setOnClickListener(null);
    droppingView = null;
    boardingView.setOnClickListener(null);
    boardingView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
