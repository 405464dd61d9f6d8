/*
 * Supplies degree suggestions to an auto-complete view. Its filter sends the typed text to the
 * application's searchDegrees service call and runs that call synchronously on the filter's worker
 * thread. publishResults then swaps the returned list into predictions on the UI thread. getCount
 * and getItem read only that list and show each entry by its display name.
 */
package com.solbenex.defaultClasses.utils.degreeAutoComplete.specilizationAutoComplete;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.solbenex.application.ApplicationClass;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class DegreeAutoCompleteAdapter extends ArrayAdapter<String> implements Filterable {

    @Override
    public int getCount() {
        return predictions.size();
    }

    private List<DegreePrediction> predictions;

    public DegreeAutoCompleteAdapter(Context context, @LayoutRes int resource) {
        super(context, resource);
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults result = new FilterResults();

                if (charSequence != null) {
                    // execute() blocks until the response arrives, which is allowed here because
                    // Filter runs performFiltering off the UI thread.
                    Call<List<DegreePrediction>> predictionCall = ApplicationClass.getInstance().getApiServices().searchDegrees(charSequence.toString());
                    try {
                        List<DegreePrediction> predictions = predictionCall.execute().body();
                        // A missing body leaves the result at count 0, so publishResults clears
                        // the list.
                        if (predictions != null) {
                            result.values = predictions;
                            result.count = predictions.size();
                        }

                    } catch (IOException e) {
                        // The error is reported, and the empty result still goes on to
                        // publishResults.
                        ApplicationClass.getInstance().reportError(e, this.getClass(), true);
                    }
                }

                return result;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Zero rows, including those from a failed call, replace predictions with an empty
                // list and invalidate the view.
                if (filterResults != null && filterResults.count > 0) {
                    predictions = (List<DegreePrediction>) filterResults.values;
                    notifyDataSetChanged();
                } else {
                    predictions = new ArrayList<>();
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    @Override
    public String getItem(int position) {
        return predictions.get(position).getDisplayName();
    }
}
