/*
 * Splash screen that asks the server whether this app build is current before opening
 * HomeActivity. onCreate binds views, creates a notification channel on Android O and later, picks
 * the base URL from the saved server type and starts versionCheck. HttpHelper then reports back
 * through the ResponseHandlerListener callbacks. onSuccess either goes home, offers an optional
 * update or demands one, while every failure path shows a non-cancelable dialog whose only button
 * repeats versionCheck. The pending request is kept in versionCall so onDestroy can cancel it.
 */
package com.obveza.londonexpress;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveza.londonexpress.Model.version.VersionRes;
import com.obveza.londonexpress.Network.ApiService;
import com.obveza.londonexpress.Network.HttpHelper;
import com.obveza.londonexpress.Network.ResponseHandlerListener;
import com.obveza.londonexpress.Network.ServiceGenerator;
import com.obveza.londonexpress.Utils.Constants;
import com.obveza.londonexpress.Utils.LonXPreference;
import com.obveza.londonexpress.Utils.NetworkUtility;

import java.util.List;

import retrofit2.Call;

public class SplashActivity extends AppCompatActivity implements ResponseHandlerListener {


    /**
     * Set to this in onCreate; the dialog builders and the network check need it.
     */
    Context context;
    /**
     * The latest version request; it is replaced on each retry, so only the most recent one is
     * cancelled in onDestroy.
     */
    Call<VersionRes> versionCall;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.switchBtn)
    Switch aSwitch;
    /**
     * Holds the server type that go writes and onCreate reads.
     */
    LonXPreference preference;


    ApiService apiService;
    HttpHelper httpHelper;
    /**
     * Chosen once in onCreate; saving a different type later does not rebuild apiService in this
     * activity.
     */
    String baseUrl;


    /**
     * The dialog cannot be dismissed by back or an outside touch, so Re-Try is the only way
     * forward; each press starts a new versionCheck, which may show this dialog again.
     */
    private void showMsg(String msg) {
        // The DeviceDefault dialog theme is applied only on Lollipop and later; older versions use
        // the builder's default theme.
        AlertDialog.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Dialog) : new AlertDialog.Builder(context);
        builder.setTitle("Alert!")
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("Re-Try", (dialog, which) -> {
                    dialog.dismiss();
                    versionCheck();
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }


    /**
     * Shown when a newer version exists but the server does not require it.
     */
    private void updateNotRequired(VersionRes res) {
        AlertDialog.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert) : new AlertDialog.Builder(context);
        builder.setTitle("New update available")
                .setMessage(res.getVersionMessage())
                .setCancelable(false)
                .setNegativeButton("Later", (dialog, which) -> {
                    // Later continues to HomeActivity and finishes the splash so that back does
                    // not return here.
                    dialog.dismiss();
                    startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                    finish();
                })
                .setPositiveButton("Update", (dialog, which) -> {
                    // Tries the store app's market scheme first and falls back to the web page
                    // when no activity handles it; this activity is left open in either case.
                    dialog.dismiss();
                    String appPackageName = getPackageName();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException ignored) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                })
                .show();
    }

    /**
     * Used when the server marks the update as required: there is no Later button and the dialog
     * cannot be cancelled.
     */
    private void updateRequired(VersionRes res) {
        AlertDialog.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert) : new AlertDialog.Builder(context);
        builder.setTitle("New update available")
                .setMessage(res.getVersionMessage())
                .setCancelable(false)
                .setPositiveButton("Update", (dialog, which) -> {
                    dialog.dismiss();
                    String appPackageName = getPackageName();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException ignored) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                    // Finishing here means that a required update never leads on to HomeActivity
                    // from this screen.
                    finish();
                })
                .show();
    }


    private void versionCheck() {
        // Being offline is detected before any request, so no call is made and the retry dialog
        // appears at once.
        if (NetworkUtility.isNetworkAvailable(context)) {
            progressBar.setVisibility(View.VISIBLE);
            // The answer arrives through this activity's listener callbacks, which httpHelper
            // invokes.
            versionCall = apiService.versionCheck(Constants.checkVersion, Constants.version, Constants.licence());
            httpHelper.versionCheck(versionCall, this);
        } else {
            progressBar.setVisibility(View.GONE);
            showMsg("No proper internet connection! Connect & try again.");
        }
    }


    // Saves the server type chosen in the radio group: 0 for local, 1 for online
    public void go(View view) {
        if (radioGroup.getCheckedRadioButtonId() == R.id.radioButton1) {
            preference.saveType(0);
        } else {
            preference.saveType(1);
        }
        // HomeActivity is started on top without finishing the splash.
        startActivity(new Intent(SplashActivity.this, HomeActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        context = this;
        ButterKnife.bind(this);
        preference = new LonXPreference(context);
        // Preselects radioButton2, which go maps to type 1 because it is not radioButton1.
        radioGroup.check(R.id.radioButton2);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Limited to O and later because NotificationChannel does not exist earlier; creating
            // the same channel id on later launches adds no second channel.
            String channelId = getString(R.string.default_notification_channel_id);
            String channelName = getString(R.string.default_notification_channel_name);
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_LOW));
        }
        httpHelper = new HttpHelper(context);
        // Type 1 uses the Base64-decoded Constants.base(); any other saved type uses
        // Constants.localBase.
        baseUrl = preference.getType() == 1 ? new String(Base64.decode(Constants.base(), Base64.DEFAULT)) : Constants.localBase;
        apiService = ServiceGenerator.createService(ApiService.class, baseUrl, context);
        // Must run after httpHelper and apiService exist, because versionCheck uses both.
        versionCheck();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A version answer that comes after the splash is gone must open no dialog and no home.
        if (versionCall != null) versionCall.cancel();
    }

    @Override
    public void onError(int reqCode, Throwable t) {
        // Exceptions that NetworkUtility recognises get a connection message and anything else
        // gets a generic one; both dialogs offer retry.
        progressBar.setVisibility(View.GONE);
        if (NetworkUtility.isKnownException(t)) showMsg("Failed to connect! Try again");
        else showMsg("Somethings went wrong! Try again");

    }

    @Override
    public void onResponseError(int reqCode, int httpStatus) {
        // httpStatus is not inspected, so every response error gets the same retry dialog.
        progressBar.setVisibility(View.GONE);
        showMsg("Somethings went wrong!");
    }

    @Override
    public void onSuccess(int reqCode, int httpStatus, Object obj) {
        progressBar.setVisibility(View.GONE);
        // The cast assumes this callback always carries a VersionRes; reqCode is not checked.
        VersionRes versionRes = (VersionRes) obj;
        // Only the failure branch uses this list, turning it into text through Constants.getError.
        List<Object> msgList = versionRes.getM();
        if (versionRes.getStatus() == 1) {
            // Only a version strictly above Constants.version prompts; an equal version goes
            // straight on to HomeActivity.
            if (versionRes.getLastVersion() > Constants.version) {
                // For example, if the server reports lastVersion 5 and Constants.version is 4, an
                // updateRequire of 1 shows the blocking dialog and any other value shows the
                // optional one.
                if (versionRes.getUpdateRequire() == 1) {
                    updateRequired(versionRes);
                } else {
                    updateNotRequired(versionRes);
                }
            } else {
                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                finish();
            }
        } else {
            // A status other than 1 shows the server's messages behind the retry button.
            showMsg(Constants.getError(msgList));
        }

    }
}
