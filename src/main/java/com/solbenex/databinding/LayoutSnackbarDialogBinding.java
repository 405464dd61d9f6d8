/*
 * Declares the two views of the snackbar-style layout and the two bindable values that drive it.
 * One is a ModelSnack with the message, texts and colours; the other is an OnItemClickListener for
 * the action button. The subclass fills the views and implements how the values are applied.
 */
package com.solbenex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solbenex.defaultClasses.callbacks.OnItemClickListener;
import com.solbenex.defaultClasses.models.ModelSnack;

public abstract class LayoutSnackbarDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final TextView messageText;
    @Bindable
    protected OnItemClickListener itemClickListener;
    @Bindable
    protected ModelSnack snack;
    protected LayoutSnackbarDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton actionButton, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.messageText = messageText;
    }
}
