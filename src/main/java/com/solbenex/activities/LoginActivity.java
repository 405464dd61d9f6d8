/*
 * Collects a mobile number and, once it passes validation, opens the verification screen with that
 * number. The login button appears only while the field holds exactly ten characters after
 * trimming, and the keyboard's Go action clicks it when the field holds exactly ten characters.
 * Two clickable spans in the terms note open the terms and privacy pages in an external app. When
 * launched with a "phone" extra, the number is prefilled with "+91" removed; otherwise a shared
 * counter on the application class is reset to zero.
 */
package com.solbenex.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.solbenex.R;
import com.solbenex.application.ApplicationClass;
import com.solbenex.defaultClasses.base.BaseProjectActivity;
import com.solbenex.firebasetracking.FirebaseAnalyticsProject;
import com.solbenex.printsystems.PrintSystems;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Login screen; currently only mobile numbers are supported
 */

public class LoginActivity extends BaseProjectActivity {
    private Button loginButton;
    private EditText phoneInput;
    private ProgressBar progressBar;
    private TextView termsNote;
    /**
     * Cleared in onDestroy; nothing in this class adds to it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private PrintSystems printSystems = PrintSystems.getInstance();

    private void openVerifyAccount(String phone) {
        Intent intent = new Intent(this, VerifyAccountActivityNew.class);
        // "FROM_SCREEN" is a boolean telling the next screen whether this activity was itself
        // opened with a phone extra. It does not carry the phone value.
        intent.putExtra("FROM_SCREEN", getIntent().hasExtra("phone"));
        intent.putExtra("phone", phone);
        startActivity(intent);
    }

    /**
     * Clears any earlier error first, then rejects blank input and anything shorter than ten
     * characters after trimming. Longer input passes.
     */
    private boolean validatePhone() {
        setFieldError(phoneInput, null);
        if (isTextBlank(phoneInput)) {
            setBlankError(phoneInput);
            return false;
        }

        if (getTrimmedText(phoneInput).length() < 10) {
            setFieldError(phoneInput, getString(R.string.invalid_mobile_number));
            return false;
        }
        return true;
    }

    /**
     * On a failed check, hideProgress re-enables the field and the button that the click listener
     * disabled. On success the button stays disabled and the untrimmed field text is passed on.
     */
    private void submitPhone() {
        if (!validatePhone()) {
            hideProgress();
            return;
        }
        openVerifyAccount(phoneInput.getText().toString());
    }

    /**
     * This method is used to open external browser
     */

    public void openInBrowser(String url) {
        // Opens the URL in whatever app handles ACTION_VIEW.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Also serves as the recovery path from submitPhone, so it must restore both inputs as well as
     * hide the spinner.
     */
    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        phoneInput.setEnabled(true);
        loginButton.setEnabled(true);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE); /*show spinner*/
        phoneInput.setEnabled(false); /*disable phone edit text*/
        loginButton.setEnabled(false);/*disable login button*/
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        loginButton = findViewById(R.id.btnLogin);
        phoneInput = findViewById(R.id.inputPhone);
        progressBar = findViewById(R.id.progressBar1);
        termsNote = findViewById(R.id.tncNote);
        // Built from the note's current text so the span indices below match the displayed string.
        SpannableString spannableString = new SpannableString(termsNote.getText().toString());

        /*Login button stays hidden until the entire phone number is entered*/

        loginButton.setVisibility(View.INVISIBLE);

        // Go submits only at exactly ten characters, but returns true either way, so the
        // keyboard's default Go handling never runs here.
        phoneInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                int length = phoneInput.getText().toString().length();
                if (length == 10) {
                    loginButton.performClick();
                }
                return true;
            }
            return false;
        });

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Visibility is decided from the trimmed length, so leading or trailing spaces do
                // not count, though inner spaces still do.
                String phoneText = phoneInput.getText().toString();
                if (phoneText.length() > 0) {
                    if (phoneText.contains(" ")) {
                        phoneText.replace(" ", "");
                        phoneText.trim();

                    }
                }
                // Example: "9876543210" shows the button, while nine or eleven digits hide it.
                if (phoneText.trim().length() == 10) {
                    loginButton.setVisibility(View.VISIBLE);
                } else {
                    loginButton.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ClickableSpan clickableSpanTerms = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openInBrowser("https://app.example/terms_of_service.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(getResources().getColor(R.color.lightgrey));
            }
        };

        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openInBrowser("https://app.example/privacy_policy.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(getResources().getColor(R.color.lightgrey));
            }
        };

        // The terms link runs from the last "T" through the last "e" of the note, and the privacy
        // link from the first "P" through the last "y". The note's wording therefore decides both
        // ranges, and rewording it moves them.
        spannableString.setSpan(clickableSpanTerms, spannableString.toString().lastIndexOf("T"), spannableString.toString().lastIndexOf("e") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpanPrivacy, spannableString.toString().indexOf("P"), spannableString.toString().lastIndexOf("y") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsNote.setText(spannableString);
        // LinkMovementMethod is what lets the spans receive taps; without it they only render.
        termsNote.setMovementMethod(LinkMovementMethod.getInstance());
        termsNote.setHighlightColor(getResources().getColor(R.color.lightgrey));
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.GONE);
        // The button is disabled before validation to block double taps, and submitPhone
        // re-enables it on failure.
        loginButton.setOnClickListener(v -> {
            loginButton.setEnabled(false);
            submitPhone();
        });

        ApplicationClass.getInstance().putContext("LoginActivity", this);

        if (getIntent().hasExtra("phone")) {
            // replace removes "+91" anywhere in the string, not only at the start.
            String enteredPhone = getIntent().getExtras().getString("phone", "").replace("+91", "");
            phoneInput.setText(enteredPhone);
            phoneInput.setSelection(getTrimmedText(phoneInput).length());
        } else {
            ApplicationClass.counter = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApplicationClass.getInstance().removeContext("LoginActivity");
        disposables.clear();
    }

    /**
     * Only request code 1001 is handled. A grant submits the number, and a denial shows a toast
     * plus a non-cancelable dialog whose Ok button also submits, so submission proceeds either
     * way.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1001:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    submitPhone();
                } else {
                    Toast.makeText(this, " The app requires permissions to run.", Toast.LENGTH_LONG).show();
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Permission required");
                    builder.setMessage("The app requires few app level permissions to continue and serve you in a better way. So please accept app permissions. ");
                    builder.setCancelable(false);
                    builder.setPositiveButton("Ok", (dialog, id) -> {
                        dialog.dismiss();
                        submitPhone();
                    });
                    builder.show();
                }
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the screen view each time the activity returns to the foreground.
        FirebaseAnalyticsProject.logScreen(this, "LoginScreen");
    }
}
