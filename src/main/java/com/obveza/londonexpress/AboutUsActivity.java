/*
 * Shows one of two bundled HTML pages in a WebView under a toolbar with an up arrow, picking the
 * page and title from the int extra "f". The view fields are filled by ButterKnife.bind, which has
 * to run after setContentView so the ids can be found in the inflated layout. The up arrow closes
 * the screen.
 */
package com.obveza.londonexpress;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

public class AboutUsActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webView)
    WebView webView;
    Context context;
    int pageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextAppearance(context, R.style.VidalokaTextAppearance);

        // The extra defaults to 1, so a launch without "f" shows the about page; any value other
        // than 1 or 2 leaves the WebView empty and keeps the default title.
        pageType = getIntent().getIntExtra("f", 1);

        if (pageType == 1) {
            webView.loadUrl("file:///android_asset/about_us.html");
            getSupportActionBar().setTitle("About Us");
        } else if (pageType == 2) {
            webView.loadUrl("file:///android_asset/cancelation_policy.html");
            getSupportActionBar().setTitle("Terms & Conditions");
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // android.R.id.home is the up arrow turned on by setDisplayHomeAsUpEnabled above.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
