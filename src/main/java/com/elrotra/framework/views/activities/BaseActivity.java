/*
 * Base activity that animates its screens with fixed resources: enter and leave animations on
 * creation, and a slide pair when back closes the screen; onStart and onStop only delegate.
 */
package com.elrotra.framework.views.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.elrotra.framework.R;

/**
 * Base Activity for extends
 */

public class BaseActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so it replaces the exit transition that finishing the activity has just
        // started.
        overridePendingTransition(R.anim.slide_left_out, R.anim.slide_right_in);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
