/*
 * Feeds institute names to an auto-complete view from a remote suggestion service. The filter
 * passes the typed text, a full endpoint URL and fixed extra arguments to suggestInstitutes. It
 * runs the call synchronously on the filter's worker thread and turns the keys of the response's
 * institute title facet into rows. publishResults swaps that list in on the UI thread, and
 * getCount and getItem read only that list.
 */
package com.solbenex.defaultClasses.utils.instituteAutoComplete;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;

import com.solbenex.application.ApplicationClass;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;

public class InstituteAdapter extends ArrayAdapter<String> implements Filterable {


    @Override
    public int getCount() {
        // Empty until a filter has published a list.
        return institutes.size();
    }

    /**
     * Starts empty, so the adapter shows nothing before the first query; publishResults replaces
     * it as a whole rather than editing it.
     */
    private ArrayList<String> institutes = new ArrayList<>();

    /**
     * Protected, so code outside this package can create the adapter only through a subclass.
     */
    protected InstituteAdapter(@NonNull Context context, int resource) {
        super(context, resource);

    }

    @NonNull
    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                FilterResults results = new FilterResults();


                if (charSequence != null) {
                    Call<InstitutePrediction> response = ApplicationClass.getInstance().getApiServices().suggestInstitutes("https://www.shiksha.com/search/AutoSuggestorV2/getSuggestionsFromSolr", charSequence.toString(), "5", "institute", "false");
                    try {
                        InstitutePrediction s = response.execute().body();
                        if (s != null) {
                            // A body without solr_results or without its facet leaves values null
                            // and count 0.
                            if (s.getSolrResults() != null && s.getSolrResults().getInstituteTitleFacet() != null) {
                                // Handed to publishResults, which swaps it in on the UI thread;
                                // only the map keys are used and their order follows the map.
                                ArrayList<String> found = new ArrayList<String>(s.getSolrResults().getInstituteTitleFacet().keySet());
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
                // On a failed result, or one without the facet, the previous list stays in place;
                // without rows only the view is invalidated.
                if (filterResults != null && filterResults.values != null) {
                    institutes = (ArrayList<String>) filterResults.values;
                }
                // An empty facet still swaps in an empty list: for {} the values are a list of
                // size 0, so institutes becomes empty and the view is invalidated.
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
        return institutes.get(position);
    }
}
