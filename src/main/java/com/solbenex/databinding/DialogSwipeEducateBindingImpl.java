/*
 * Drives a single-row education dialog: slot 1 holds one included row_review_educate at slot 3,
 * filled with one icon, title and message, and a text view at slot 2 forwards clicks with the
 * checkbox state. The constructor maps 5 slots, registers the row as a child binding and
 * invalidates. executeBindings fills the row and installs the click callback only when bit 0x4 is
 * set, then always runs the row's own pending work. Setting the listener marks bit 0x1, which no
 * pass reads, because clicks read mClickListener directly.
 */
package com.solbenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbenex.BR;
import com.solbenex.R;
import com.solbenex.defaultClasses.callbacks.OnItemClickListener;
import com.solbenex.generated.callback.OnClickListener;

public class DialogSwipeEducateBindingImpl extends DialogSwipeEducateBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: root 0, container 1, text view 2, row 3 and the checkbox at 4, which is
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            1,
            new String[]{"row_review_educate"},
            new int[]{3},
            new int[]{R.layout.row_review_educate});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 4);
    }

    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private final RowReviewEducateBinding mboundView3;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback2;

    public DialogSwipeEducateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogSwipeEducateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatCheckBox) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (RowReviewEducateBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Id 1 comes back as callbackId, which _internalCallbackOnClick doesn't inspect because
        // this is the only callback.
        this.mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        OnItemClickListener clickListener = mClickListener;
        boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
        // A null listener or checkbox makes the click do nothing.
        if (clickListenerJavaLangObjectNull) {
            CheckBox checkBox = this.checkBox;
            if(checkBox != null) 
            {
                checkBox.isChecked();
                clickListener.onItemClick(view, this.checkBox.isChecked());
            }
        }
    }

    public void setItemListener(@Nullable OnItemClickListener ItemListener) {
        this.mClickListener = ItemListener;
        synchronized(this) {
            // This class marks the listener with 0x1 where the review dialog uses 0x2; in both
            // classes executeBindings acts only on 0x4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onItemClickListener);
        super.requestRebind();
    }

    public void setChecked(boolean value) {
        // Stores the value only, with no dirty bit or rebind, so no view changes.
        this.mChecked = value;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onItemClickListener == variableId) {
            setItemListener((com.solbenex.defaultClasses.callbacks.OnItemClickListener) variable);
        }
        else if (BR.checked == variableId) {
            setChecked((boolean) variable);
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
        // Flags are read and cleared under one lock, so bits set during a pass survive to the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbenex.defaultClasses.callbacks.OnItemClickListener clickListener = mClickListener;

        // After setItemListener alone the flags are 0x1, so this block is skipped and only the
        // row's pass runs.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.ic_swipe_left_white_62dp));
            this.mboundView3.setMessage(getRoot().getResources().getString(R.string.msg_swipe_left_education));
            this.mboundView3.setTitle(getRoot().getResources().getString(R.string.swipe_left));
            this.mboundView2.setOnClickListener(mCallback2);
        }
        ViewDataBinding.executeBindingsOn(mboundView3);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 discards a pending 0x1, which no pass reads.
            mDirtyFlags = 0x4L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }
}
