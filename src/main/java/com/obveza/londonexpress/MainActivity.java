package com.obveza.londonexpress;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obveza.londonexpress.Model.TicketDetails;
import com.obveza.londonexpress.Model.TicketReDownload;
import com.obveza.londonexpress.Network.ApiService;
import com.obveza.londonexpress.Network.HttpHelper;
import com.obveza.londonexpress.Network.ResponseHandlerListener;
import com.obveza.londonexpress.Network.ServiceGenerator;
import com.obveza.londonexpress.Utils.Constants;
import com.obveza.londonexpress.Utils.LonXPreference;
import com.obveza.londonexpress.Utils.NetworkUtility;

import retrofit2.Call;

/**
 * Finds an issued ticket by the passenger's mobile number and PNR, shows it and downloads its PDF.
 */
public class MainActivity extends BaseActivity implements ResponseHandlerListener {

    EditText mobileET, pnrET;
    TextView ticketTV;
    Button downloadBtn;
    ProgressBar progressBar;
    Context context;
    ApiService apiService;
    HttpHelper httpHelper;
    Call<TicketReDownload> ticketCall;
    TicketDetails ticket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        mobileET = findViewById(R.id.mobileET);
        pnrET = findViewById(R.id.pnrET);
        ticketTV = findViewById(R.id.ticketTV);
        downloadBtn = findViewById(R.id.downloadBtn);
        progressBar = findViewById(R.id.progressBar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Ticket Download");
        toolbar.setTitleTextAppearance(context, R.style.VidalokaTextAppearance);

        String baseUrl = new LonXPreference(context).getType() == 1 ? new String(Base64.decode(Constants.base(), Base64.DEFAULT)) : Constants.localBase;
        apiService = ServiceGenerator.createService(ApiService.class, baseUrl, context);
        httpHelper = new HttpHelper(context);
    }

    public void findTicket(View view) {
        String mobile = mobileET.getText().toString().trim();
        String pnr = pnrET.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(context, "Enter mobile number", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(pnr)) {
            Toast.makeText(context, "Enter PNR", Toast.LENGTH_SHORT).show();
        } else {
            progressBar.setVisibility(View.VISIBLE);
            ticketCall = apiService.ticketReDownload(Constants.ticketDownloadInfo, Constants.licence(), mobile, pnr);
            httpHelper.ticketReDownload(ticketCall, this);
        }
    }

    /**
     * Same request as PaymentActivity's: the PDF goes to Downloads/lonx under the PNR's name.
     */
    public void download(View view) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            return;
        }
        Toast.makeText(context, "Downloading...", Toast.LENGTH_SHORT).show();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(ticket.getPdfLink()));
        request.setTitle(ticket.getDiPNR() + ".pdf");
        request.setDescription("London Express bus ticket");
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/lonx//" + ticket.getDiPNR().replace("/", "-") + ".pdf");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            download(downloadBtn);
        else
            Toast.makeText(context, "Need permission for download !", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int requestCode, int responseCode, Object object) {
        progressBar.setVisibility(View.GONE);
        TicketReDownload res = (TicketReDownload) object;
        if (res.getStatus() == 1) {
            ticket = res.getTicketDetails();
            ticketTV.setText("PNR : " + ticket.getDiPNR()
                    + "\nName : " + ticket.getCName()
                    + "\nRoute : " + ticket.getFrom() + " to " + ticket.getTo()
                    + "\nDate : " + ticket.getJournyDate() + " , " + ticket.getDepartureTime()
                    + "\nCoach : " + ticket.getCoach()
                    + "\nSeats : " + ticket.getSeatNames()
                    + "\nBoarding : " + ticket.getBoarding());
            downloadBtn.setVisibility(View.VISIBLE);
        } else {
            ticketTV.setText("");
            downloadBtn.setVisibility(View.GONE);
            Toast.makeText(context, Constants.getError(res.getM()), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(int requestCode, Throwable throwable) {
        progressBar.setVisibility(View.GONE);
        if (NetworkUtility.isKnownException(throwable))
            Toast.makeText(context, "Internet Connection problem", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(context, "Something went wrong! Try again", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponseError(int requestCode, int responseCode) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(context, "Something went wrong! Try again", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
