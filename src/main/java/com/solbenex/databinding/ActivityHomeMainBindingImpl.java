/*
 * Concrete binding for a layout with no included layouts and no bound expressions. mapBindings
 * fills three slots, with the root CoordinatorLayout at 0, the pager at 1 and the bottom
 * navigation at 2, and the constructor passes them to the base class. dirtyFlags only records that
 * a rebind was requested, and executeBindings clears it without touching any view.
 */
package com.solbenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solbenex.R;
import com.solbenex.defaultClasses.views.CustomViewPager;

public class ActivityHomeMainBindingImpl extends ActivityHomeMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Views with no expression are found by id; slot 0 is left for the root.
        viewIdMap.put(R.id.customViewPager, 1);
        viewIdMap.put(R.id.bottomNavigationView, 2);
    }

    /**
     * Starts at -1 so the binding reports pending work until the first executeBindings clears the
     * flags.
     */
    private long dirtyFlags = -1;

    public ActivityHomeMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private ActivityHomeMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BottomNavigationView) bindings[2]
                , (CoordinatorLayout) bindings[0]
                , (CustomViewPager) bindings[1]

        );
        // Clears the root's tag once it has been mapped into the slot array.
        this.coordinatorLayout.setTag(null);

        setRootTag(root);
        // Sets flags to 1 and requests a rebind, which runs executeBindings once and only clears
        // the flags.
        invalidateAll();

    }

    /**
     * Returns true when this binding has pending changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;

    }


    /**
     * Marks all bindings as dirty.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the dirty flags; this layout has no bound expressions.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
