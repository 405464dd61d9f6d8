/*
 * Groups a list of Prediction entries with the status text that came with them.
 */
package com.solbenex.models;

import java.util.ArrayList;

public class PlacePredictions {
    public ArrayList<Prediction> predictions;
    public String status;
}
