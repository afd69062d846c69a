/*
 * Shows the terms-and-conditions layout and nothing more. The screen callbacks for messages,
 * progress and clicks are empty, so calls to them have no effect. getActivity returns the activity
 * itself.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.elrotra.mone.R;

public class TermsAndConditionActivity extends BaseScreen {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onClick(View v) {

    }
}
