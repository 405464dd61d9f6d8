/*
 * Builds an education dialog whose inner container holds three copies of one row layout, each
 * filled with its own icon, title and message from resources, plus a text view whose clicks are
 * forwarded along with the checkbox state. The constructor maps views into 7 slots, registers the
 * three rows as child bindings and invalidates everything. executeBindings fills the rows and
 * installs the click callback only when bit 0x4 is set, then always lets each row run its own
 * pending work. mDirtyFlags is written under the object lock by setters and invalidateAll and
 * swapped to zero by executeBindings.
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

public class DialogReviewEducateBindingImpl extends DialogReviewEducateBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1, the inner LinearLayout, hosts three includes of row_review_educate at slots 3, 4
        // and 5; 7 is the slot count, the highest index 6 plus one.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            1,
            new String[]{"row_review_educate", "row_review_educate", "row_review_educate"},
            new int[]{3, 4, 5},
            new int[]{R.layout.row_review_educate, R.layout.row_review_educate, R.layout.row_review_educate});
        sViewsWithIds = new SparseIntArray();
        // The checkbox is found by id, not by binding tag, and lands in slot 6, which the
        // constructor hands to the superclass.
        sViewsWithIds.put(R.id.checkbox, 6);
    }

    /**
     * All bits start set, so hasPendingBindings reports work until the constructor's invalidateAll
     * replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private final RowReviewEducateBinding mboundView3;
    @Nullable
    private final RowReviewEducateBinding mboundView4;
    @Nullable
    private final RowReviewEducateBinding mboundView5;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public DialogReviewEducateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogReviewEducateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatCheckBox) bindings[6]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (RowReviewEducateBinding) bindings[3];
        // Registers the row as a child of this binding; the three rows share one layout but are
        // distinct objects, so each later gets its own setIcon, setMessage and setTitle.
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (RowReviewEducateBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (RowReviewEducateBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Callback id 1 is the value _internalCallbackOnClick receives; the method ignores the id because
        // this is the only callback.
        this.mCallback3 = new OnClickListener(this, 1);
        // Runs last so every field that executeBindings reads is already assigned; it sets 0x4 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        OnItemClickListener clickListener = this.clickListener;
        boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
        // With no listener set, a click on mboundView2 is dropped.
        if (clickListenerJavaLangObjectNull) {
            CheckBox checkBox = this.checkBox;
            if(checkBox != null) 
            {
                checkBox.isChecked();
                // The listener gets the clicked view and the checkbox state at click time, not
                // checkedState.
                clickListener.onItemClick(view, this.checkBox.isChecked());
            }
        }
    }

    /**
     * A null listener is accepted and makes later clicks do nothing.
     */
    public void setItemListener(@Nullable OnItemClickListener ItemListener) {
        this.clickListener = ItemListener;
        synchronized(this) {
            // Bit 0x2 marks the listener as changed, but executeBindings only acts on 0x4, so a
            // new listener triggers no view updates; clicks read clickListener directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onItemClickListener);
        super.requestRebind();
    }

    public void setChecked(boolean value) {
        // Only stores the value: it sets no dirty bit and requests no rebind, so no view changes.
        this.checkedState = value;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.checked == variableId) {
            setChecked((boolean) variable);
        }
        else if (BR.onItemClickListener == variableId) {
            setItemListener((com.solbenex.defaultClasses.callbacks.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observed fields, so there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset share one lock, so a setter running during a pass sets fresh bits for
        // the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbenex.defaultClasses.callbacks.OnItemClickListener clickListener = this.clickListener;

        // Example: after the constructor the flags are 0x4 and all three rows plus the click
        // listener are set; after only setItemListener they are 0x2, this block is skipped and
        // only the row passes below run.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.ic_progress_white_62dp));
            this.mboundView3.setMessage(getRoot().getResources().getString(R.string.msg_number_candidate));
            this.mboundView3.setTitle(getRoot().getResources().getString(R.string.number_of_candidates));
            this.mboundView4.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.ic_left_right_swipe_white_62dp));
            this.mboundView4.setMessage(getRoot().getResources().getString(R.string.msg_swipe_left_right));
            this.mboundView4.setTitle(getRoot().getResources().getString(R.string.swipe_left_or_right));
            this.mboundView5.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.ic_swipe_up_down_white_62dp));
            this.mboundView5.setMessage(getRoot().getResources().getString(R.string.msg_swipe_up_down));
            this.mboundView5.setTitle(getRoot().getResources().getString(R.string.slide_up_or_down));
            this.mboundView2.setOnClickListener(mCallback3);
        }
        // Runs on every pass, so values handed to the rows above reach their views in the same
        // pass.
        ViewDataBinding.executeBindingsOn(mboundView3);
        ViewDataBinding.executeBindingsOn(mboundView4);
        ViewDataBinding.executeBindingsOn(mboundView5);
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
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x2 is dropped and replaced by 0x4, the bit
            // that covers every view this class updates.
            mDirtyFlags = 0x4L;
        }
        // Invalidating the rows makes the next pass redo their views even if their own values did
        // not change.
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();
    }
}
