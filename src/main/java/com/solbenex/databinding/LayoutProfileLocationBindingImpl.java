/*
 * Binds the location step: an AutoCompleteTextView, a LinearLayout and an AppCompatButton under
 * the root. Each setter stores its value, sets its own dirty bit and asks for a rebind.
 * executeBindings then snapshots the flags and applies only the adapters whose bits are set, and
 * the full-rebind bit 0x4 from invalidateAll selects all three. setVariable routes
 * BR.locationEnabled and BR.isCurrentLocation to the two setters and rejects any other id.
 */
package com.solbenex.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbenex.BR;
import com.solbenex.defaultClasses.adapters.BindingAdapterCommon;
import com.solbenex.defaultClasses.adapters.BindingAdapterCustom;

public class LayoutProfileLocationBindingImpl extends LayoutProfileLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final AutoCompleteTextView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final AppCompatButton mboundView3;
    // bit 0: locationEnabled, bit 1: gpsEnabled, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public LayoutProfileLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutProfileLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AutoCompleteTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone marks everything stale, because both variable masks in executeBindings
                // include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLocationEnabled(boolean LocationEnabled) {
        this.mLocationEnabled = LocationEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.locationEnabled);
        super.requestRebind();
    }

    @Override
    public void setGpsEnabled(boolean GpsEnabled) {
        this.mGpsEnabled = GpsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The change is announced under BR.isCurrentLocation, the same id that setVariable maps to
        // this setter, so observers of gpsEnabled must listen for that id.
        notifyPropertyChanged(BR.isCurrentLocation);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.locationEnabled == variableId) {
            // The cast unboxes, so a null variable for this id throws NullPointerException.
            setLocationEnabled((boolean) variable);
        }
        else if (BR.isCurrentLocation == variableId) {
            setGpsEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean locationEnabled = mLocationEnabled;
        boolean gpsEnabled = mGpsEnabled;

        // 0x5 is locationEnabled (0x1) or full rebind (0x4). For example, setGpsEnabled alone
        // leaves the flags at 0x2, so 0x2 & 0x5 is 0 and the adapter is not reapplied.
        if ((dirtyFlags & 0x5L) != 0) {
            // A location taken from the device needs no suggestions, so the adapter is removed.
            BindingAdapterCustom.setPlacesAdapter(this.mboundView1, locationEnabled);
        }
        // 0x6 is gpsEnabled (0x2) or full rebind. setLocationEnabled alone gives 0x1 & 0x6 = 0, so
        // the visibility stays as last set.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapterCommon.setVisible(this.mboundView2, gpsEnabled);
        }
        // The IME link depends on no variable, so it is applied only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapterCommon.bindImeActionClick(this.mboundView1, this.mboundView3);
        }
    }
}
