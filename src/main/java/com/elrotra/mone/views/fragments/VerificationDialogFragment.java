/*
 * Asks the user for a verification code and reports each action through a ResultCallback: cancel
 * sends 0 with null, OK sends 1 with the entered text, and resend sends -1 with null. The callback
 * and context come from newInstance or the two-argument constructor. onCreateView inflates the
 * layout and wires the three buttons to onClick, and onStart gives the dialog a transparent,
 * full-width window.
 */
package com.elrotra.mone.views.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elrotra.mone.R;
import com.elrotra.mone.dialogs.ResultCallback;

public class VerificationDialogFragment extends DialogFragment implements View.OnClickListener {
    private Button cancelButton;
    private EditText codeInput;
    /**
     * Must be set before a button is clicked, since every handled path except an empty OK calls
     * it.
     */
    private ResultCallback listener;
    private Button okButton;
    private TextView resendView;
    /**
     * Only the two-argument constructor sets this; when it is null, the keyboard is not hidden on
     * click.
     */
    private Context context;

    public VerificationDialogFragment() {
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The soft keyboard is closed before any button is handled.
        if (context != null) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(okButton.getWindowToken(), 0);
        }
        switch (view.getId()) {
            case R.id.btnCancle:
                // Cancel reports 0 and closes the dialog.
                listener.onResult(0, null);
                getDialog().dismiss();
                return;
            case R.id.btnOk:
                // An empty code shows an inline error and reports nothing; a non-empty code is
                // sent with result 1, and the dialog stays open.
                if (TextUtils.isEmpty(codeInput.getText())) {
                    codeInput.setError(getString(R.string.error_please_enter_verification_code));
                    return;
                } else {
                    listener.onResult(1, codeInput.getText().toString());
                    return;
                }
            case R.id.txtResendCode:
                // Resend reports -1 and clears the field so that a new code can be typed.
                listener.onResult(-1, null);
                codeInput.setText("");
                return;
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are looked up right after inflation, so the layout must contain all four ids.
        View view = inflater.inflate(R.layout.dialog_verification, container);
        initViews(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setTitle(R.string.app_name_mone);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Full screen width, height sized to the content, on a transparent background.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public VerificationDialogFragment(Context context, ResultCallback listener) {
        this.context = context;
        this.setListener(listener);
    }

    private void initViews(View view) {
        codeInput = (EditText) view.findViewById(R.id.edtVerificationCode);
        okButton = (Button) view.findViewById(R.id.btnOk);
        cancelButton = (Button) view.findViewById(R.id.btnCancle);
        resendView = (TextView) view.findViewById(R.id.txtResendCode);
        resendView.setOnClickListener(this);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Goes through the two-argument constructor, so the listener and context are set in one step.
     */
    public static VerificationDialogFragment newInstance(Context context, ResultCallback listener) {
        return new VerificationDialogFragment(context,listener);
    }
}
