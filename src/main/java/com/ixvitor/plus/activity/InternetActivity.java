/*
 * Only sets the no-connection layout; it has no logic of its own.
 */
package com.ixvitor.plus.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixvitor.plus.R;

/**
 * Shown over the splash when there is no network: says that there is no internet connection.
 */
public class InternetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet);
    }
}
