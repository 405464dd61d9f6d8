/*
 * Feeds place suggestions from the Google Places autocomplete service into an autocomplete text
 * field. The Filter's worker-thread performFiltering makes a blocking Retrofit request in English
 * restricted to India, using the place type given to the constructor or geocode by default.
 * publishResults swaps the returned list into predictions on the UI thread. getCount, getItem and
 * getView read that field, and getView hands row creation to an optional GetViewCallback before
 * falling back to ArrayAdapter's default view.
 */
package com.solbenex.defaultClasses.utils.placeapi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbenex.application.ApplicationClass;
import com.solbenex.defaultClasses.utils.placeapi.models.PlaceApiResponse;
import com.solbenex.defaultClasses.utils.placeapi.models.PredictionsItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PlacesAutoCompleteAdapter extends ArrayAdapter<Object>
		implements Filterable {
	
	/**
	 * Replaced, not mutated, on each publish; getPredictions returns this same list.
	 */
	private List<PredictionsItem> predictions = new ArrayList<>();
	/**
	 * Null after the two-argument constructor, which makes requests use typeGeocode.
	 */
	private String types;
	
	// Place types for the autocomplete request
	public static String typeCities = "(cities)";
	public static String typeGeocode = "geocode";
	
	/**
	 * Null after the two-argument constructor, so rows use ArrayAdapter's own rendering.
	 */
	private GetViewCallback<PredictionsItem> viewCallback;

	public PlacesAutoCompleteAdapter(Context context,
		@LayoutRes int textViewResourceId) {
		super(context, textViewResourceId);
	}
	
	public PlacesAutoCompleteAdapter(@NonNull Context context,
		@LayoutRes int resource, String types,
		GetViewCallback<PredictionsItem> viewCallback) {
		super(context, resource);
		this.types = types;
		this.viewCallback = viewCallback;
	}
	
	@Override
	public int getCount() {
		return predictions.size();
	}
	
	@NonNull
	@Override
	public Filter getFilter() {
		Filter filter = new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults filterResults = new FilterResults();
				if (constraint != null) {
					// Retrieve the autocomplete results.
					String url = "https://maps.googleapis.com/maps/api/place/autocomplete/json";
					// Runs only for a non-null constraint; otherwise count stays zero and the list
					// is cleared.
					Call<PlaceApiResponse> call = ApplicationClass.getInstance()
							.getApiServices().getPlacePredictions(url, constraint.toString(),
									types != null ? types : typeGeocode, "en",
									"country:IN", "YOUR_GOOGLE_PLACES_API_KEY");
					try {
						// A null body, as Retrofit gives for a non-success status, or a missing
						// predictions array leaves the results empty.
						PlaceApiResponse responseData = call.execute().body();
						if (responseData != null &&
								responseData.getPredictions() != null) {

							filterResults.values = responseData.getPredictions();
							filterResults.count = responseData.getPredictions()
									.size();
						}
					} catch (IOException e) {
						// Failures are reported and fall through with empty results, which clears
						// the previous suggestions.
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
					predictions = (List<PredictionsItem>) results.values;
					notifyDataSetChanged();
				} else {
					predictions = new ArrayList<>();
					notifyDataSetInvalidated();
				}
			}
		};
		return filter;
	}
	
	@Override
	public Object getItem(int position) {
		// Returns the short "main, secondary" text rather than the full description, and this
		// string is what the adapter offers as the item.
		return predictions.get(position).getDisplayText();
	}
	
	@NonNull
	@Override
	public View getView(int position, @Nullable View convertView,
		@NonNull ViewGroup parent) {
		if (viewCallback != null)
			return viewCallback.createView(parent, predictions.get(position));

		// Without a callback, ArrayAdapter inflates the layout and fills it with getItem's display
		// text, so the layout must be a single TextView.
		return super.getView(position, convertView, parent);
	}

	public List<PredictionsItem> getPredictions() {
		return predictions;
	}

	/**
	 * Builds each dropdown row from the full prediction; convertView is not passed, so each call
	 * creates a new row.
	 */
	public interface GetViewCallback<T> {
		View createView(@NonNull ViewGroup parent, T prediction);
	}
}
