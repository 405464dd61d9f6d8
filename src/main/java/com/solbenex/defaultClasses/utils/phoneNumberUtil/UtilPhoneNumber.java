/*
 * Shared, lazily created helper for phone input: it holds the country adapter that the selection
 * listener updates and reduces phone numbers to bare digits.
 */
package com.solbenex.defaultClasses.utils.phoneNumberUtil;

import android.text.TextUtils;

public class UtilPhoneNumber {
	private static UtilPhoneNumber instance;
	private int                    spinnerPosition;
	
	CountryCodesAdapter countryCodesAdapter;
	
	public UtilPhoneNumber() {
		spinnerPosition = 0;
	}
	
	/**
	 * @return Single instance of the class
	 */
	public static UtilPhoneNumber getInstance() {
		if (instance == null) instance = new UtilPhoneNumber();
		return instance;
	}
	
	public String normalizePhoneNumber(String phoneNo) {
		if (TextUtils.isEmpty(phoneNo)) return phoneNo;
		// Drops one leading zero, then every non-digit, e.g. "0 98-76" becomes "9876".
		return phoneNo.replaceAll("^0", "").replaceAll("[^0-9]", "");
	}
	public interface OnCountryCodeSelected {
		
		void onCountryCodeSelected(String countryCode, int position);
	}
	public interface OnContactFetched {
	}
	public class PhoneContactBean {
	}
}
