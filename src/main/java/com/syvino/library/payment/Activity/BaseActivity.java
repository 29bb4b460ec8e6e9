/*
 * Base screen for the payment flow. It holds a progress dialog, a request queue created on first
 * use and the toolbar wiring, and it reports each early exit to the static payment result
 * listener. Subclasses call setContentView, which runs initViews and then initData. From there a
 * subclass may call sendPostRequest, which shows the dialog and posts form parameters to the live
 * or sandbox endpoint. On failure the error goes to AllInformation, which reports a code and
 * finishes the screen, and onDestroy stops the queue.
 */
package com.syvino.library.payment.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.syvino.library.payment.Classes.PayUsingSyviNo;
import com.syvino.library.payment.Listener.PermissionListener;
import com.syvino.library.payment.R;
import com.syvino.library.payment.Util.AllInformation;
import com.syvino.library.payment.Util.Model.MandatoryFieldModel;

import java.util.Map;

abstract class BaseActivity extends Activity {

    public static final String TAG = "BaseActivity";
    /**
     * Request code matched in onRequestPermissionsResult; results arriving with any other code are
     * ignored.
     */
    private static final int reqCode = 580;


    /**
     * Each showProgressDialog call replaces this instance, so dismissProgressDialog closes only
     * the dialog shown most recently.
     */
    public ProgressDialog progressDialog;
    ImageView toolbarIndicator;
    TextView toolbarTitle;

    private PermissionListener permissionListener;
    /** One queue a screen, stopped when the screen is destroyed. */
    RequestQueue queue;

    protected abstract void initViews();

    /**
     * Reports the code to the shared result listener before finishing, so the caller still gets an
     * outcome when the screen closes.
     */
    protected void finishWithError(int code) {
        PayUsingSyviNo.paymentResultListener.error(code);
        finish();
    }

    protected void sendPostRequest(final MandatoryFieldModel mandatoryfieldModel,
                                   final Map<String, String> params,
                                   Response.Listener<String> responseListener) {

        // Only the exact string "LIVE" selects the live URL; any other SDK type, including "live"
        // in lower case, goes to the sandbox URL.
        String BASE_URL = mandatoryfieldModel.getSdkType().equals("LIVE") ? AllInformation.BANK_LIST_URL : AllInformation.BANK_LIST_URL_SANDBOX;

        showProgressDialog(getString(R.string.loading), false);
        Request<String> request = new StringRequest(Request.Method.POST, BASE_URL, responseListener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                AllInformation.getErrorMessage(BaseActivity.this, error);

                dismissProgressDialog();
            }
        }) {
            // Volley form-encodes this map as the POST body.
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };

        // Created once per screen and reused by later requests, until onDestroy stops it.
        if (queue == null) queue = Volley.newRequestQueue(this);

        // The first attempt times out after 15000 ms and one retry follows; with a backoff
        // multiplier of 1.0 Volley doubles the timeout, so the retry waits 30000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(AllInformation.MAX_TIMES_FOR_TIMEOUT, 1, 1.0f));
        queue.add(request);
    }

    protected void setupToolbar(String title, boolean removeIcon) {
        toolbarIndicator = findViewById(R.id.toolbarIndicator);
        toolbarTitle = findViewById(R.id.toolbarTitle);
        toolbarTitle.setText(title);


        // The back handler is attached only when removeIcon is true; otherwise this method gives
        // the indicator no click action.
        if (removeIcon) {
            toolbarIndicator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
    }

    protected abstract void initData();

    public void dismissProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // Pressing back reports code 1013 before the activity closes, then plays the reverse
        // transition.
        PayUsingSyviNo.paymentResultListener.error(1013);
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_in_back, R.anim.activity_out_back);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives dismissProgressDialog an instance to close even before showProgressDialog has been
        // called.
        progressDialog = new ProgressDialog(this);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (queue != null) queue.stop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case reqCode:
                try {
                    // An empty grantResults array is treated as a denial.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        permissionListener.permissionGranted();
                    } else {
                        permissionListener.permissionDenied();
                    }
                } catch (Exception e) {
                }

        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Views are bound before data loads, so initData can use the fields that initViews set.
        initViews();
        initData();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initViews();
        initData();
    }

    public void showProgressDialog(String message, boolean cancelable) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Forward animation pair, mirrored by the back pair in onBackPressed.
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

}
