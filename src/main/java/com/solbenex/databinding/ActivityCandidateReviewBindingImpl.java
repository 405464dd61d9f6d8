/*
 * Concrete binding that maps its layout into five slots, wires two included layouts and sets the
 * toolbar title. The constructor has ViewDataBinding.mapBindings fill the slot array, casts each
 * slot to its view or binding, and then marks everything dirty. dirtyFlags is a bit set guarded by
 * synchronized(this): bit 0x1 is set when the observed toolbar binding reports a change, and bit
 * 0x2 is set by invalidateAll. executeBindings copies and clears the bits, sets the toolbar
 * properties only when bit 0x2 was set, and then runs the pending bindings of both included
 * layouts.
 */
package com.solbenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbenex.BR;
import com.solbenex.R;
import com.solbenex.defaultClasses.views.CustomViewPager;

public class ActivityCandidateReviewBindingImpl extends ActivityCandidateReviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Five slots: 0 is the root LinearLayout, 1 the FrameLayout, 2 and 3 the included toolbar
        // and nothing-to-display bindings, and 4 the view pager.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // The toolbar layout is included directly under view 0 and its binding is stored in slot
        // 2.
        includedLayouts.setIncludes(0,
                new String[]
                        { "layout_toolbar_default" },
                new int[]{2},
                new int[]{R.layout.layout_toolbar_default});
        // The nothing-to-display layout is included inside view 1, the FrameLayout, and its
        // binding is stored in slot 3.
        includedLayouts.setIncludes(1,
                new String[] { "layout_nothing_to_display" },
                new int[]{3},
                new int[]{R.layout.layout_nothing_to_display});
        viewIdMap = new SparseIntArray();
        // The pager has no binding expression, so it is found by its id and stored in slot 4.
        viewIdMap.put(R.id.custom_view_pager, 4);
    }

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports pending work even before
     * invalidateAll has run.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout linearLayout;
    @Nullable
    private final LayoutNothingToDisplayBinding nothingToDisplayBinding;
    @NonNull
    private final FrameLayout frameLayout;

    public ActivityCandidateReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private ActivityCandidateReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observed field, the toolbar binding at local id 0,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
                , (CustomViewPager) bindings[4]
                , (LayoutToolbarDefaultBinding) bindings[2]

        );
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);


        this.nothingToDisplayBinding = (LayoutNothingToDisplayBinding) bindings[3];
        this.setContainedBinding(this.nothingToDisplayBinding);

        setRootTag(root);
        // Sets flags to 2, so the first executeBindings applies the toolbar title.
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

        // Both included bindings are checked, so pending work in either one makes the whole
        // binding pending.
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
            // This assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2, which still
            // triggers the full toolbar setup.
            dirtyFlags = 2;
        }
        toolbarLayout.invalidateAll();
        nothingToDisplayBinding.invalidateAll();
        requestRebind();
    }

    private boolean onToolbarChanged(LayoutToolbarDefaultBinding ToolbarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Example: with flags at 0, a toolbar change makes them 1; in executeBindings 1 &
                // 2 is 0, so the title is not reapplied, although the included binding still
                // executes.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted and the value is not stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((LayoutToolbarDefaultBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Applies the bindings marked by the dirty flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the bits under the lock means a change made during execution
            // sets bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {

            // set Toolbar Properties

            toolbarLayout.setLoading(0);
            // The title comes from the review_candidates string resource, read through the root
            // view's resources.
            toolbarLayout.setTitle(getRoot().getResources().getString(R.string.review_candidates));
        }

        // Runs after the flag check so the included layouts apply their own pending changes on
        // every pass.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
        ViewDataBinding.executeBindingsOn(nothingToDisplayBinding);
    }

}
