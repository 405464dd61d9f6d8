/*
 * Feeds organization name suggestions into an autocomplete text field. The Filter's
 * performFiltering runs on a worker thread and makes a blocking Retrofit call to the Clearbit
 * suggest endpoint with the typed text. publishResults then swaps the returned list into the
 * predictions field on the UI thread and notifies the view. getCount, getItem and getView all read
 * that one field instead of ArrayAdapter's own list, and getItem supplies each suggestion's name
 * as its text.
 */
package com.solbenex.defaultClasses.utils.orgAutoComplete;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbenex.R;
import com.solbenex.application.ApplicationClass;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class OrganizationAutoCompleteAdapter extends ArrayAdapter<String>
		implements Filterable {
	
	/**
	 * Replaced, never mutated, by publishResults, so getPredictions hands out the list the last
	 * request produced.
	 */
	private List<OrgPrediction> predictions = new ArrayList<>();
	
	public OrganizationAutoCompleteAdapter(Context context,
		@LayoutRes int textViewResourceId) {
		super(context, textViewResourceId);
	}
	
	public OrganizationAutoCompleteAdapter(@NonNull Context context,
		int resource, int textViewResourceId) {
		super(context, resource, textViewResourceId);
	}
	
	@Override
	public int getCount() {
		// predictions stays empty until the first publishResults.
		return predictions.size();
	}
	
	@NonNull
	@Override
	public Filter getFilter() {
		Filter filter = new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults filterResults = new FilterResults();
				// A null constraint skips the request, so count stays zero and publishResults
				// clears the list.
				if (constraint != null) {
					// Retrieve the autocomplete results.
					String url = "https://autocomplete.clearbit.com/v1/companies/suggest";
					Call<List<OrgPrediction>> call = ApplicationClass.getInstance()
							.getApiServices().getOrganizationSuggestions(url, constraint.toString());
					try {
						// Blocking here is allowed because performFiltering runs off the UI
						// thread; body() is null for a non-success response, which leaves the
						// results empty.
						List<OrgPrediction> responseData = call.execute().body();
						if (responseData != null) {
							if (responseData.size() > 5)
								responseData = responseData.subList(0, 4);
							
							filterResults.values = responseData;
							filterResults.count = responseData.size();
						}
					} catch (IOException e) {
						// A failed request is reported and falls through with empty results, so
						// the previous suggestions are cleared rather than kept.
						ApplicationClass.getInstance()
								.reportError(e, getClass(), true);
					}
				}
				return filterResults;
			}
			
			@Override
			protected void publishResults(CharSequence constraint,
				FilterResults results) {
				if (results != null && results.count > 0) {
					// The unchecked cast matches what performFiltering stores in values.
					predictions = (List<OrgPrediction>) results.values;
					notifyDataSetChanged();
				} else {
					predictions = new ArrayList<>();
					// Invalidation tells the widget the old rows no longer apply.
					notifyDataSetInvalidated();
				}
			}
		};
		return filter;
	}
	
	@Override
	public String getItem(int position) {
		return predictions.get(position).getName();
	}
	
	@NonNull
	@Override
	public View getView(int position, @Nullable View convertView,
		@NonNull ViewGroup parent) {
		
		convertView = LayoutInflater.from(getContext())
				.inflate(R.layout.row_organization_suggestion, parent, false);
		
		OrgPrediction item = predictions.get(position);
		// A fresh row is inflated on every call, so an empty name or domain leaves that TextView
		// with whatever text the layout defines.
		if (!TextUtils.isEmpty(item.getName()))
			((TextView) convertView.findViewById(R.id.tvTitle))
					.setText(item.getName().trim());
		
		if (!TextUtils.isEmpty(item.getDomain()))
			((TextView) convertView.findViewById(R.id.tvSubTitle))
					.setText(item.getDomain().trim());

		return convertView;
	}
	
	public List<OrgPrediction> getPredictions() {
		return predictions;
	}
}
