/*
 * Connects two tappable views of the server error layout to methods on a ServerErrorActivity. The
 * constructor creates two click callbacks numbered 1 and 2 and schedules a rebind. The first
 * executeBindings, driven by the 0x2 full-refresh bit, attaches them to the two VectorTextViews. A
 * tap comes back through _internalCallbackOnClick with the callback's number and reads mActivity
 * at that moment, so setting or replacing the activity later takes effect without reattaching
 * listeners.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbenex.BR;
import com.solbenex.activities.ServerErrorActivity;

public class ActivityServerErrorBindingImpl extends ActivityServerErrorBinding implements com.solbenex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the title text view is looked up by id, into slot 3. Slot 0 is the root and slots 1
        // and 2 are the two VectorTextViews, which is why mapBindings is asked for four slots.
        sViewsWithIds.put(com.solbenex.R.id.tv, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.solbenex.defaultClasses.views.VectorTextView mboundView1;
    @NonNull
    private final com.solbenex.defaultClasses.views.VectorTextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityServerErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityServerErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.solbenex.defaultClasses.views.VectorTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.solbenex.defaultClasses.views.VectorTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.solbenex.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.solbenex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit 0x2 is set here, and executeBindings attaches the
                // listeners only when that bit is present.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the activity variable
        if (BR.activity == variableId) {
            setActivity((com.solbenex.activities.ServerErrorActivity) variable);
        }
        else {
            variableSet = false;
        }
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
        com.solbenex.activities.ServerErrorActivity activity = mActivity;

        // Setting the activity alone sets bit 0x1, which skips this block, and that is enough
        // because each callback reads mActivity when clicked rather than at bind time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.solbenex.activities.ServerErrorActivity activityFinishAndNotify = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activityFinishAndNotify) != (null);
                if (activityJavaLangObjectNull) {

                    activityFinishAndNotify.finishAndNotify();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                com.solbenex.activities.ServerErrorActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.exitApp();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setActivity(@Nullable ServerErrorActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // After marking the activity bit, this notifies observers of BR.activity and schedules
            // a rebind instead of running executeBindings directly.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
