/*
 * Implements the my-job-interest binding, which has no variables and no binding expressions. It
 * maps a FrameLayout root, an included empty-state layout and two views looked up by id. Each bind
 * pass only clears its own flags and runs the included binding.
 */
package com.solbenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbenex.R;

public class FragmentMyJobInterestBindingImpl extends FragmentMyJobInterestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(
                4);
        // The root in slot 0 includes layout_nothing_to_display, and that include's binding goes
        // to slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_nothing_to_display"},
                new int[]{1}, new int[]{R.layout.layout_nothing_to_display});
        sViewsWithIds = new SparseIntArray();
        // These views are found by id: the scroll container goes into slot 2 and the recycler view
        // into slot 3.
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.rvDefault, 3);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final LayoutNothingToDisplayBinding mboundView01;
    // dirtyFlags
    private long dirtyFlags = -1;

    public FragmentMyJobInterestBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private FragmentMyJobInterestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LayoutNothingToDisplayBinding) bindings[1];
        // Registering the included binding lets it share this binding's lifecycle and binding
        // component.
        setContainedBinding(mboundView01);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Its own flags are set only by invalidateAll; otherwise any pending work comes from the
        // included binding.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the single full-rebind bit; the included binding keeps its own flags, so it
            // is invalidated separately.
            dirtyFlags = 0x1L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are cleared but never tested, because there are no expressions to update.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(mboundView01);
    }
}
