package com.obveza.londonexpress;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's activity base. Each screen sets its own Toolbar as the support action bar.
 */
public class BaseActivity extends AppCompatActivity {
}
