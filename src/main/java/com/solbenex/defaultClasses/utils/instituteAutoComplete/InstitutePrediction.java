/*
 * Gson-mapped body of the institute suggestion response; it holds only the solr_results object,
 * which InstituteAdapter reads for its title facet.
 */
package com.solbenex.defaultClasses.utils.instituteAutoComplete;

import com.google.gson.annotations.SerializedName;

public class InstitutePrediction {
    @SerializedName("solr_results")
    private SolrResults solrResults;


    public InstitutePrediction() {

    }

    public SolrResults getSolrResults() {
        return solrResults;
    }
}
