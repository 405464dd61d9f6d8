/*
 * Shows a full-screen server error page and keeps one static flag so start opens it only when no
 * instance is visible. The lifecycle methods set the flag on create and start and clear it on stop
 * and destroy. Leaving by back posts 109 and finishAndNotify posts 108 on the default EventBus for
 * whatever listens, while exitApp closes the whole task.
 */
package com.solbenex.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.solbenex.R;
import com.solbenex.databinding.ActivityServerErrorBinding;
import com.solbenex.defaultClasses.base.BaseProjectActivity;
import com.solbenex.firebasetracking.FirebaseAnalyticsProject;

import org.greenrobot.eventbus.EventBus;

public class ServerErrorActivity extends BaseProjectActivity {

    ActivityServerErrorBinding binding;
    /**
     * Static, so it is shared by every instance and by start; it is true from onCreate or onStart
     * until onStop, onDestroy, back or one of the exit methods.
     */
    private static boolean isVisible;

    /**
     * While the flag is true this does nothing, so repeated server errors open at most one screen.
     */
    public static void start(Context context){
        if(!isVisible){
            Intent intent = new Intent(context, ServerErrorActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        isVisible = false;
        EventBus.getDefault().post(109);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_server_error);
        // Gives the layout a reference to the activity so its bindings can call exitApp or
        // finishAndNotify.
        binding.setActivity(this);
        isVisible = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isVisible = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalyticsProject.logScreen(this, "ServerErrorScreen");
    }

    @Override
    protected void onStart() {
        super.onStart();
        isVisible = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the flag here means a screen hidden behind other activities no longer blocks
        // start from opening a new one.
        isVisible = false;
    }

    public void exitApp(){
        isVisible = false;
        finishAffinity();
    }

    public void finishAndNotify(){
        isVisible = false;
        finish();
        EventBus.getDefault().post(108);
    }
}
