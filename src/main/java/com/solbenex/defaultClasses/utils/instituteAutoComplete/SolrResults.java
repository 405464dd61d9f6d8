/*
 * Gson-mapped solr_results object; InstituteAdapter uses only the keys of its
 * institute_title_facet map as suggestions, in the map's iteration order.
 */
package com.solbenex.defaultClasses.utils.instituteAutoComplete;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class SolrResults {
    public SolrResults() {
    }

    @SerializedName("institute_title_facet")
    private Map<String, String> instituteTitleFacet;

    public Map<String, String> getInstituteTitleFacet() {
        return instituteTitleFacet;
    }
}
