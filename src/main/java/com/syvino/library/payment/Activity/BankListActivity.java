/*
 * Lists the payment options the server returns and hands the chosen one to BankPageActivity.
 * initData reads the mandatory-field model and request map from the intent extras and posts them
 * with sendPostRequest. A reply whose status is SUCCESS is parsed into BasicInformationModel, and
 * its desc list is bound to a one-column grid. Tapping an item forwards the model, the mandatory
 * fields and the tapped position, then closes this screen. Any other status, or any failure while
 * parsing or binding, reports 1011 through finishWithError.
 */
package com.syvino.library.payment.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.syvino.library.payment.Adapter.RecyclerAdapter.BankListAdapter;
import com.syvino.library.payment.Classes.PayUsingSyviNo;
import com.syvino.library.payment.Listener.OnItemClickListener;
import com.syvino.library.payment.R;
import com.syvino.library.payment.Util.JsonModel.BasicInformationModel;
import com.syvino.library.payment.Util.Model.MandatoryFieldModel;

import java.util.HashMap;

public class BankListActivity extends BaseActivity {

    //component field declaration
    private RecyclerView bankList;
    private BankListAdapter adapter;
    /**
     * Kept as a field so the click listener, which runs later, can pass the parsed reply to the
     * next screen.
     */
    private BasicInformationModel model;

    private MandatoryFieldModel mandatoryFieldModel;
    private HashMap<String, String> requestMap;


    @Override
    protected void initViews() {
        setupToolbar("Select option for payment", true);

        //initialize recyclerView
        bankList = findViewById(R.id.bankList);
    }

    @Override
    protected void initData() {

        //get field and attached to request instance
        try {
            mandatoryFieldModel = (MandatoryFieldModel)
                    getIntent().getExtras().getSerializable("mandatory_field");

            // Unchecked cast: a serializable of another type throws ClassCastException here, which
            // the catch below turns into 1011.
            requestMap = (HashMap<String, String>)
                    getIntent().getExtras().getSerializable("map_info");

        } catch (Exception e) {
            // Missing extras throw here, since getExtras() can be null. The listener then receives
            // 1011 and the screen backs out without a request.
            PayUsingSyviNo.paymentResultListener.error(1011);
            onBackPressed();
            return;
        }

        //send request instance to server
        sendPostRequest(mandatoryFieldModel, requestMap, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    model = gson.fromJson(response, BasicInformationModel.class);
                    if (model.getStatus().equals("SUCCESS")) {
                        adapter = new BankListAdapter(BankListActivity.this, model.getDesc());
                        // A span count of 1 makes the grid show the options as a single vertical
                        // column.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(BankListActivity.this, 1);
                        bankList.setLayoutManager(gridLayoutManager);
                        bankList.setAdapter(adapter);
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void getPosition(int position) {
                                Intent intent = new Intent(BankListActivity.this, BankPageActivity.class);
                                intent.putExtra("mandatory_field", mandatoryFieldModel);
                                // The index of the tapped item within the desc list, sent with the
                                // whole model so the next screen gets both.
                                intent.putExtra("gateway_position", position);
                                intent.putExtra("bank_model", model);
                                startActivity(intent);
                                // Finishing here takes this screen off the back stack, so backing
                                // out of the bank page does not return to the list.
                                finish();
                            }
                        });

                    } else {
                        finishWithError(1011);
                    }

                } catch (Exception e) {
                    // A malformed answer, or one without a status, is a parsing error too.
                    finishWithError(1011);
                }

                // Reached after success, a non-SUCCESS status and a caught failure alike, so the
                // progress dialog is dismissed in every case.
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ssl_commerz_bank_list_layout);
    }
}
