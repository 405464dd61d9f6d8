/*
 * Declares the three bindable variables of the medium picture: the picture text, the click
 * listener and the picture URL. Each is nullable and has an abstract setter, which the subclass
 * implements by storing the value and scheduling a rebind.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the medium profile picture; the variables follow LayoutProfileSmallBinding
 * (mImageText the two-letter name, mImageUrl the picture URL).
 */
public abstract class LayoutProfileMediumBinding extends ViewDataBinding {
    @Bindable
    protected String mImageText;
    /**
     * Exposed to setVariable under BR.onClick, not under an id matching this field's name.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected String mImageUrl;

    protected LayoutProfileMediumBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setImageText(@Nullable String imageText);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setImageUrl(@Nullable String imageUrl);
}
