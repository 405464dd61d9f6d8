/*
 * Observable base of the app's models, with a text emptiness check shared by subclasses.
 */
package com.solbenex.defaultClasses.models;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

/**
 * Observable base of the bound models; setters call notifyPropertyChanged with their BR id.
 */
public class BaseModel extends BaseObservable {

    /**
     * True for null or zero-length text, so subclasses treat both the same.
     */
    protected boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
