/*
 * Concrete binding that pushes the query string into the title of an included toolbar. mapBindings
 * fills six slots, which the constructor casts to the root and content LinearLayouts, the toolbar
 * and nothing-to-display bindings, the scroll view and the list. A query passed to setQuery or
 * setVariable sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings copies and clears the
 * bits under the lock, sets the toolbar title when either bit was set, and then runs both included
 * bindings.
 */
package com.solbenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solbenex.BR;
import com.solbenex.R;

public class ActivityJobSearchResultBindingImpl extends ActivityJobSearchResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Six slots: 0 is the root, 1 the content layout, 2 the toolbar binding, 3 the
        // nothing-to-display binding, 4 the NestedScrollView and 5 the list.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0,
                new String[]
                        { "layout_toolbar_default" },
                new int[]{2},
                new int[]{R.layout.layout_toolbar_default});
        // The nothing-to-display layout is included inside view 1, the content LinearLayout.
        includedLayouts.setIncludes(1,
                new String[] { "layout_nothing_to_display" },
                new int[]{3},
                new int[]{R.layout.layout_nothing_to_display});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.nestedScrollView, 4);
        // The view with id rvDefault is the one passed on as the recyclerView field.
        viewIdMap.put(R.id.rvDefault, 5);
    }

    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout linearLayout;
    @Nullable
    private final LayoutToolbarDefaultBinding toolbarLayout;
    @Nullable
    private final LayoutNothingToDisplayBinding nothingToDisplayBinding;
    @NonNull
    private final LinearLayout contentLayout;

    public ActivityJobSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private ActivityJobSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
                , (NestedScrollView) bindings[4]
                , (RecyclerView) bindings[5]

        );
        this.toolbarLayout = (LayoutToolbarDefaultBinding) bindings[2];
        this.setContainedBinding(this.toolbarLayout);


        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.nothingToDisplayBinding = (LayoutNothingToDisplayBinding) bindings[3];
        this.setContainedBinding(this.nothingToDisplayBinding);

        setRootTag(root);
        // Flags become 2, so the first pass sets the title from query, which is null until
        // setQuery runs.
        invalidateAll();

    }

    /**
     * Returns true when this binding or an included one has pending changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // Check included bindings
        if (toolbarLayout.hasPendingBindings())
            return true;

        if (nothingToDisplayBinding.hasPendingBindings())
            return true;

        return false;

    }


    /**
     * Marks all bindings, including the included ones, as dirty.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        toolbarLayout.invalidateAll();
        nothingToDisplayBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The BR.toolbarTitle id is routed to setQuery; any other id is rejected by returning
        // false.
        if (BR.toolbarTitle == variableId) {
            setQuery((java.lang.String) variable);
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
    public void setQuery(@Nullable java.lang.String Query) {
        this.query = Query;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // The change is announced under BR.toolbarTitle, the same id that setVariable accepts for
        // the query.
        notifyPropertyChanged(BR.toolbarTitle);
        super.requestRebind();
    }

    /**
     * Applies the bindings marked by the dirty flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the lock is released; a setQuery call in the meantime also sets bit 0x1, so
        // the newer value is applied on the next pass.
        java.lang.String query = this.query;
        // The 0x3 mask covers both bits. Example: after setQuery("Android") the flags are 1, and 1
        // & 3 = 1, so the toolbar title becomes "Android".
        if ((dirtyFlags & 0x3L) != 0) {
            toolbarLayout.setTitle(query);
        }
        ViewDataBinding.executeBindingsOn(toolbarLayout);
        ViewDataBinding.executeBindingsOn(nothingToDisplayBinding);
    }

}
