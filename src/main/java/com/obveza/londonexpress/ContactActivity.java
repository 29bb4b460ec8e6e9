/*
 * A contact form that collects name, number, subject and message and checks them in that order.
 * When all are filled it opens an email chooser addressed to recipientEmail, with the name and
 * number at the top of the body. A missing field or no network is reported in a short toast
 * instead.
 */
package com.obveza.londonexpress;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveza.londonexpress.Utils.NetworkUtility;

public class ContactActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nameET)
    EditText nameET;
    @BindView(R.id.emailET)
    EditText emailET;
    @BindView(R.id.numberET)
    EditText numberET;
    @BindView(R.id.subjectET)
    EditText subjectET;
    @BindView(R.id.msgET)
    EditText msgET;
    /**
     * Hold the trimmed values from the latest send; each call overwrites them.
     */
    String name = "";
    String number = "";
    String subject = "";
    String message = "";
    String recipientEmail = "info@mail.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Contact Us");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Validation stops at the first empty field, in the order name, number, subject, message, and
     * that field's prompt becomes the toast text.
     */
    public void send(View view) {
        name = nameET.getText().toString().trim();
        emailET.getText().toString().trim();
        number = numberET.getText().toString().trim();
        subject = subjectET.getText().toString().trim();
        message = msgET.getText().toString().trim();

        String warning= "";
        if(TextUtils.isEmpty(name))
            warning = "Enter name";
        else if(TextUtils.isEmpty(number))
            warning = "Enter number";
        else if(TextUtils.isEmpty(subject))
            warning = "Enter subject";
        else if(TextUtils.isEmpty(message))
            warning = "Enter message";
        else {
            // The network check runs only once every checked field is filled.
            if (NetworkUtility.isNetworkAvailable(this)) {
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto",recipientEmail, null));
                // For name "Ann" and number "123" the body starts "Name :  Ann\nNumber :  123 ",
                // then three line breaks and the message.
                String bodyText = "Name :  "+name+"\nNumber :  "+number+" \n\n\n"+message;
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                emailIntent.putExtra(Intent.EXTRA_TEXT, bodyText);

                startActivity(Intent.createChooser(emailIntent, "Send email..."));
                // Returning here skips the toast, which is shown only when warning was set.
                return;
            }
            else
                warning= "Internet connection problem!";
        }
        Toast.makeText(this, warning, Toast.LENGTH_SHORT).show();
    }
}
