package com.solbenex.defaultClasses.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.solbenex.defaultClasses.utils.UtilitiesV2;

/**
 * <h1>Purpose</h1>
 * <p><b>I am generic class to handle the Rating the app. I will open the app's Play Store page.</b></p>
 * <p><b>{@link #rateApp(Activity)}</b> passes the Play Store url of the app to {@link UtilitiesV2}.</p>
 */
public class BaseRateActivity extends BaseProjectActivity {

    /**
     * Static so any Activity can use it without extending this class; the store listing is fixed
     * to the com.solbenex package.
     */
    public static void rateApp(Activity activity) {
        UtilitiesV2.getInstance().rateApp(activity, null, "https://play.google.com/store/apps/details?id=com.solbenex");
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
