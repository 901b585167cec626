/*
 * Displays the R.layout.ti_xin layout once created and adds no behavior of its own beyond setting
 * it.
 */
package com.solvalia.jrd;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The reminder screen.
 */
public class TiXinActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ti_xin);
    }
}
