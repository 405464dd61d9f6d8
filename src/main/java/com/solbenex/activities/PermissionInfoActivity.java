/*
 * Requests the permission set below through RxPermissions when continue is tapped, then opens
 * login and finishes this screen. The subscriber never reads the granted flag, so a refusal leads
 * to the same screen as a grant.
 */
package com.solbenex.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.solbenex.R;
import com.solbenex.databinding.ActivityPermissionInfoBinding;
import com.solbenex.defaultClasses.base.BaseProjectActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Explains the permissions, asks for them on continue and then opens login whatever the answer.
 */
public class PermissionInfoActivity extends BaseProjectActivity {

    /**
     * Public, static and not final: any class can read or replace this array, and the request uses
     * whatever it holds at the moment of the click.
     */
    public static String[] permissions = {Manifest.permission.READ_CONTACTS, Manifest.permission.RECEIVE_SMS,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    ActivityPermissionInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_permission_info);
        // A new RxPermissions is made on each tap. For several permissions, request emits one
        // combined boolean that is true only if all were granted, and that value is ignored here.
        binding.btnContinue.setOnClickListener(v -> new RxPermissions(this).request(permissions).subscribe(granted -> {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }));
    }
}
