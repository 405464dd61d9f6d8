/*
 * Binds the job description dialog layout, which has no variables and nests a default toolbar
 * layout inside its header. Its only binding work is a one-time setup of the toolbar's close icon
 * and title, done when mDirtyFlags holds 0x1 after invalidateAll. Every executeBindings pass still
 * forwards to the toolbar binding so the toolbar's own pending changes run. Invalidation and the
 * pending check both cascade to that toolbar binding.
 */
package com.solbenex.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogJobDescBindingImpl extends DialogJobDescBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 16 slots. layout_toolbar_default is included inside the view at slot 1 (headerLayout),
        // and its binding object is stored at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1,
            new String[] {"layout_toolbar_default"},
            new int[] {2},
            new int[] {com.solbenex.R.layout.layout_toolbar_default});
        // Slots 3 to 15 hold views found by id only.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solbenex.R.id.share, 3);
        sViewsWithIds.put(com.solbenex.R.id.container, 4);
        sViewsWithIds.put(com.solbenex.R.id.details, 5);
        sViewsWithIds.put(com.solbenex.R.id.logo, 6);
        sViewsWithIds.put(com.solbenex.R.id.title, 7);
        sViewsWithIds.put(com.solbenex.R.id.time, 8);
        sViewsWithIds.put(com.solbenex.R.id.company, 9);
        sViewsWithIds.put(com.solbenex.R.id.location, 10);
        sViewsWithIds.put(com.solbenex.R.id.description, 11);
        sViewsWithIds.put(com.solbenex.R.id.scroller, 12);
        sViewsWithIds.put(com.solbenex.R.id.desc, 13);
        sViewsWithIds.put(com.solbenex.R.id.apply, 14);
        sViewsWithIds.put(com.solbenex.R.id.webview, 15);
    }

    /**
     * Only bit 0x1, a full invalidation, is ever used.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final LayoutToolbarDefaultBinding mboundView2;

    public DialogJobDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private DialogJobDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root0, Object[] bindings) {
        // Zero observed fields, since this layout binds no variables.
        super(bindingComponent, root0, 0
                , (android.widget.Button) bindings[14]
                , (android.widget.TextView) bindings[9]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[13]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ScrollView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.webkit.WebView) bindings[15]
        );
        this.headerLayout.setTag(null);
        this.mboundView0 = ((android.widget.RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        // Slot 2 holds the included toolbar's binding object rather than a view.
        this.mboundView2 = (LayoutToolbarDefaultBinding) bindings[2];
        // Registers the toolbar binding as contained in this one.
        setContainedBinding(mboundView2);
        setRootTag(root0);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating this binding also invalidates the toolbar, so its own bindings are redone.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the toolbar has changes, even if this binding's flags are
        // zero.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The close icon and the job_description title are set once per full invalidation, read
        // from the root view's resources.
        if ((dirtyFlags & 0x1L) != 0) {
                this.mboundView2.setNavigationIcon(getDrawableFromResource(getRoot(), com.solbenex.R.drawable.ic_close_white_36dp));
                this.mboundView2.setTitle(getRoot().getResources().getString(com.solbenex.R.string.job_description));
        }
        // Outside the flag check, so the toolbar's bindings run on every pass.
        executeBindingsOn(mboundView2);
    }
}
