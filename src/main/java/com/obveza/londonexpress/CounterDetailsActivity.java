/*
 * Lists the counters passed in the starting intent, with the intent's "title" extra as the toolbar
 * title. Each row can either open the dialer with the counter's number or share its details as
 * plain text. The adapter reports which action was picked: option 1 dials and any other value
 * shares.
 */
package com.obveza.londonexpress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveza.londonexpress.Adapter.CounterDetailsAdapter;
import com.obveza.londonexpress.Model.CounterInfo.Counter;

import java.util.ArrayList;

public class CounterDetailsActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.counterDetailsRV)
    RecyclerView counterDetailsRV;

    Context context;
    Activity activity;

    /**
     * Placeholder until onCreate replaces it with the title extra.
     */
    String title=" ";

    ArrayList<Counter> counters;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counter_details);

        context = this;
        activity = this;

        ButterKnife.bind(this);
        counters = new ArrayList<>();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        title = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(title);
        toolbar.setTitleTextAppearance(context, R.style.VidalokaTextAppearance);

        // The list arrives as a Serializable extra under "counterList". When it is empty, no
        // adapter is set and the list stays blank.
        counters = (ArrayList<Counter>) getIntent().getSerializableExtra("counterList");

        if(!counters.isEmpty()){
           CounterDetailsAdapter counterDetailsAdapter = new CounterDetailsAdapter(context, counters, new CounterDetailsAdapter.OnOptionClicked() {
               @Override
               public void onClicked(Counter counter, int option) {
                   if(option==1){
                       call(counter.getCnMobile());
                   }
                   else {
                       share(counter);
                   }
               }
           });
           counterDetailsRV.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
           counterDetailsRV.setNestedScrollingEnabled(false);
           counterDetailsRV.setAdapter(counterDetailsAdapter);
        }

    }

    /**
     * Opens the dialer with the number filled in; nothing is dialled automatically, and an empty
     * number does nothing. For "017-11,018-22", removing the dashes gives "01711,01822", and only
     * "01711" is used.
     */
    private void call(String number)
    {
        if(!number.equals("")) {
            number = number.replace("-","");
            String[] value = number.split(",");

            // Only the first of several comma-separated numbers is dialled
            if(number.contains(","))
                number = value[0];

            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            // Uri.encode escapes characters such as + or # that would otherwise change the meaning
            // of the tel URI.
            callIntent.setData(Uri.parse("tel:" + Uri.encode(number)));
            activity.startActivity(callIntent);
        }


    }

    /**
     * Sends the name, number and address as plain text, with the app name as the subject, through
     * a chooser titled after the app.
     */
    private void share(Counter counter) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");

        String shareBody = "Counter Name: "+counter.getCnTitle()+"\n"+"Number: "+counter.getCnMobile()+"\n"+"Address: "+counter.getCnAddress();
        share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, shareBody);

        activity.startActivity(Intent.createChooser(share, "Share via "+activity.getString(R.string.app_name)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id == android.R.id.home)
        {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
