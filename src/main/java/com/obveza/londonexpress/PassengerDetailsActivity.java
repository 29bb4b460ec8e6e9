package com.obveza.londonexpress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.obveza.londonexpress.Model.CitySearchData;
import com.obveza.londonexpress.Model.Seats.Seat;
import com.obveza.londonexpress.Model.TicketSaleMain;
import com.obveza.londonexpress.Network.ApiService;
import com.obveza.londonexpress.Network.HttpHelper;
import com.obveza.londonexpress.Network.ResponseHandlerListener;
import com.obveza.londonexpress.Network.ServiceGenerator;
import com.obveza.londonexpress.Utils.Constants;
import com.obveza.londonexpress.Utils.LonXPreference;
import com.obveza.londonexpress.Utils.NetworkUtility;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * The passenger of the reserved seats. The sale's figures and the passenger go to PaymentActivity
 * through Constants.
 */
public class PassengerDetailsActivity extends BaseActivity implements ResponseHandlerListener {

    EditText nameET, numberET, emailET, ageET, addressET;
    RadioGroup sexRG;
    ProgressBar progressBar;
    Context context;
    LonXPreference preference;
    ApiService apiService;
    HttpHelper httpHelper;
    Call<TicketSaleMain> saleCall;
    String name, number, email, age, address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passenger_details);
        context = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        nameET = findViewById(R.id.nameET);
        numberET = findViewById(R.id.numberET);
        emailET = findViewById(R.id.emailET);
        ageET = findViewById(R.id.ageET);
        addressET = findViewById(R.id.addressET);
        sexRG = findViewById(R.id.sexRG);
        progressBar = findViewById(R.id.progressBar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Passenger Details");
        toolbar.setTitleTextAppearance(context, R.style.VidalokaTextAppearance);

        preference = new LonXPreference(context);
        nameET.setText(preference.getName());
        numberET.setText(preference.getNumber());
        emailET.setText(preference.getEmail());

        String baseUrl = preference.getType() == 1 ? new String(Base64.decode(Constants.base(), Base64.DEFAULT)) : Constants.localBase;
        apiService = ServiceGenerator.createService(ApiService.class, baseUrl, context);
        httpHelper = new HttpHelper(context);
    }

    /**
     * Names the first missing field, or a malformed e-mail, before anything is sent. The e-mail
     * may be left empty.
     */
    public void sale(View view) {
        name = nameET.getText().toString().trim();
        number = numberET.getText().toString().trim();
        email = emailET.getText().toString().trim();
        age = ageET.getText().toString().trim();
        address = addressET.getText().toString().trim();

        String error = "";
        if (TextUtils.isEmpty(name))
            error = "Enter name";
        else if (TextUtils.isEmpty(number))
            error = "Enter mobile number";
        else if (TextUtils.isEmpty(age))
            error = "Enter age";
        else if (TextUtils.isEmpty(address))
            error = "Enter address";
        else if (!TextUtils.isEmpty(email) && !Constants.isValidEmail(email))
            error = "Enter a valid email";
        if (!error.equals("")) {
            Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            return;
        }

        ArrayList<String> seats = new ArrayList<>();
        for (Seat seat : Constants.seatArrayList) {
            seats.add(seat.getDsID());
        }
        String sex = ((RadioButton) findViewById(sexRG.getCheckedRadioButtonId())).getText().toString();
        saleCall = apiService.ticketSale(Constants.ticketSale, Constants.licence(), preference.getHash(),
                Constants.fromId, Constants.toId, Constants.dateAfterEdit, Constants.dId,
                number, name, sex, address, age, email, Constants.boardingPoint, seats);
        progressBar.setVisibility(View.VISIBLE);
        httpHelper.ticketSale(saleCall, this);
    }

    @Override
    public void onSuccess(int requestCode, int responseCode, Object object) {
        progressBar.setVisibility(View.GONE);
        TicketSaleMain sale = (TicketSaleMain) object;
        if (sale.getStatus() == 1) {
            Constants.diId = sale.getDiID();
            Constants.subTotal = sale.getSubTotal();
            Constants.fee = sale.getProcessFee();
            Constants.total = sale.getTotal();
            Constants.discount = sale.getDiscount();
            Constants.discounted_text = sale.getDiscountText();
            Constants.discounted_total = sale.getDiscountedTotal();
            Constants.name = name;
            Constants.email = email;
            Constants.address = address;
            Constants.number = number;
            preference.saveUserData(number, name, email);
            startActivity(new Intent(context, PaymentActivity.class));
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        } else {
            Toast.makeText(context, Constants.getError(sale.getM()), Toast.LENGTH_SHORT).show();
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

    /**
     * The seat screen reloads its layout, so seats held here show their new state.
     */
    @Override
    public void onBackPressed() {
        CitySearchData.getInstance().setFrom(1);
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
