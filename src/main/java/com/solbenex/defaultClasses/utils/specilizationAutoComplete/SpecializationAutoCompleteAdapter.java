/*
 * Supplies a dropdown adapter with specialization suggestions fetched from the server as the user
 * types. The filter's performFiltering runs the search call synchronously on the filter's worker
 * thread. publishResults then stores the returned list in the predictions field. getCount and
 * getItem read that field instead of the ArrayAdapter's own list.
 */
package com.solbenex.defaultClasses.utils.specilizationAutoComplete;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.solbenex.application.ApplicationClass;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SpecializationAutoCompleteAdapter extends ArrayAdapter<String> implements Filterable {
    /**
     * Null until the first search returns a body, then replaced as a whole by each later non-null
     * result and never merged.
     */
    private List<SpecializationPrediction> predictions;

    public SpecializationAutoCompleteAdapter(Context context, @LayoutRes int resource) {
        super(context, resource);
    }

    @Override
    public int getCount() {
        // Counts only predictions, so items added through ArrayAdapter's own add methods are never
        // counted or shown.
        return predictions == null ? 0 : predictions.size();
    }

    @NonNull
    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint skips the request and publishes an empty result with count 0.
                if (constraint != null) {
                    // execute() blocks until the server answers, which is acceptable only because
                    // performFiltering runs off the UI thread.
                    Call<List<SpecializationPrediction>> call = ApplicationClass.getInstance().getApiServices().
                            searchSpecializations(constraint.toString());
                    try {
                        // Requests the specializations matching the text typed by the user.
                        Response<List<SpecializationPrediction>> response = call.execute();
                        List<SpecializationPrediction> results = response.body();
                        // A null body keeps the previous predictions, so the old suggestions stay
                        // in place while the result published is empty; publishResults swaps a
                        // list in on the UI thread.
                        if (results != null) {
                            filterResults.values = results;
                            filterResults.count = results.size();
                        }
                    } catch (IOException e) {
                        // On a network failure the error is reported and the empty FilterResults
                        // is still returned.
                        ApplicationClass.getInstance().reportError(e, getClass(), true);
                    }
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results != null && results.values != null) {
                    // Unchecked cast, which holds because performFiltering only ever puts a List
                    // of SpecializationPrediction into values.
                    predictions = (List<SpecializationPrediction>) results.values;
                }
                // An empty result invalidates the adapter even though predictions may still hold
                // the previous list.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    @Override
    public String getItem(int position) {
        // Returns the name text so the dropdown shows the specialization; position must be below
        // getCount, so predictions is non-null here.
        return predictions.get(position).getSpecialization();
    }
}
