/*
 * Shows the fare breakdown and trip details held in Constants, starts a gateway payment when the
 * pay button is tapped, then polls the server to confirm the payment and switches to a success
 * panel showing the PNR. onCreate binds the views, builds the loading dialog and an ApiService for
 * the chosen base URL, then calls setData to fill the payment panel. A successful gateway result
 * shows the loading dialog and sends confirm requests through HttpHelper, which reports back to
 * onSuccess, onError or onResponseError of this activity. onSuccess updates isPolling, retryCount,
 * pnr and pdfLink, and these are read by the polling runnable, the back and up handlers, the copy
 * action and the download path.
 */
package com.obveza.londonexpress;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obveza.londonexpress.Model.PaymentConfirm;
import com.obveza.londonexpress.Model.TicketDetails;
import com.obveza.londonexpress.Network.ApiService;
import com.obveza.londonexpress.Network.HttpHelper;
import com.obveza.londonexpress.Network.ResponseHandlerListener;
import com.obveza.londonexpress.Network.ServiceGenerator;
import com.obveza.londonexpress.Utils.Constants;
import com.obveza.londonexpress.Utils.LonXPreference;
import com.obveza.londonexpress.Utils.NetworkUtility;
import com.syvino.library.payment.Classes.PayUsingSyviNo;
import com.syvino.library.payment.Listener.OnPaymentResultListener;
import com.syvino.library.payment.Util.JsonModel.TransactionInfo;
import com.syvino.library.payment.Util.Model.AdditionalFieldModel;
import com.syvino.library.payment.Util.Model.CustomerFieldModel;
import com.syvino.library.payment.Util.Model.MandatoryFieldModel;
import com.syvino.library.payment.Util.Model.ShippingFieldModel;

import java.util.List;

import retrofit2.Call;

/**
 * Acts as its own ResponseHandlerListener, so both confirm requests started here report their
 * outcome to the three callbacks at the end of the class, and all of them work with the same
 * loadingDialog.
 */
public class PaymentActivity extends AppCompatActivity implements ResponseHandlerListener {

    @BindView(R.id.baseFareTV)
    TextView baseFareTV;
    @BindView(R.id.gatewayFeeTV)
    TextView gatewayFeeTV;
    @BindView(R.id.totalFareTV)
    TextView totalFareTV;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pnrTV)
    TextView pnrTV;
    @BindView(R.id.paymentLL)
    LinearLayout paymentLL;
    @BindView(R.id.copyPNRIV)
    ImageView copyPNRIV;
    @BindView(R.id.successfulLL)
    LinearLayout successfulLL;
    @BindView(R.id.seatTV)
    TextView seatTV;
    @BindView(R.id.roadTV)
    TextView roadTV;
    @BindView(R.id.dateTV)
    TextView dateTV;
    @BindView(R.id.nameTV)
    TextView nameTV;
    @BindView(R.id.mobileNumberTV)
    TextView mobileNumberTV;
    @BindView(R.id.emailTV)
    TextView emailTV;
    @BindView(R.id.boardingPointTV)
    TextView boardingPointTV;
    @BindView(R.id.moreTV)
    TextView moreTV;
    @BindView(R.id.timeTV)
    TextView timeTV;
    @BindView(R.id.emailLL)
    LinearLayout emailLL;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.discountTextTV)
    TextView discountTextTV;
    @BindView(R.id.discountTV)
    TextView discountTV;
    @BindView(R.id.discountedTotalTV)
    TextView discountedTotalTV;
    @BindView(R.id.discountLL)
    LinearLayout discountLL;
    Context activityContext;
    String baseUrl;
    TicketDetails ticketDetails;
    DownloadManager downloadManager;
    /**
     * Gates the delayed confirm requests. It is cleared by a status 1 or 2 reply, by the third
     * status-3 reply, by an unknown status or by the polling runnable itself, and each status-3
     * reply sets it again.
     */
    boolean isPolling = true;
    /**
     * Counts status-3 confirm replies and is never reset, so the third such reply in the
     * activity's lifetime ends polling with an error dialog.
     */
    int retryCount = 0;
    /**
     * Holds the most recent confirm request; it is replaced before each send, so only the latest
     * call is kept.
     */
    Call<PaymentConfirm> paymentConfirmCall;
    Dialog loadingDialog;
    LonXPreference preference;
    HttpHelper httpHelper;
    ApiService apiService;
    TextView loadingMessageTV;
    private String TAG = PaymentActivity.class.getSimpleName();
    /**
     * Stays empty until a status-1 confirm reply arrives. The back and up handlers choose between
     * finishing and going home by whether it is empty, and the copy and download actions read it.
     */
    String pnr = "";
    /**
     * Set together with pnr from a status-1 reply; downloadTicket passes it to downloadForm as the
     * download URL.
     */
    String pdfLink = "";

    /**
     * Queues the ticket PDF with the system DownloadManager over Wi-Fi or mobile data but not
     * while roaming, listed in the downloads UI and notifying when complete. Callers pass the PNR
     * as pdfName, so the PNR both titles the download and names the file.
     */
    private void downloadForm(String pdfUrl, String pdfName) {
        Toast.makeText(activityContext, "Downloading...", Toast.LENGTH_SHORT).show();

        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        Uri uri = Uri.parse(pdfUrl);

        DownloadManager.Request request = new DownloadManager.Request(uri);

        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI |
                DownloadManager.Request.NETWORK_MOBILE);

        request.setAllowedOverRoaming(false);

        request.setTitle(pdfName + ".pdf");

        request.setDescription("London Express bus ticket");

        request.setVisibleInDownloadsUi(true);

        // A slash in the PNR would be read as a directory in the destination path, so each slash
        // becomes a dash; for example, a PNR of AB/12 is saved as AB-12.pdf under the lonx folder
        // of the public Downloads directory.
        String name = pdfName.replace("/", "-");

        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/lonx//"+name + ".pdf");

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        downloadManager.enqueue(request);
    }

    /**
     * Builds the gateway request from values held in Constants and opens the SyviNo payment
     * flow. The shipping fields and most customer address fields are fixed placeholder text.
     */
    private void payment() {
        String storeId = Constants.storeId();
        String storePass = Constants.storePass();
        // The gateway is sent the plain total; the discounted total that setData shows is not used
        // here.
        String amount = Constants.total;

        // Constants.diId serves as the transaction id and is sent again with every confirm
        // request, which ties the gateway payment to the server-side check.
        String transId = Constants.diId;
        String currency = "BDT";
        String type = "LIVE";
        // Currency and mode are fixed, so every payment goes to the live gateway in BDT.
        MandatoryFieldModel mandatoryFieldModel = new MandatoryFieldModel(storeId, storePass, amount, transId, currency, type, "bank_list");

        String cusName = Constants.name;
        String cusEmail = Constants.email;
        String cusAdd1 = Constants.address;
        String cusAdd2 = "Customer Address 2";
        String cusCity = "Customer City";
        String cusState = "Customer State";
        String cusPostcode = "Customer Post Code";
        String cusCountry = "Customer Country";
        String cusPhone = Constants.number;
        String cusFax = "Customer Fax";
        CustomerFieldModel customerFieldModel;
        customerFieldModel = new CustomerFieldModel(cusName,
                cusEmail,
                cusAdd1,
                cusAdd2,
                cusCity,
                cusState,
                cusPostcode,
                cusCountry,
                cusPhone,
                cusFax);

        String shipName = "Shipping Name";
        String shipAdd1 = "Shipping Address 1";
        String shipAdd2 = "Shipping Address 2";
        String shipcity = "Shipping City";
        String shipstate = "Shipping State";
        String shipPostcode = "Shipping Post Code";
        String shipCountry = "Shipping Country";
        ShippingFieldModel shippingFieldModel = new ShippingFieldModel(shipName,
                shipAdd1,
                shipAdd2,
                shipcity,
                shipstate,
                shipPostcode,
                shipCountry);

        // The additional fields carry the trip details: the route with its apostrophes removed,
        // the date and trimmed departure time joined by " , ", coach and seats joined by a comma,
        // and the platform name. For example, date D with time " T " gives "D , T".
        String value_a = Constants.road.replace("'","").trim();
        String value_b = Constants.date + " , " + Constants.departureClass.getdTime().trim();
        String value_c = Constants.departureClass.getCoach() + "," + Constants.getSeats();
        String value_d = "Android";

        AdditionalFieldModel additionalFieldModel = new AdditionalFieldModel();
        additionalFieldModel.setValueA(value_a);
        additionalFieldModel.setValueB(value_b);
        additionalFieldModel.setValueC(value_c);
        additionalFieldModel.setValueD(value_d);

        // Callbacks from the gateway library. Only transactionSuccess moves on to server
        // confirmation; the other two end with a message.
        OnPaymentResultListener onPaymentResultListener = new OnPaymentResultListener() {
            @Override
            public void transactionSuccess(TransactionInfo transactionInfo) {
                Log.d(TAG, "Transaction Successfully completed");

                // The loading dialog is not cancelable, so it stays up until onSuccess, onError or
                // onResponseError dismisses it.
                loadingDialog.show();

                // The first confirm request goes out at once, and its reply arrives in onSuccess.
                paymentConfirmCall = apiService.paymentConfirm(Constants.paymentConfirm, Constants.licence(), preference.getHash(),Constants.diId);
                httpHelper.paymentConfirmation(paymentConfirmCall, PaymentActivity.this);

                // Trace: at 0s one request is sent. At 15s the runnable sends another request if
                // isPolling is true, reposts itself for 15s later and clears the flag. At 30s it
                // sends again only if a status-3 reply has set the flag in the meantime, and the
                // cycle repeats while each round sees a status-3 reply. A status 1, 2 or other
                // reply, or the third status 3, clears the flag and the chain stops.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isPolling) {
                            paymentConfirmCall = apiService.paymentConfirm(Constants.paymentConfirm, Constants.licence(), preference.getHash(), Constants.diId);
                            httpHelper.paymentConfirmation(paymentConfirmCall, PaymentActivity.this);
                        }

                        if (isPolling) {
                            new Handler().postDelayed(this, 15000);
                            isPolling = false;
                        }
                    }
                }, 15000);

            }


            @Override
            public void transactionFail(TransactionInfo transactionInfo) {
                Log.e(TAG, "Transaction Fail");
                showMsg("Transaction Failed");
            }

            @Override
            public void error(int errorCode) {
                // Each known gateway code is only logged under its label. The user sees the same
                // generic toast for every code, known or not, and the payment panel stays in
                // place.
                String response = null;
                switch (errorCode) {
                    case 1010:
                        response = "Internet Connection Error";
                        Log.e(TAG, response);
                        break;
                    case 1011:
                        response = "Data Parsing Error";
                        Log.e(TAG, response);
                        break;
                    case 1012:
                        response = "User Input Error";
                        Log.e(TAG, response);
                        break;
                    case 1013:
                        response = "User Cancel The Transaction";
                        Log.e(TAG, response);
                        break;
                    case 2012:
                        response = "Server Error";
                        Log.e(TAG, response);
                        break;
                    case 2013:
                        response = "Network Error";
                        Log.e(TAG, response);
                        break;
                }
                Toast.makeText(activityContext, "Something went wrong", Toast.LENGTH_SHORT).show();
            }

        };

        // Passes the four field models and the listener to the library singleton with this
        // activity as context; the outcome comes back through the listener above.
        PayUsingSyviNo.getInstance()
                .setData(this, mandatoryFieldModel,
                        customerFieldModel,
                        shippingFieldModel,
                        additionalFieldModel,
                        onPaymentResultListener);
    }

    /**
     * Fills the payment panel from the booking values in Constants and makes it visible. It runs
     * once from onCreate, and every amount is prefixed with the taka sign.
     */
    private void setData() {
        baseFareTV.setText("৳ " + Constants.subTotal);

        gatewayFeeTV.setText(" ৳ " + Constants.fee);

        totalFareTV.setText(" ৳ " + Constants.total);

        // Only an empty discount or exactly "0.00" hides the discount row; a text such as "0" or
        // "0.0" would still show it.
        if (Constants.discount.equals("") || Constants.discount.equals("0.00"))
            discountLL.setVisibility(View.GONE);
        else {
            discountLL.setVisibility(View.VISIBLE);
            discountTV.setText(" ৳ " + Constants.discount);
            discountTextTV.setText(Constants.discounted_text);
            discountedTotalTV.setText(" ৳ " + Constants.discounted_total);
        }
        seatTV.setText(Constants.getSeats());
        dateTV.setText(Constants.date);
        roadTV.setText(Constants.road);
        nameTV.setText(Constants.name);
        boardingPointTV.setText(Constants.boarding.getCnTitle());
        // Joins the coach, type title and AC value with " * " separators.
        moreTV.setText(Constants.departureClass.getCoach() + " * " + Constants.departureClass.getFtTitle() + " * " + Constants.departureClass.getIsAC());
        mobileNumberTV.setText(Constants.number);
        timeTV.setText(Constants.departureClass.getdTime());

        // An empty email hides both the email row and the divider view that goes with it.
        if (Constants.email.equals("")) {
            emailLL.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else {
            emailLL.setVisibility(View.VISIBLE);
            emailTV.setText(Constants.email);
            view.setVisibility(View.VISIBLE);
        }

        paymentLL.setVisibility(View.VISIBLE);

    }

    /**
     * Shows a non-cancelable error dialog. Its OK button is the only way out; it dismisses the
     * dialog and starts BusesActivity with the clear-top and new-task flags.
     */
    private void showMsg(String message) {
        final SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        dialog.setTitleText(getResources().getString(R.string.app_name));
        dialog.setContentText(message);
        dialog.setCancelable(false);
        dialog.setConfirmText("OK");
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                dialog.dismiss();
                Intent intent = new Intent(PaymentActivity.this, BusesActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        })
                .show();
    }

    /**
     * The order matters: views are bound before setData uses them, and preference, httpHelper,
     * loadingDialog and apiService all exist before the pay button can start a payment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);

        activityContext = this;
        ticketDetails = new TicketDetails();

        preference = new LonXPreference(activityContext);
        httpHelper = new HttpHelper(activityContext);

        // One loading dialog serves the whole confirm flow, and its message is set once here.
        loadingDialog = new Dialog(activityContext);
        loadingDialog.setContentView(R.layout.custom_loading);
        loadingDialog.setCancelable(false);

        loadingMessageTV = loadingDialog.findViewById(R.id.msgTV);
        loadingMessageTV.setText("Payment Verifying..");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Payment");
        toolbar.setTitleTextAppearance(activityContext, R.style.VidalokaTextAppearance);

        // Preference type 1 takes the base URL from a Base64 value in Constants; any other type
        // uses Constants.localBase. The ApiService built from it is used for every confirm
        // request.
        if (preference.getType() == 1) {
            baseUrl = new String(Base64.decode(Constants.base(), Base64.DEFAULT));
        } else {
            baseUrl = Constants.localBase;
        }

        apiService = ServiceGenerator.createService(ApiService.class, baseUrl, activityContext);

        setData();
    }

    /**
     * Copies the PNR as plain text labelled PNR; before a payment is confirmed it copies an empty
     * string.
     */
    @OnClick(R.id.copyPNRIV)
    void copyPNR() {
        ClipboardManager myClipboard;
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        ClipData myClip = ClipData.newPlainText("PNR",  pnr);

        myClipboard.setPrimaryClip(myClip);
        Toast.makeText(activityContext, "Copied PNR to clipboard", Toast.LENGTH_SHORT).show();
    }

    /**
     * The View parameter is ignored. Without a network only a toast appears. Without storage
     * permission it asks for it with request code 100, and onRequestPermissionsResult starts the
     * download. Otherwise it downloads at once.
     */
    public void downloadTicket(View view) {
        if (NetworkUtility.isNetworkAvailable(activityContext)) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        100);
            } else {
                downloadForm(pdfLink, pnr);
            }
        } else {
            Toast.makeText(activityContext, "Need internet connection for download!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * super.onBackPressed runs first. An empty PNR means no confirmed booking, so the activity
     * finishes; a set PNR sends the user to HomeActivity with the clear-top and new-task flags.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (pnr.equals("")) {
            finish();
        } else {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Each tap builds and launches a fresh gateway request.
     */
    @OnClick(R.id.payBtn)
    void payNow() {
        payment();
    }

    /**
     * A confirm call failed without a reply. This dismisses the loading dialog if it is showing
     * and picks the toast by whether NetworkUtility recognises the throwable. isPolling is left
     * unchanged, so a pending poll can still send another request.
     */
    @Override
    public void onError(int requestCode, Throwable throwable) {
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();

        if (NetworkUtility.isKnownException(throwable))
            Toast.makeText(activityContext, "Internet Connection problem", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(activityContext, "Something went wrong! Try again", Toast.LENGTH_SHORT).show();
    }

    /**
     * The up arrow repeats the onBackPressed choice without calling super.onBackPressed; the
     * superclass result is returned in every case.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (pnr.equals("")) {
                finish();
            } else {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Request code 100 matches downloadTicket. An empty grantResults, as when the permission
     * prompt is interrupted, counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 100: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadForm(pdfLink, pnr);
                } else {
                    Toast.makeText(activityContext, "Need permission for download !", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * A non-success HTTP reply gets the same cleanup as onError, with a generic toast; errorCode
     * is not inspected.
     */
    @Override
    public void onResponseError(int requestCode, int errorCode) {
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();

        Toast.makeText(activityContext, "Something went wrong! Try again", Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles only confirm replies, by status: 1 shows the ticket, 2 returns to BusesActivity, 3
     * allows another poll, and any other value shows the server message.
     */
    @Override
    public void onSuccess(int requestCode, int statusCode, Object object) {
        if (requestCode == Constants.payment_confirm) {
            PaymentConfirm paymentConfirm = (PaymentConfirm) object;
            List<Object> message = paymentConfirm.getmM();
            if (paymentConfirm.getmStatus() == 1) {
                isPolling = false;
                // pnr and pdfLink come from the ticket details, while the label uses the PNR
                // carried on the reply itself.
                ticketDetails = paymentConfirm.getTicketDetails();

                pdfLink = ticketDetails.getPdfLink();
                pnr =  ticketDetails.getDiPNR();

                pnrTV.setText("PNR : " + paymentConfirm.getDiPNR());
                loadingDialog.dismiss();
                // Swaps the payment panel for the success panel, where the PNR is copied and the
                // ticket downloaded.
                paymentLL.setVisibility(View.GONE);
                successfulLL.setVisibility(View.VISIBLE);
            } else if (paymentConfirm.getmStatus() == 2) {
                loadingDialog.dismiss();
                isPolling = false;
                Toast.makeText(activityContext, "Something went wrong ! Try again", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(PaymentActivity.this, BusesActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (paymentConfirm.getmStatus() == 3) {
                // Status 3 keeps the poll chain going, and the third one, counted across the
                // activity, stops it with the server's message. For example, replies 3 and 3 leave
                // retryCount at 2 with polling on; a third 3 makes it 3 and shows the error
                // dialog.
                isPolling = true;
                retryCount++;

                if (retryCount == 3) {
                    isPolling = false;
                    loadingDialog.dismiss();
                    showMsg(Constants.getError(message));
                    return;
                }
            } else {
                // An unrecognised status stops polling and shows the message that
                // Constants.getError builds from the reply.
                isPolling = false;
                loadingDialog.dismiss();
                showMsg(Constants.getError(message));
            }
        }

    }

}
