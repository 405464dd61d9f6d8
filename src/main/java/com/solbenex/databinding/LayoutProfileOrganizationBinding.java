/*
 * Abstract data binding for the organisation layout. It declares no views or variables of its own
 * and leaves all view setup to its implementation.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the organisation step of the profile form; its users reach its views by id.
 */
public abstract class LayoutProfileOrganizationBinding extends ViewDataBinding {

    /**
     * _localFieldCount is how many observable fields the subclass tracks; the implementation
     * passes 0.
     */
    protected LayoutProfileOrganizationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
