/*
 * Declares the bindable state of a network group row: the click listener, the network model and an
 * index, all read and written by the implementation's setters and bindings.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RowNetworkParentBinding extends ViewDataBinding {

    @Bindable
    protected com.solbenex.defaultClasses.callbacks.OnItemClickListener listener;
    @Bindable
    protected com.solbenex.models.ModelNetwork network;
    @Bindable
    protected int index;

    protected RowNetworkParentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
