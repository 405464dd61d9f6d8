package com.solbenex.defaultClasses.utils.instituteAutoComplete;

import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;

import com.solbenex.application.ApplicationClass;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;

/**
 * Suggests institute names taken from the keys of a facet map in the search response.
 */
public class InstituteAdapter extends ArrayAdapter<String> implements Filterable {


    @Override
    public int getCount() {
        // Throws until a filter has stored a list, since institutes starts as null.
        return institutes.size();
    }

    private ArrayList<String> institutes;

    protected InstituteAdapter() {
        super(null, 0);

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
                            if (s.getSolrResults() != null && s.getSolrResults().getInstituteTitleFacet() != null) {
                                // Assigned on the filtering thread, not in publishResults; only
                                // the map keys are used and their order follows the map.
                                institutes = new ArrayList<String>(s.getSolrResults().getInstituteTitleFacet().keySet());
                                results.values = institutes;
                                results.count = institutes.size();
                            }

                        }

                    } catch (IOException e) {
                        ApplicationClass.getInstance().reportError(e, this.getClass(), true);
                    }

                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // On an empty or failed result the previous list stays in place and only the view
                // is invalidated.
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
