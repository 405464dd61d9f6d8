/*
 * Supplies country dial codes to a Spinner from a caller-owned list of CountryCodeBean. The closed
 * spinner shows only "+code" through getView, while the open dropdown shows "Country (+code)" rows
 * and checks the row whose index was last given to setSelectedIndex. Both views recycle
 * convertView and cache the text view in its tag, so each layout needs a view with id
 * android.R.id.text1, and in the dropdown layout it must be a CheckedTextView.
 */
package com.solbenex.defaultClasses.utils.phoneNumberUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.util.List;

/**
 * Country code adapter with custom dropdown-styling
 */
public class CountryCodesAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private final int itemLayoutRes, dropDownLayoutRes;
	/**
	 * Held by reference, so later changes to the caller's list show up here.
	 */
	private final List<CountryCodeBean> codes;

	/**
	 * Starts at 0, so the first row shows as checked until setSelectedIndex is called.
	 */
	private int selectedIndex;

	public CountryCodesAdapter(final Context context,
		final List<CountryCodeBean> codes, @LayoutRes final int textViewResId,
		@LayoutRes final int dropDownLayoutRes) {
		this.inflater = LayoutInflater.from(context);
		this.codes = codes;
		this.itemLayoutRes = textViewResId;
		this.dropDownLayoutRes = dropDownLayoutRes;
	}

	@Override
	public int getCount() {
		return codes.size();
	}

	@Override
	public View getDropDownView(int position, View convertView,
		ViewGroup parent) {
		final CheckedTextView tvName;
		if (convertView == null) {
			convertView = inflater.inflate(dropDownLayoutRes, parent, false);
			tvName = convertView.findViewById(android.R.id.text1);
			// The tag caches the looked-up view so recycled rows skip findViewById; the cast in
			// the else branch depends on it.
			convertView.setTag(tvName);
		} else {
			tvName = (CheckedTextView) convertView.getTag();
		}

		final CountryCodeBean code = codes.get(position);
		// For countryName "India" and dialCode 91 this gives "India (+91)".
		tvName.setText(new StringBuilder(5).append(code.countryName)
				.append(" (+").append(code.dialCode).append(')'));
		tvName.setChecked(selectedIndex == position);
		return convertView;
	}

	@Override
	public Object getItem(int position) {
		return codes.get(position);
	}

	@Override
	public long getItemId(int position) {
		CountryCodeBean codeBean = codes.get(position);
		// The dial code serves as the row id; a null entry yields -1.
		return codeBean != null ? codeBean.dialCode : -1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final TextView tv;
		if (convertView == null) {
			convertView = inflater.inflate(itemLayoutRes, parent, false);
			tv = convertView.findViewById(android.R.id.text1);
			convertView.setTag(tv);
		} else {
			tv = (TextView) convertView.getTag();
		}

		final CountryCodeBean code = codes.get(position);
		// The closed spinner shows only the dial code, e.g. "+91".
		tv.setText(new StringBuilder().append('+').append(code.dialCode));
		return convertView;
	}

	/**
	 * Mutable holder with public fields whose ordering, equality and text form all rest on
	 * isoCode.
	 */
	public static final class CountryCodeBean
			implements Comparable<String> {

		public int dialCode;
		public String countryName, isoCode;

		public CountryCodeBean() {
		}

		@Override
		public int compareTo(String compPrefix) {
			// Compares isoCode with a plain string, e.g. "IN" against "US" gives a negative value;
			// a null on either side returns 1, so the bean ranks as greater.
			return (isoCode != null && compPrefix != null) ?
					isoCode.compareTo(compPrefix) :
					1;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			// Equal only when both beans carry the same non-null isoCode, so a bean with a null
			// isoCode equals only itself.
			return o != null && o instanceof CountryCodeBean &&
					isoCode != null &&
					isoCode.equals(((CountryCodeBean) o).isoCode);
		}

		@NonNull
		@Override
		public String toString() {
			// The selection listener reads this ISO code through getSelectedItem().toString().
			return isoCode;
		}
	}

	/**
	 * Only records the index; getDropDownView reads it the next time dropdown rows are drawn.
	 */
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}
}
