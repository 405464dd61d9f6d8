/*
 * Feeds college names to an auto-complete view from a remote autocomplete service. The filter
 * sends the typed text, a full endpoint URL and fixed extra arguments to suggestColleges, and runs
 * the call synchronously on the filter's worker thread. It copies the response's college list as
 * the rows. publishResults swaps that list in on the UI thread, and getCount and getItem read only
 * that list, showing each college by name.
 */
package com.solbenex.defaultClasses.utils.instituteAutoComplete;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;

import com.solbenex.application.ApplicationClass;
import com.solbenex.defaultClasses.utils.instituteAutoComplete.collegeAutoComplete.CollegeAutoCompleteRespose;
import com.solbenex.defaultClasses.utils.instituteAutoComplete.collegeAutoComplete.CollegeItem;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;

public class InstituteAdapterCollege extends ArrayAdapter<String> implements Filterable {

    /**
     * textViewResourceId selects the TextView inside the row layout that ArrayAdapter fills with
     * the getItem text.
     */
    public InstituteAdapterCollege(@NonNull Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    @Override
    public int getCount() {
        // Empty until a filter has published a list.
        return colleges.size();
    }

    /**
     * Starts empty and is replaced as a whole by publishResults, never edited in place.
     */
    private ArrayList<CollegeItem> colleges = new ArrayList<>();

    @NonNull
    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                FilterResults results = new FilterResults();


                if (charSequence != null) {
                    Call<CollegeAutoCompleteRespose> response = ApplicationClass.getInstance().getApiServices().suggestColleges("https://collegedunia.com/e-search/autocomplete", "1", charSequence.toString(), "college");
                    try {
                        CollegeAutoCompleteRespose s = response.execute().body();
                        if (s != null) {
                            // A missing body or a null college list leaves values null and count
                            // 0.
                            if (s.getColleges() != null) {
                                // Copied into a new list that publishResults swaps in on the UI
                                // thread.
                                ArrayList<CollegeItem> found = new ArrayList<CollegeItem>(s.getColleges());
                                results.values = found;
                                results.count = found.size();
                            }

                        }

                    } catch (IOException e) {
                        // The error is reported, and the empty result still reaches
                        // publishResults.
                        ApplicationClass.getInstance().reportError(e, this.getClass(), true);
                    }

                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // A failed query, or one without colleges, leaves the old colleges in place.
                if (filterResults != null && filterResults.values != null) {
                    colleges = (ArrayList<CollegeItem>) filterResults.values;
                }
                // A response with an empty college list does clear the rows: the values are a list
                // of size 0, so colleges becomes empty and the view is invalidated.
                if (filterResults != null && filterResults.count > 0) {

                    notifyDataSetChanged();
                } else {

                    notifyDataSetInvalidated();
                }

            }
        };

    }

    @Override
    public String getItem(int position) {
        return colleges.get(position).getName();
    }
}
