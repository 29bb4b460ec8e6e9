/*
 * Connects the views of the payment layout to PaymentActivity's fields and wires the copy and pay
 * views to copyPNR and payNow; unbind undoes all of this. The constructor finds each view by id in
 * the source view and fails if one is missing or has the wrong type. It keeps the two clickable
 * views so their listeners can be removed later. unbind may run only once, and afterwards the
 * activity's view fields are null.
 */
package com.obveza.londonexpress;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the target and the two clickable views between binding and unbinding, and implements
 * Unbinder so the binding can be released.
 */
public class PaymentActivity_ViewBinding implements Unbinder {
    private PaymentActivity target;

    private View copyPNRButton;

    private View payButton;

    /**
     * Binds against the window's decor view, so it must run after setContentView has installed the
     * layout; otherwise the required lookups fail.
     */
    @UiThread
    public PaymentActivity_ViewBinding(PaymentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup names its field or method in the message, so a missing id or wrong class points
     * to the member that needed it.
     */
    @UiThread
    public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field \'toolbar\'", Toolbar.class);
        target.baseFareTV = Utils.findRequiredViewAsType(source, R.id.baseFareTV, "field \'baseFareTV\'", TextView.class);
        target.gatewayFeeTV = Utils.findRequiredViewAsType(source, R.id.gatewayFeeTV, "field \'gatewayFeeTV\'", TextView.class);
        target.totalFareTV = Utils.findRequiredViewAsType(source, R.id.totalFareTV, "field \'totalFareTV\'", TextView.class);
        target.pnrTV = Utils.findRequiredViewAsType(source, R.id.pnrTV, "field \'pnrTV\'", TextView.class);
        target.paymentLL = Utils.findRequiredViewAsType(source, R.id.paymentLL, "field \'paymentLL\'", LinearLayout.class);
        // copyPNRIV is both a field and a click target, so the view is fetched once, cast for the
        // field and kept in copyPNRButton for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.copyPNRIV, "field \'copyPNRIV\' and method \'copyPNR\'");
        target.copyPNRIV = Utils.castView(view, R.id.copyPNRIV, "field \'copyPNRIV\'", ImageView.class);
        copyPNRButton = view;
        // Forwards taps to copyPNR through a debouncing listener, which drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.copyPNR();
            }
        });
        target.successfulLL = Utils.findRequiredViewAsType(source, R.id.successfulLL, "field \'successfulLL\'", LinearLayout.class);
        target.seatTV = Utils.findRequiredViewAsType(source, R.id.seatTV, "field \'seatTV\'", TextView.class);
        target.roadTV = Utils.findRequiredViewAsType(source, R.id.roadTV, "field \'roadTV\'", TextView.class);
        target.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field \'dateTV\'", TextView.class);
        target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field \'nameTV\'", TextView.class);
        target.mobileNumberTV = Utils.findRequiredViewAsType(source, R.id.mobileNumberTV, "field \'mobileNumberTV\'", TextView.class);
        target.emailTV = Utils.findRequiredViewAsType(source, R.id.emailTV, "field \'emailTV\'", TextView.class);
        target.boardingPointTV = Utils.findRequiredViewAsType(source, R.id.boardingPointTV, "field \'boardingPointTV\'", TextView.class);
        target.moreTV = Utils.findRequiredViewAsType(source, R.id.moreTV, "field \'moreTV\'", TextView.class);
        target.timeTV = Utils.findRequiredViewAsType(source, R.id.timeTV, "field \'timeTV\'", TextView.class);
        target.emailLL = Utils.findRequiredViewAsType(source, R.id.emailLL, "field \'emailLL\'", LinearLayout.class);
        // The divider is bound as a plain View without a cast; setData only changes its
        // visibility.
        target.view = Utils.findRequiredView(source, R.id.view, "field \'view\'");
        target.discountTextTV = Utils.findRequiredViewAsType(source, R.id.discountTextTV, "field \'discountTextTV\'", TextView.class);
        target.discountTV = Utils.findRequiredViewAsType(source, R.id.discountTV, "field \'discountTV\'", TextView.class);
        target.discountedTotalTV = Utils.findRequiredViewAsType(source, R.id.discountedTotalTV, "field \'discountedTotalTV\'", TextView.class);
        target.discountLL = Utils.findRequiredViewAsType(source, R.id.discountLL, "field \'discountLL\'", LinearLayout.class);
        // payBtn has no field. It is looked up only to attach the debounced payNow listener and is
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.payBtn, "method \'payNow\'");
        payButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.payNow();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentActivity target = this.target;
        // A second call throws, because the target reference is cleared before the fields are set
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.baseFareTV = null;
        target.gatewayFeeTV = null;
        target.totalFareTV = null;
        target.pnrTV = null;
        target.paymentLL = null;
        target.copyPNRIV = null;
        target.successfulLL = null;
        target.seatTV = null;
        target.roadTV = null;
        target.dateTV = null;
        target.nameTV = null;
        target.mobileNumberTV = null;
        target.emailTV = null;
        target.boardingPointTV = null;
        target.moreTV = null;
        target.timeTV = null;
        target.emailLL = null;
        target.view = null;
        target.discountTextTV = null;
        target.discountTV = null;
        target.discountedTotalTV = null;
        target.discountLL = null;

        // The listeners capture the target, so removing them stops the views from holding the
        // activity after unbinding.
        copyPNRButton.setOnClickListener(null);
        copyPNRButton = null;
        payButton.setOnClickListener(null);
        payButton = null;
    }
}
