/*
 * Binds a ModelSnack and an OnItemClickListener to a message view, an action button and the root
 * layout. setSnack registers the model as observed field 0, so a whole-object change notified on
 * it marks bit 0, and the next pass re-reads all its properties. setItemClickListener only marks
 * bit 1. The action button gets a single listener object once, on the full rebind. That listener
 * calls _internalCallbackOnClick, which reads the current snack and listener at click time, so
 * swapping either later needs no re-wiring of the button.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbenex.defaultClasses.callbacks.OnItemClickListener;
import com.solbenex.defaultClasses.models.ModelSnack;

public class LayoutSnackbarDialogBindingImpl extends LayoutSnackbarDialogBinding implements com.solbenex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // bit 0: snack, bit 1: itemClickListener, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public LayoutSnackbarDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the root, 1 is the message text and 2 is the action button.
        // None is listed by id, so all three are found by their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutSnackbarDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. It gives the one observable slot that setSnack uses for
        // the model.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.solbenex.generated.callback.OnClickListener(this, 1);
        // rebind dirty flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 2 is set, but the snack checks use the mask 0x5, so a full rebind still
            // reapplies the snack values.
            mDirtyFlags = 0x4L;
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

    public void setItemClickListener(@Nullable OnItemClickListener ItemClickListener) {
        this.itemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 1 is set here, but no step in executeBindings tests it, because the listener is read
        // at click time instead.
        notifyPropertyChanged(com.solbenex.BR.onItemClickListener);
        super.requestRebind();
    }

    public void setSnack(@Nullable ModelSnack Snack) {
        // updateRegistration drops the observer on the previous model and registers one on the new
        // model in slot 0. After that, only the current model's change notifications reach
        // onFieldChange.
        updateRegistration(0, Snack);
        this.snack = Snack;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The model is announced as BR.item, the id that setVariable maps to it.
        notifyPropertyChanged(com.solbenex.BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The two ids are tested in order. Any other id leaves both values unchanged and returns
        // false.
        if (com.solbenex.BR.item == variableId) {
            setSnack((ModelSnack) variable);
        }
        else if (com.solbenex.BR.onItemClickListener == variableId) {
            setItemClickListener((OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSnackChanged((ModelSnack) object, fieldId);
        }
        return false;
    }
    private boolean onSnackChanged(ModelSnack Snack, int fieldId) {
        // Only a whole-object change marks the snack dirty. A notification for a single property
        // returns false and leaves the flags as they are.
        if (fieldId == com.solbenex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // itemClickListener
        com.solbenex.defaultClasses.callbacks.OnItemClickListener itemClickListener = this.itemClickListener;
        // snack
        com.solbenex.defaultClasses.models.ModelSnack snack = this.snack;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        // A click with no listener set is ignored. The snack may be null and is passed on as is.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {












            itemClickListener.onItemClick(callbackArg_0, snack);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbenex.defaultClasses.models.ModelSnack snack = this.snack;
        com.solbenex.defaultClasses.callbacks.OnItemClickListener itemClickListener = this.itemClickListener;
        java.lang.String snackMessage = null;
        java.lang.String snackButtonText = null;
        android.graphics.drawable.Drawable snackButtonBackground = null;
        int snackBackgroundColor = 0;
        int snackButtonTextColor = 0;
        boolean snackButtonTextNotNull = false;

        // 0x5 is snack (0x1) or full rebind (0x4). With a null snack every local keeps its
        // default: null texts, a null drawable and colour 0.
        if ((dirtyFlags & 0x5L) != 0) {



            if (snack != null) {
                // read snack.backgroundColor
                snackBackgroundColor = snack.getBackgroundColor();
                // read snack.buttonBackground
                snackButtonBackground = snack.getButtonBackground();
                // read snack.buttonText
                snackButtonText = snack.getButtonText();
                // read snack.message
                snackMessage = snack.getMessage();
                // read snack.buttonTextColor
                snackButtonTextColor = snack.getButtonTextColor();
            }


            // read snack.buttonText != null
            snackButtonTextNotNull = (snackButtonText) != (null);
        }

        // Each view is written under the same mask the values were read under, so no view is given
        // defaults on a pass that skipped the read.
        if ((dirtyFlags & 0x5L) != 0) {
            // The int colour is wrapped into a drawable for the root background. With a null
            // snack, the colour 0 is wrapped and applied the same way.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(snackBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionButton, snackButtonBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, snackButtonText);
            this.actionButton.setTextColor(snackButtonTextColor);
            // setVisible receives true only when the snack's buttonText is non-null. A null snack
            // or a null buttonText passes false.
            com.solbenex.defaultClasses.adapters.BindingAdapterCommon.setVisible(this.actionButton, snackButtonTextNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, snackMessage);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the full-rebind bit attaches the listener, since mCallback1 does not change
            // after construction.
            this.actionButton.setOnClickListener(mCallback1);
        }
    }
}
