/*
 * Displays the R.layout.about layout once created and adds no behavior of its own beyond setting
 * it.
 */
package com.solvalia.jrd;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The app's name and version.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
    }
}
