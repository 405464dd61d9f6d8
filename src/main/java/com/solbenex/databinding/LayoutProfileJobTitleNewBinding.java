/*
 * Adds nothing to ViewDataBinding beyond a constructor that forwards the component, the root and
 * the observable-field count, so all binding work lives in the subclass.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the job-title step of the profile form; its users reach its views by id.
 */
public abstract class LayoutProfileJobTitleNewBinding extends ViewDataBinding {

    protected LayoutProfileJobTitleNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
