/*
 * Reacts to a country chosen in the spinner. It checks that row in the owner's
 * CountryCodesAdapter, then gives the callback the selected item's string form and the dial code
 * libphonenumber returns for that region.
 */
package com.solbenex.defaultClasses.utils.phoneNumberUtil;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

class UtilPhoneNumber$1 implements AdapterView.OnItemSelectedListener {
    /**
     * The callback, owner and spinner fields are all read on each selection, so they must be set
     * before the spinner fires.
     */
    UtilPhoneNumber.OnCountryCodeSelected callback;
    UtilPhoneNumber      owner;
    Spinner              spinner;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
        long id) {
            this.owner.countryCodesAdapter.setSelectedIndex(position);
            this.callback.onCountryCodeSelected(
                    this.spinner.getSelectedItem().toString(),
                    PhoneNumberUtil.getInstance().getCountryCodeForRegion(this.spinner.getSelectedItem().toString()));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
