/*
 * Declares the bindable icon, title and message of this row and the setters that a concrete
 * binding must supply; RowReviewEducateBindingImpl stores each value in these fields and rebinds
 * its views from them.
 */
package com.solbenex.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RowReviewEducateBinding extends ViewDataBinding {

    @Bindable
    protected String mMessage;
    @Bindable
    protected Drawable mIcon;
    @Bindable
    protected String mTitle;


    /**
     * _localFieldCount is passed on to ViewDataBinding; the implementation passes 0 because it
     * observes no objects.
     */
    protected RowReviewEducateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    public abstract void setMessage(@Nullable String message);
    public abstract void setIcon(@Nullable Drawable icon);
    public abstract void setTitle(@Nullable String title);
}
