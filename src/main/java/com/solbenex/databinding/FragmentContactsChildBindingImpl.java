/*
 * Binds a fragment layout in which a scroll view holds a container with an included recycler-view
 * layout and a text view whose click goes to NetworkChildFragment.shareApp. The public constructor
 * maps the inflated view tree into a slot array, and the private one takes the views out of it and
 * starts a full bind. setFragment and changes in the included binding set bits in dirtyFlags.
 * executeBindings consumes those bits under the lock, updates the click listener when needed and
 * then runs the included binding's pending work.
 */
package com.solbenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbenex.BR;
import com.solbenex.R;
import com.solbenex.fragments.NetworkChildFragment;

public class FragmentContactsChildBindingImpl extends FragmentContactsChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are four binding slots; the view in slot 1 includes layout_recycler_view_default,
        // and that include's binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                4);
        sIncludes.setIncludes(1, new String[]{"layout_recycler_view_default"}, new int[]{3}, new int[]
                {R.layout.layout_recycler_view_default});
        // No view is looked up by id, so slots 0 to 2 are filled only from tagged views in the
        // layout.
        sViewsWithIds = null;
    }

    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final AppCompatTextView mboundView2;
    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to the full-rebind
     * bit 0x4.
     */
    private long dirtyFlags = -1;

    public FragmentContactsChildBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private FragmentContactsChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, index 0, which onFieldChange maps to the included
        // recycler binding.
        super(bindingComponent, root, 1
                , (LayoutRecyclerViewDefaultBinding) bindings[3]
        );

        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clearing the tags that mapBindings read stops them from being treated as binding tags
        // again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding is pending if its own flags are not yet consumed or the included binding
            // has work of its own.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (recyclerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit and falls inside the 0x6 mask tested by executeBindings,
            // so the click listener is applied again.
            dirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        recyclerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRecyclerView(((LayoutRecyclerViewDefaultBinding) object), fieldId);
        }
        return false;
    }

    private boolean onChangeRecyclerView(LayoutRecyclerViewDefaultBinding RecyclerView, int fieldId) {
        // Only a whole-object change (BR._all) is tracked; any other field id returns false and
        // leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((NetworkChildFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable NetworkChildFragment Fragment) {

        // The fragment is not registered for change observation, so bit 0x2 is set only by this
        // setter.
        this.fragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared inside the lock, so a setter that runs during the bind sets
        // fresh bits for the next pass and they are not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NetworkChildFragment Fragment = this.fragment;
        FragmentContactsChildBindingImpl.OnClickListenerImpl androidViewViewOnClickListenerImplSet500 = null;

        // Mask 0x6 covers a new fragment (0x2) or a full rebind (0x4); a change only in the
        // recycler binding (0x1) goes straight to the included binding's pass.
        if ((dirtyFlags & 0x6L) != 0) {


            if (Fragment != null) {
                // read Fragment::shareApp
                {

                    // One listener is created lazily and reused, and only its target fragment is
                    // changed.
                    if (clickListener == null) {
                        clickListener = new FragmentContactsChildBindingImpl.OnClickListenerImpl();
                    }
                }


                androidViewViewOnClickListenerImplSet500 = clickListener.setFragment(Fragment);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null fragment the local stays null, so the text view's click listener is
            // removed.
            this.mboundView2.setOnClickListener(androidViewViewOnClickListenerImplSet500);
        }
        // Runs the included layout's pending bindings after this binding's own views are updated.
        ViewDataBinding.executeBindingsOn(recyclerLayout);
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {

        private NetworkChildFragment fragment;

        public FragmentContactsChildBindingImpl.OnClickListenerImpl setFragment(NetworkChildFragment Fragment) {
            this.fragment = Fragment;
            // Returning null for a null fragment lets the caller clear the click listener instead
            // of installing one that has no target.
            return Fragment == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.fragment.shareApp(arg0);
        }
    }

    /**
     * Kept between binding passes and created on first use in executeBindings.
     */
    private OnClickListenerImpl clickListener;
    /* flag mapping
        flag 0 (0x1L): recyclerLayout
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
