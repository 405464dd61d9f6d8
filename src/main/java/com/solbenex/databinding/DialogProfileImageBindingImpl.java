/*
 * Binds a profile image dialog to a ProfileDialogModel and an item click listener. The model's url
 * drives the image and, together with its editable flag, whether the delete and gallery buttons
 * show. Camera, delete and gallery clicks all forward to the listener. Setters and model
 * notifications set bits in mDirtyFlags and request a rebind, and executeBindings takes and clears
 * them and updates only the views those bits select.
 */
package com.solbenex.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbenex.BR;

public class DialogProfileImageBindingImpl extends DialogProfileImageBinding implements com.solbenex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Callback name numbers differ from their source ids: mCallback11 uses id 3 (camera),
     * mCallback10 id 1 (gallery) and mCallback12 id 2 (delete).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Bits: 0x1 means the model was replaced or all its properties changed, 0x2 the listener was
     * replaced, 0x4 a BR.url notification, 0x8 a full invalidation. 0x10 and 0x20 are set only in
     * executeBindings' local copy.
     */
    private long mDirtyFlags = -1L;

    public DialogProfileImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Six slots: the five views plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        // Slot 5 is the name text view, found by id only.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solbenex.R.id.name, 5);
    }

    private DialogProfileImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root0, Object[] bindings) {
        // One observed field, the model at slot 0; slots 4, 3, 2 and 1 are the image and the
        // camera, delete and gallery buttons.
        super(bindingComponent, root0, 1
                , (android.widget.ImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
        );
        this.profileImage.setTag(null);
        this.cameraButton.setTag(null);
        this.deleteButton.setTag(null);
        this.galleryButton.setTag(null);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        setRootTag(root0);
        // listeners
        mCallback11 = new com.solbenex.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.solbenex.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.solbenex.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 passes both the 0xd and 0x8 masks, so the first pass loads the image, sets
                // visibility and wires the clicks.
                mDirtyFlags = 0x8L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR.item selects the model and BR.onItemClickListener the listener; any other id returns
        // false.
        boolean variableSet = true;
        // 22: model, 13: listener
        if (BR.item == variableId) {
            setModel((com.solbenex.models.ProfileDialogModel) variable);
        }
        else if (BR.onItemClickListener == variableId) {
            setListener((com.solbenex.defaultClasses.callbacks.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.solbenex.models.ProfileDialogModel Model) {
        // Moves observation of local field 0 to the new model, so its notifications reach
        // onFieldChange.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setListener(@Nullable com.solbenex.defaultClasses.callbacks.OnItemClickListener Listener) {
        // No mask in executeBindings includes 0x2; the click handler reads this field at click
        // time.
        this.clickListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onItemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.solbenex.models.ProfileDialogModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all marks 0x1 and BR.url marks 0x4; any other field id returns false and requests no
     * rebind.
     */
    private boolean onChangeModel(com.solbenex.models.ProfileDialogModel Model, int fieldId) {
        // 0: any property, 32: editable
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.url) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so changes arriving during this pass are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        com.solbenex.models.ProfileDialogModel model = this.model;
        com.solbenex.defaultClasses.callbacks.OnItemClickListener listener = clickListener;
        java.lang.String modelUrl = null;
        boolean modelUrlNotEmpty = false;
        boolean modelEditable = false;
        boolean editableAndUrlNotEmpty = false;

        // Example: url "a.jpg" is non-empty, so 0x20 is set and editable is read; if editable is
        // true, delete and gallery show. With url "", 0x10 is set instead, editable is never read,
        // and both buttons hide.
        if ((dirtyFlags & 0xdL) != 0) {
                if (model != null) {
                    // read model.url
                    modelUrl = model.getUrl();
                }
                // read !model.url.empty
                modelUrlNotEmpty = ((modelUrl) != (null)) ? (!modelUrl.isEmpty()) : (true);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (modelUrlNotEmpty) {
                        // These branch bits exist only in the local copy and are never written
                        // back to mDirtyFlags.
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
        }

        if ((dirtyFlags & 0x20L) != 0 && model != null) {
            // read model.editable
            modelEditable = model.isEditable();
        }
        // editable only counts when the url test passed; otherwise the result stays false.
        if ((dirtyFlags & 0xdL) != 0 && modelUrlNotEmpty) {
            // read !model.url.empty ? model.editable : false
            editableAndUrlNotEmpty = modelEditable;
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // Passes the ic_profile_pic_blue drawable for both drawable parameters.
            com.solbenex.defaultClasses.adapters.BindingAdapterCommon.loadImage(this.profileImage, modelUrl, getDrawableFromResource(profileImage, com.solbenex.R.drawable.ic_profile_pic_blue), getDrawableFromResource(profileImage, com.solbenex.R.drawable.ic_profile_pic_blue), false, null);
            // Delete and gallery share one visibility value; the camera button is not touched
            // here.
            com.solbenex.defaultClasses.adapters.BindingAdapterCommon.setVisible(this.deleteButton, editableAndUrlNotEmpty);
            com.solbenex.defaultClasses.adapters.BindingAdapterCommon.setVisible(this.galleryButton, editableAndUrlNotEmpty);
        }
        // Click listeners are wired only on a full invalidation; they are fixed objects.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cameraButton.setOnClickListener(mCallback11);
            this.deleteButton.setOnClickListener(mCallback12);
            this.galleryButton.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // listener
        com.solbenex.defaultClasses.callbacks.OnItemClickListener listener = clickListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // All three ids call onItemClick with the clicked view and null, so the listener must tell
        // camera, gallery and delete apart by the view itself. If no listener is set, the click
        // does nothing.
        switch(sourceId) {
            case 3: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onItemClick(view, null);
                }
                break;
            }
            case 1: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onItemClick(view, null);
                }
                break;
            }
            case 2: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onItemClick(view, null);
                }
                break;
            }
        }
    }
}
