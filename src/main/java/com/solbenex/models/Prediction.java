/*
 * Models one place suggestion: its description, place id, reference, zip, matched substrings,
 * types and terms. Besides the plain accessors, it derives a city and a state from the
 * description. Both go through UtilProject.splitCommaList on every call and pick the list entry at
 * a fixed position, and getCityStateOnly joins the two with UtilProject.joinWithComma.
 */
package com.solbenex.models;

import com.solbenex.utilities.UtilProject;

import java.util.ArrayList;

public class Prediction {
    private String description;
    private String place_id;
    private String id;
    private String reference;
    private String zip;
    private ArrayList<MatchedSubstring> matched_substrings;
    private ArrayList<String> types;
    private ArrayList<Term> terms;
    /**
     * Returns the first element of the split description, or null when the split list is empty.
     * Nothing is cached, so changing the description changes the result on the next call.
     */
    public String getCity() {

        ArrayList<String> list =  UtilProject.getInstance().splitCommaList(getDescription());
        // The size check guards against an IndexOutOfBoundsException from get(0) when the split
        // yields nothing.
        if(list.size()>0)
            return list.get(0);
        else return null;
    }

    /**
     * Built from getCity and getState, so each part may be null; how nulls are joined is up to
     * UtilProject.joinWithComma.
     */
    public String getCityStateOnly(){
        return UtilProject.joinWithComma(getCity(), getState());
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public ArrayList<MatchedSubstring> getMatched_substrings() {
        return matched_substrings;
    }

    public String getPlace_id() {
        return place_id;
    }

    public String getReference() {
        return reference;
    }


    /**
     * Returns the second element of the split description, so a description that splits into a
     * single element gives a city but a null state.
     */
    public String getState() {
        ArrayList<String> list =  UtilProject.getInstance().splitCommaList(getDescription());
        if(list.size()>1)
            return list.get(1);
        else return null;
    }

    public ArrayList<Term> getTerms() {
        return terms;
    }

    public ArrayList<String> getTypes() {
        return types;
    }

    public String getZip() {
        return zip;
    }
    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMatched_substrings(ArrayList<MatchedSubstring> matched_substrings) {
        this.matched_substrings = matched_substrings;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setTerms(ArrayList<Term> terms) {
        this.terms = terms;
    }

    public void setTypes(ArrayList<String> types) {
        this.types = types;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
