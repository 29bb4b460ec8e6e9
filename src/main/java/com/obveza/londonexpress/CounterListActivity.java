/*
 * Shows bus counters grouped by district. onCreate binds the views, builds the API service and
 * calls dataCall, which either starts the counter-list request or shows an offline message. The
 * HTTP helper reports back through the ResponseHandlerListener callbacks. onSuccess keeps the full
 * list and puts only the first counter of each district into the RecyclerView. Tapping a district
 * collects that district's counters and passes them to CounterDetailsActivity. Request failures
 * end in a blocking alert whose OK button closes the screen, while the offline or bad-status error
 * panel can be tapped to retry.
 */
package com.obveza.londonexpress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obveza.londonexpress.Adapter.CounterAdapter;
import com.obveza.londonexpress.Model.CounterInfo.Counter;
import com.obveza.londonexpress.Model.CounterInfo.CounterMain;
import com.obveza.londonexpress.Network.ApiService;
import com.obveza.londonexpress.Network.HttpHelper;
import com.obveza.londonexpress.Network.ResponseHandlerListener;
import com.obveza.londonexpress.Network.ServiceGenerator;
import com.obveza.londonexpress.Utils.Constants;
import com.obveza.londonexpress.Utils.NetworkUtility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The activity is its own network listener, so the three callbacks below decide which of
 * progressBar, contentRL and errorLL is visible.
 */
public class CounterListActivity extends AppCompatActivity implements ResponseHandlerListener {

    /*
     * Network Var
     * */
    HttpHelper httpHelper;
    ApiService apiService;
    /**
     * Held in a field and recreated on each dataCall, because a Retrofit Call can only be executed
     * once.
     */
    Call<CounterMain> counterCall;


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.counterListRV)
    RecyclerView counterListRV;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.contentRL)
    RelativeLayout contentRL;
    @BindView(R.id.errorLL)
    LinearLayout errorLL;
    /**
     * Bound to the titleTV view, but used as the message text inside the error panel.
     */
    @BindView(R.id.titleTV)
    TextView msgTV;


    Context context;

    /**
     * allCounters holds the whole response, uniqueCounters one counter per district for the list,
     * and districtCounters the subset for the tapped district; districtCounters is reused and
     * cleared on every tap.
     */
    ArrayList<Counter> allCounters,uniqueCounters,districtCounters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counter_list);

        context = this;
        ButterKnife.bind(this);

        allCounters = new ArrayList<>();
        uniqueCounters = new ArrayList<>();
        districtCounters = new ArrayList<>();

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Counter List");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextAppearance(context,R.style.VidalokaTextAppearance);

        httpHelper = new HttpHelper(this);
        // The base URL is Base64-decoded at runtime; the service must exist before dataCall, which
        // uses apiService straight away.
        apiService = ServiceGenerator.
                createService(ApiService.class, new String(Base64.decode(Constants.base(), Base64.DEFAULT)),
                        CounterListActivity.this);


        dataCall();
    }

    /**
     * Called from onCreate and retry; the content stays hidden here in both branches and is only
     * shown by onSuccess.
     */
    private void dataCall() {
        if (NetworkUtility.isNetworkAvailable(context)) {
            /*
             * Counter List
             * */
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
            contentRL.setVisibility(View.GONE);
            errorLL.setVisibility(View.GONE);

            // Constants.getCounterList and the licence value go in as request parameters;
            // onSuccess only handles the request code Constants.counterList.
            counterCall = apiService.counterList(Constants.getCounterList, Constants.licence());
            httpHelper.getCounterList(counterCall, CounterListActivity.this);
        } else {
            progressBar.setIndeterminate(false);
            progressBar.setVisibility(View.GONE);
            contentRL.setVisibility(View.GONE);
            errorLL.setVisibility(View.VISIBLE);
            msgTV.setText("No internet connection! Check & try again.");
        }
    }

    @Override
    public void onError(int requestCode, Throwable exception) {
        progressBar.setIndeterminate(false);
        progressBar.setVisibility(View.GONE);
        contentRL.setVisibility(View.GONE);
        errorLL.setVisibility(View.GONE);

        String errorMsg;
        if (NetworkUtility.isKnownException(exception)) {
            errorMsg = "Internet connection problem";
        } else {
            errorMsg = "Something went wrong!";
        }
        showMsg(errorMsg);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled; it finishes the activity and still falls through
        // to the superclass.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResponseError(int requestCode, int responseStatus) {
        progressBar.setIndeterminate(false);
        progressBar.setVisibility(View.GONE);
        contentRL.setVisibility(View.GONE);
        errorLL.setVisibility(View.GONE);
        showMsg("Something went wrong!");
    }

    @OnClick(R.id.errorLL)
    void retry(){
        dataCall();
    }

    /**
     * Linear scan by district string, run once per counter, so grouping costs O(n²) comparisons.
     */
    private boolean isDataExist(ArrayList<Counter> districts,String district){
        for (int i = 0; i < districts.size(); i++) {
            if(districts.get(i).getDistrict().equals(district)) return true;
        }
        return false;
    }


    @Override
    public void onSuccess(int requestCode, int responseStatus, Object object) {
        progressBar.setIndeterminate(false);
        progressBar.setVisibility(View.GONE);
        contentRL.setVisibility(View.VISIBLE);
        errorLL.setVisibility(View.GONE);

        switch (requestCode){

            // Only the counter list request is handled. Other codes leave the content layout visible
            // and unchanged.
            case Constants.counterList:
                CounterMain counterMain = (CounterMain) object;
                List<Object> messages = counterMain.getM();

                if(counterMain.getStatus()==1){
                     // The cast requires getCounters to return an ArrayList; replacing the field
                     // lets the tap handler below see this response's data.
                     allCounters = (ArrayList<Counter>) counterMain.getCounters();

                    // A counter is added only if its district is not yet in uniqueCounters. For
                    // counters in districts A, A, B, the list gets the first A and the B.
                    for (Counter counter:allCounters){
                        if(!isDataExist(uniqueCounters,counter.getDistrict()))
                            uniqueCounters.add(counter);
                       }

                    CounterAdapter counterAdapter = new CounterAdapter(context, uniqueCounters, new CounterAdapter.DistrictClicked() {
                        @Override
                        public void onDistrictClicked(Counter counter) {
                            // Rebuilt on each tap from allCounters by district equality, so with
                            // districts A, A, B, tapping A sends two counters. The list goes
                            // through putExtra as a Serializable ArrayList, so each Counter must
                            // be serializable.
                            districtCounters.clear();
                            for (Counter c:allCounters){
                                   if(c.getDistrict().equals(counter.getDistrict()))
                                       districtCounters.add(c);
                            }

                            Intent intent = new Intent(CounterListActivity.this,CounterDetailsActivity.class);
                            intent.putExtra("counterList",districtCounters);
                            intent.putExtra("title",counter.getDistrict());
                            startActivity(intent);
                        }
                    });
                    counterListRV.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    counterListRV.setNestedScrollingEnabled(false);
                    counterListRV.setAdapter(counterAdapter);

                }else {
                    errorLL.setVisibility(View.VISIBLE);
                    contentRL.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    // Constants.getError builds the shown text from the response's m list.
                    msgTV.setText(Constants.getError(messages));
                }
                break;
         }
    }

    /**
     * Error dialog titled with the app name that cannot be cancelled; OK dismisses it and finishes
     * the activity, so callers use it for failures that end the screen.
     */
    private void showMsg(String msg) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(CounterListActivity.this, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.app_name));
        sweetAlertDialog.setContentText(msg);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setConfirmText("OK");
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                finish();
            }
        }).show();
    }
}
