/*
 * Requests a location as soon as the activity is created and shows the resolved address as a
 * toast. Cancelling the request does nothing, and the location handling itself comes from the base
 * class.
 */
package com.solbenex.activities;

import android.os.Bundle;

import com.solbenex.defaultClasses.base.BaseAskLatLngNew;
import com.solbenex.defaultClasses.base.BaseLocationActivity;
import com.solbenex.defaultClasses.models.BeanGoogleAddress;

public class DemoActivity extends BaseLocationActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestLocation(new BaseAskLatLngNew.OnLocationSelected() {
            @Override
            public void onAddressResolved(BeanGoogleAddress beanGoogleAddress) {
                showToast(beanGoogleAddress.toString());
            }

            @Override
            public void onCancel() {

            }
        });

    }
}
