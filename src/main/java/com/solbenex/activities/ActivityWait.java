/*
 * Shows a waiting screen while ContactSyncService, started in onCreate, syncs contacts, and moves
 * on to MainActivity when the service reports a result through EventBus. During the wait a
 * single-thread scheduler picks a random message from a string array every two seconds and posts
 * the change back to the UI thread. The EventBus registration and the scheduler are both created
 * in onCreate and released in onDestroy. Leaving for MainActivity passes the intent through
 * addClearTaskFlags and finishes this screen.
 */
package com.solbenex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.solbenex.R;
import com.solbenex.databinding.ActivityWaitBinding;
import com.solbenex.defaultClasses.base.BaseProjectActivity;
import com.solbenex.defaultClasses.views.NothingToShow;
import com.solbenex.firebasetracking.FirebaseAnalyticsProject;
import com.solbenex.service.ContactSyncService;

import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityWait extends BaseProjectActivity {

    private final int retryLimit = 2;
    ActivityWaitBinding binding;
    ScheduledExecutorService refreshExecutor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wait);
        NothingToShow.showNothing(findViewById(android.R.id.content), getString(R.string.msg_wait),
                "", R.drawable.img_no_post);
        // Registration comes before the service starts, so a status posted soon after starting has
        // a subscriber.
        EventBus.getDefault().register(this);
        startService(new Intent(this, ContactSyncService.class));
        String[] waitMessages = getResources().getStringArray(R.array.randomMessage);
        Random random = new Random();
        Glide.with(this).load(R.drawable.ic_wait).into((ImageView) findViewById(R.id.ivNothing));

        binding.nothingToDisplayBinding.tvMsgNothing.setVisibility(View.VISIBLE);
        binding.nothingToDisplayBinding.tvTitleNothing.setGravity(Gravity.LEFT);
        binding.nothingToDisplayBinding.tvMsgNothing.setGravity(Gravity.LEFT);
        refreshExecutor = Executors.newScheduledThreadPool(1);
        // The scheduler runs on its own thread, so the text change is posted to the UI thread; the
        // first message appears at once because the initial delay is 0.
        refreshExecutor.scheduleAtFixedRate(() -> runOnUiThread(() -> {
            // nextInt(length) gives an index from 0 to length minus 1, for example 0 to 4 with
            // five messages, and "..." is appended to each one.
            binding.nothingToDisplayBinding.tvMsgNothing.setText(waitMessages[random.nextInt(waitMessages.length)] + "...");
        }), 0, 2, TimeUnit.SECONDS);
    }

    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        addClearTaskFlags(intent);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Shutting the scheduler down stops further message changes after the views are destroyed.
        refreshExecutor.shutdown();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ContactSyncService.EventStatus response) {
        if (response == null)
            return;
        hideProgress();
        // Each of the four sync results moves on to the main screen. Any other code keeps the user
        // waiting.
        switch (response.getResultCode()) {
            case ContactSyncService.SYNCED:
            case ContactSyncService.SERVER_ERROR:
            case ContactSyncService.NETWORK_ERROR:
            case ContactSyncService.NOT_READ:
                openMainActivity();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalyticsProject.logScreen(this, "AccountSetupScreen");
    }
}
