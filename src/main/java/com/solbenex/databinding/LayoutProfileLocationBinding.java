/*
 * Declares two bindable boolean variables with abstract setters; the subclass stores each value,
 * marks it dirty and rebinds. Both are false until set.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the location step: whether the location came from the device, which turns the
 * suggestions off, and whether GPS is on, which shows the current-location option.
 */
public abstract class LayoutProfileLocationBinding extends ViewDataBinding {
    /**
     * Read by the subclass's executeBindings, so write it only through setLocationEnabled, or the
     * dirty bit is never set.
     */
    @Bindable
    protected boolean mLocationEnabled;
    @Bindable
    protected boolean mGpsEnabled;

    protected LayoutProfileLocationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLocationEnabled(boolean locationEnabled);

    public abstract void setGpsEnabled(boolean gpsEnabled);
}
