/*
 * Displays the R.layout.xie_yi layout once created and adds no behavior of its own beyond setting
 * it.
 */
package com.solvalia.jrd;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The user agreement.
 */
public class XieYiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xie_yi);
    }
}
