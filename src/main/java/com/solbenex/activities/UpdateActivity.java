/*
 * Shows the update-required screen that the splash opens when the version check fails; its button
 * opens the app's store page and closes this screen.
 */
package com.solbenex.activities;

import android.os.Bundle;
import android.view.View;

import com.solbenex.R;
import com.solbenex.defaultClasses.base.BaseProjectActivity;
import com.solbenex.firebasetracking.FirebaseAnalyticsProject;
import com.solbenex.utilities.UtilProject;

public class UpdateActivity extends BaseProjectActivity {


    public void onClickUpdate(View view){
        UtilProject.openPlayStore(view.getContext());
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_app);

        // The button with id btnNothing is the one that triggers the store link.
        findViewById(R.id.btnNothing).setOnClickListener(this::onClickUpdate);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalyticsProject.logScreen(this, "UpdateSolbenexScreen");
    }
}
