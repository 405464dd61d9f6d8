/*
 * Applies the toolbar values to the navigation button, progress bar, title and subtitle views.
 * Each setter stores its value, sets its own dirty bit, notifies a BR id that differs from the
 * setter's name and requests a rebind. executeBindings takes and clears the flags, then recomputes
 * only the derived values whose bits, or the full-rebind bit 0x20, are set. Two values are
 * transformed on the way: a loading of 0 hides the progress bar, and a null navigation icon falls
 * back to a bundled drawable.
 */
package com.solbenex.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbenex.BR;
import com.solbenex.R;

public class LayoutToolbarDefaultBindingImpl extends LayoutToolbarDefaultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only llToolbar is found by id, in slot 5. Slots 0 to 4 are tagged views, so mapBindings
        // is asked for 6 slots.
        sViewsWithIds.put(R.id.llToolbar, 5);
    }

    // bit 0: navigationVisibility, bit 1: loading, bit 2: navigationIcon, bit 3: title,
    // bit 4: subtitle, bit 5: full rebind
    private long mDirtyFlags = -1L;

    public LayoutToolbarDefaultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutToolbarDefaultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the Toolbar itself, the root of the layout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.navigationButton.setTag(null);
        this.progressBar.setTag(null);
        this.toolbar.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // rebind dirty flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x20 is enough for a full pass, because every mask tested in
            // executeBindings includes it.
            mDirtyFlags = 0x20L;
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
    public void setNavigationIcon(@Nullable Drawable NavigationIcon) {
        this.navigationIcon = NavigationIcon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // The property ids follow the layout's variable names (backIcon, toolbarSubtitle,
        // progressVisibility, toolbarTitle and backVisibility), and setVariable maps each one back
        // to its setter here.
        notifyPropertyChanged(BR.backIcon);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.toolbarSubtitle);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.backVisibility == variableId) {
            // The int casts unbox the value, so a null or a non-Integer for backVisibility or
            // progressVisibility throws instead of returning false.
            setNavigationVisibility((int) variable);
        }
        else if (BR.progressVisibility == variableId) {
            setLoading((int) variable);
        }
        else if (BR.backIcon == variableId) {
            setNavigationIcon((Drawable) variable);
        }
        else if (BR.toolbarTitle == variableId) {
            setTitle((String) variable);
        }
        else if (BR.toolbarSubtitle == variableId) {
            setSubtitle((String) variable);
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
    public void setLoading(int Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.progressVisibility);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.toolbarTitle);
        super.requestRebind();
    }
    public void setNavigationVisibility(int NavigationVisibility) {
        this.navigationVisibility = NavigationVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.backVisibility);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int navigationVisibility = this.navigationVisibility;
        int loading = this.loading;
        android.graphics.drawable.Drawable navigationIcon = this.navigationIcon;
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        int progressBarVisibility = 0;
        boolean loadingAreEqual = false;
        boolean navigationIconJavaLangObjectNull = false;
        android.graphics.drawable.Drawable navigationButtonDrawable = null;
        boolean subtitleNotNull = false;

        // 0x22 is loading (0x2) or full rebind. For example, loading 0 gives progressBarVisibility
        // 8, which hides the bar, while any other value, say 4, is passed on unchanged.
        if ((dirtyFlags & 0x22L) != 0) {



                // read loading == 0
                loadingAreEqual = (loading) == (0);
            if((dirtyFlags & 0x22L) != 0) {
                if(loadingAreEqual) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read loading == 0 ? 8 (GONE) : loading
                progressBarVisibility = ((loadingAreEqual) ? (8) : (loading));
        }
        // 0x24 is navigationIcon (0x4) or full rebind. A null icon is replaced by the
        // ic_keyboard_backspace_white_24dp resource, loaded through the navigation button's
        // context; otherwise the given drawable is used.
        if ((dirtyFlags & 0x24L) != 0) {



                // read navigationIcon == null
                navigationIconJavaLangObjectNull = (navigationIcon) == (null);
            if((dirtyFlags & 0x24L) != 0) {
                if(navigationIconJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read navigationIcon == null ? ic_keyboard_backspace_white_24dp : navigationIcon
                navigationButtonDrawable = (navigationIconJavaLangObjectNull) ? (getDrawableFromResource(this.navigationButton, R.drawable.ic_keyboard_backspace_white_24dp)) : (navigationIcon);
        }
        // 0x30 is subtitle (0x10) or full rebind.
        if ((dirtyFlags & 0x30L) != 0) {

                // read subtitle != null
                subtitleNotNull = (subtitle) != (null);
        }

        // Icon and visibility are applied under separate masks, so changing the icon alone does
        // not reapply navigationVisibility, and changing the visibility alone does not reapply the
        // icon.
        if ((dirtyFlags & 0x24L) != 0) {
            com.solbenex.defaultClasses.adapters.BindingAdapterCommon.setImageDrawable(this.navigationButton, navigationButtonDrawable);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.navigationButton.setVisibility(navigationVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            // The subtitle view's visibility follows the subtitle: only a null subtitle passes
            // false to setVisible.
            com.solbenex.defaultClasses.adapters.BindingAdapterCommon.setVisible(this.subtitleText, subtitleNotNull);
        }
        // 0x28 is title (0x8) or full rebind. The title has no visibility rule, so a null title is
        // passed to setText like any other value.
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
