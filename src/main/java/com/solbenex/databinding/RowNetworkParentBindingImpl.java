/*
 * Binds one network group row: a title text and a RecyclerView whose adapter lists the network's
 * contacts with the row_network_child layout. setNetwork and setListener store their value, OR a
 * dirty bit (0x1, 0x4) under the object lock and request a rebind, while invalidateAll sets 0x8.
 * executeBindings takes and clears the bits, rewrites the title when the network or full-rebind
 * bit is set, and rebuilds the list adapter, passing the listener on, when the network, listener
 * or full-rebind bit is set.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbenex.BR;
import com.solbenex.R;

public class RowNetworkParentBindingImpl extends RowNetworkParentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so mapBindings fills just slots 0 to 2 with
        // the root, title and list views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView contactsList;

    public RowNetworkParentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowNetworkParentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the network, registered in slot 0 by setNetwork.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.contactsList = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.contactsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is in both masks executeBindings tests (0x9 and 0xd), so a full rebind sets both
            // the title and the adapter.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.layoutId carries the index; the Integer is unboxed, so a null value throws
        // NullPointerException.
        if (BR.layoutId == variableId) {
            setIndex((int) variable);
        }
        else if (BR.onItemClickListener == variableId) {
            setListener((com.solbenex.defaultClasses.callbacks.OnItemClickListener) variable);
        }
        else if (BR.item == variableId) {
            setNetwork((com.solbenex.models.ModelNetwork) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    public void setIndex(int Index) {
        // Only stores the value: no dirty bit, no notification and no rebind, and executeBindings
        // never reads it.
        this.index = Index;
    }
    public void setListener(@Nullable com.solbenex.defaultClasses.callbacks.OnItemClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onItemClickListener);
        super.requestRebind();
    }
    public void setNetwork(@Nullable com.solbenex.models.ModelNetwork Network) {
        // Observes the network as local field 0, so a whole-object change notification reaches
        // onNetworkChanged and marks 0x1.
        updateRegistration(0, Network);
        this.network = Network;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNetworkChanged((com.solbenex.models.ModelNetwork) object, fieldId);
        }
        return false;
    }
    private boolean onNetworkChanged(com.solbenex.models.ModelNetwork Network, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the network dirty; notifications for single properties return
            // false.
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set by a setter during this pass for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.solbenex.defaultClasses.callbacks.OnItemClickListener listener = this.listener;
        java.util.ArrayList<com.solbenex.models.SolbenexContact> networkSolbenexContact = null;
        java.lang.String networkTitle = null;
        com.solbenex.models.ModelNetwork network = this.network;


        if ((dirtyFlags & 0x9L) != 0) {

                    // read network != null ? network.title : null
                    networkTitle = ((network) != (null)) ? (network.getTitle()) : (null);
        }

        // Example: setListener alone leaves 0x4; 0x4 & 0x9 is 0, so the title is untouched, but
        // 0x4 & 0xd is 4, so the adapter is rebuilt with the new listener and the current
        // contacts.
        if ((dirtyFlags & 0xdL) != 0) {

                    // read network.solbenexContact
                    networkSolbenexContact = ((network != null) ? (network.getSolbenexContact()) : (null));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, networkTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null network both the contact list passed here and the title set above are
            // null.
            com.solbenex.defaultClasses.adapters.BindingAdapterCommon.setRecyclerAdapter(this.contactsList, R.layout.row_network_child, networkSolbenexContact, listener);
        }
    }
}
