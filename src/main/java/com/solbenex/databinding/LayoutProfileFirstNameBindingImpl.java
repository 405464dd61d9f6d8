/*
 * Binds a first-name form so that the save button is enabled only while the name input holds text.
 * A full invalidation (bit 0x2) wires the IME action to the save button, sets up capitalized input
 * and installs a text watcher whose inverse listener sets bit 0x1 on each edit. Every rebind then
 * reads the input's current text and sets the button's enabled state from it. No variable or
 * observed field is bound.
 */
package com.solbenex.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solbenex.R;
import com.solbenex.defaultClasses.adapters.BindingAdapterCommon;
import com.solbenex.defaultClasses.adapters.BindingAdapterCustom;

public class LayoutProfileFirstNameBindingImpl extends LayoutProfileFirstNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludedLayouts = null;
        // There are no includes; only fNameInputLayout and qFName are found by id, in slots 3 and
        // 4, which the constructor passes on as inputLayout and quickFirstName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fNameInputLayout, 3);
        sViewsWithIds.put(R.id.qFName, 4);
    }
    // marks the text as changed so the save button state is rebound
    private InverseBindingListener inverseNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Locks the binding itself, the same monitor executeBindings uses, so a bit set on a
            // keystroke is not lost while a pass clears the flags.
            synchronized (LayoutProfileFirstNameBindingImpl.this) {
                LayoutProfileFirstNameBindingImpl.this.mDirtyFlags = LayoutProfileFirstNameBindingImpl.this.mDirtyFlags | 1L;
            }
            LayoutProfileFirstNameBindingImpl.this.requestRebind();
        }
    };

    // dirty flags of the bound properties
    private long mDirtyFlags = -1L;

    public LayoutProfileFirstNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }
    private LayoutProfileFirstNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[2]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (EditText) bindings[1]
            , (TextView) bindings[4]
            );
        // Only the views taken from slots 0 to 2 have their tags cleared.
        this.saveButton.setTag(null);
        this.nameContainer.setTag(null);
        this.firstNameInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; the text mask 0x3 includes it, so the first pass
                // also sets the button's enabled state.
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
            return false;
        }
    }

    /**
     * Zero local fields are passed to the base constructor, so no model is observed and this
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id, stores nothing and returns true.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The input's text is read directly on each pass. Example: typing one letter fires the
        // watcher and sets 0x1, so this pass finds length 1 and enables the button; clearing the
        // field gives length 0 and disables it, as does a null Editable.
        long textDirtyFlags = dirtyFlags & 0x3L;
        boolean enabled = false;
        if (textDirtyFlags != 0) {
            Editable text = this.firstNameInput.getText();
            if ((text != null ? text.length() : 0) > 0) {
                enabled = true;
            }
        }
        if (textDirtyFlags != 0) {
            this.saveButton.setEnabled(enabled);
        }
        // Runs only under 0x2, so the IME action, capitalization and text watcher are installed at
        // construction and after a later invalidateAll, not on every keystroke; the watcher passes
        // only the inverse listener.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapterCommon.bindImeActionClick(this.firstNameInput, this.saveButton);
            BindingAdapterCustom.setCapitalizedInput(this.firstNameInput, null);
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inverseNameListener);
        }
    }
}
