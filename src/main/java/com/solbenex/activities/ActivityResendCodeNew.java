/*
 * Shows a resend-code screen whose button reopens LoginActivity with every extra this screen was
 * started with, then closes itself. The phone extra is read into a field, and a screen view is
 * logged on each resume.
 */
package com.solbenex.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.solbenex.R;
import com.solbenex.databinding.ActivityResendCodeBinding;
import com.solbenex.defaultClasses.base.BaseProjectActivity;
import com.solbenex.firebasetracking.FirebaseAnalyticsProject;

public class ActivityResendCodeNew extends BaseProjectActivity {

    ActivityResendCodeBinding binding;
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_resend_code);
        // With no intent or no extras the method returns before wiring the button, so tapping it
        // then does nothing.
        if (getIntent() == null || getIntent().getExtras() == null)
            return;
        phone = getIntent().getStringExtra("phone");
        binding.btnResend.setOnClickListener(v -> navigateToLogin());
    }

    private void navigateToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Copying the extras lets the login screen receive the same data, such as the phone, that
        // this screen was given.
        if (getIntent().getExtras() != null)
            intent.putExtras(getIntent().getExtras());
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalyticsProject.logScreen(this, "ResendOtpScreen");
    }
}
