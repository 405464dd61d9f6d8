/*
 * Reads the phone number from the "phone" extra and shows it. On retry it starts login carrying
 * the same extra. The intent first passes through addClearTaskFlags, and this screen finishes
 * itself after login is launched.
 */
package com.solbenex.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.solbenex.R;
import com.solbenex.databinding.ActivityOtpFailBinding;
import com.solbenex.defaultClasses.base.BaseProjectActivity;

/**
 * Shown after too many resends; retry goes back to login with the number filled in.
 */
public class OtpFailActivity extends BaseProjectActivity {

    ActivityOtpFailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp_fail);
        // If the extra is missing this is null, and setText then shows empty text. The retry
        // intent then also carries a null "phone" extra.
        String phone = getIntent().getStringExtra("phone");
        binding.tvPhone.setText(phone);
        binding.btnRetry.setOnClickListener(v -> {
            Intent intent = new Intent(this, LoginActivity.class).putExtra("phone", phone);
            addClearTaskFlags(intent);
            startActivity(intent);
            finish();
        });
    }
}
