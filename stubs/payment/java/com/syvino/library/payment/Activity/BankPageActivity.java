/*
 * Stand-in for the payment gateway SDK's bank page (see README.md, stubs/). The real page is the
 * bank's own site; this one names the chosen option and reports the gateway's validation answer.
 */
package com.syvino.library.payment.Activity;

import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.syvino.library.payment.Classes.PayUsingSyviNo;
import com.syvino.library.payment.R;
import com.syvino.library.payment.Util.AllInformation;
import com.syvino.library.payment.Util.JsonModel.BasicInformationModel;
import com.syvino.library.payment.Util.JsonModel.TransactionInfo;
import com.syvino.library.payment.Util.Model.MandatoryFieldModel;

import java.util.HashMap;
import java.util.Map;

public class BankPageActivity extends BaseActivity {

    private MandatoryFieldModel mandatoryFieldModel;

    @Override
    protected void initViews() {
        BasicInformationModel model = (BasicInformationModel) getIntent().getSerializableExtra("bank_model");
        int position = getIntent().getIntExtra("gateway_position", 0);
        setupToolbar(model.getDesc().get(position).getName(), true);
    }

    /**
     * Asks the gateway whether the transaction is paid and reports its answer.
     */
    @Override
    protected void initData() {
        mandatoryFieldModel = (MandatoryFieldModel) getIntent().getSerializableExtra("mandatory_field");
        String url = mandatoryFieldModel.getSdkType().equals("LIVE") ? AllInformation.TRANSECTION_ALL_INFO : AllInformation.TRANSECTION_ALL_INFO_SANDBOX;
        showProgressDialog(getString(R.string.loading), false);
        Request<String> request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dismissProgressDialog();
                TransactionInfo info = new Gson().fromJson(response, TransactionInfo.class);
                if ("VALID".equals(info.getStatus())) {
                    PayUsingSyviNo.paymentResultListener.transactionSuccess(info);
                } else {
                    PayUsingSyviNo.paymentResultListener.transactionFail(info);
                }
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgressDialog();
                AllInformation.getErrorMessage(BankPageActivity.this, error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("tran_id", mandatoryFieldModel.getTranId());
                params.put("store_id", mandatoryFieldModel.getStoreId());
                params.put("store_passwd", mandatoryFieldModel.getStorePassword());
                return params;
            }
        };
        queue = Volley.newRequestQueue(this);
        queue.add(request);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ssl_commerz_bank_list_layout);
    }
}
