/*
 * Feeds job-title or institute suggestions to an auto-complete view, depending on the category
 * fixed at construction. The filter sends the typed text, the category's id and fixed numeric
 * arguments to suggestJobTitles, and runs the call synchronously on the filter's worker thread. It
 * then picks the matching list from the response's resultList. publishResults swaps that list in
 * on the UI thread, and getItem shows each entry's display text.
 */
package com.solbenex.defaultClasses.utils.jobTitleAutoComplete;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.solbenex.application.ApplicationClass;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class NaukariAutoCompleteAdapter extends ArrayAdapter<String> implements Filterable {

    @Override
    public int getCount() {
        return titles.size();
    }

    private List<TitleItem> titles = new ArrayList<>();
    /**
     * Decides both the id sent with each request and which response list becomes the rows.
     */
    private NaukariSuggestionCategory category;

    public NaukariAutoCompleteAdapter(Context context, @LayoutRes int resource, @IdRes int textViewResourceId, NaukariSuggestionCategory category) {
        super(context, resource, textViewResourceId);
        this.category = category;
    }

    public NaukariAutoCompleteAdapter(@NonNull Context context, @LayoutRes int resource, NaukariSuggestionCategory category) {
        super(context, resource);
        this.category = category;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                FilterResults result = new FilterResults();

                if (charSequence != null) {
                    // category.getId() sends "title" or "institute"; execute() blocks, which
                    // performFiltering allows because it runs off the UI thread.
                    Call<JobTitlePrediction> predictionCall = ApplicationClass.getInstance().getApiServices().suggestJobTitles("https://suggest.naukri.com/suggest/autosuggest?version=1.1.0", charSequence.toString(), 2, category.getId(), 4);
                    try {
                        JobTitlePrediction predictions = predictionCall.execute().body();
                        if (predictions != null) {
                            List<TitleItem> items;
                            // Title reads the response's "title" list; every other category, here
                            // only Institute, reads its "institute" list.
                            if (category == NaukariSuggestionCategory.Title) {
                                items = predictions.getResultList().getTitles();
                            } else {
                                items = predictions.getResultList().getInstitutes();
                            }
                            result.values = items;
                            result.count = items.size();
                        }

                    } catch (IOException e) {
                        ApplicationClass.getInstance().reportError(e, this.getClass(), true);
                    }
                }

                return result;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Unlike the institute adapters, zero rows or a failed call clear the list to
                // empty before the view is invalidated.
                if (filterResults != null && filterResults.count > 0) {
                    titles = (List<TitleItem>) filterResults.values;
                    notifyDataSetChanged();
                } else {
                    titles = new ArrayList<>();
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    @Override
    public String getItem(int position) {
        // A position at or past the end returns an empty string instead of throwing: with 3
        // titles, position 3 gives "".
        if (titles != null && titles.size() > position)
            return titles.get(position).getDisplayText();
        else
            return "";
    }

    /**
     * Each constant carries the category id string that is passed to the suggestion call.
     */
    public enum NaukariSuggestionCategory {
        Title("title"),
        Institute("institute");

        NaukariSuggestionCategory(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getId() {
            return categoryId;
        }

        String categoryId;
    }
}
