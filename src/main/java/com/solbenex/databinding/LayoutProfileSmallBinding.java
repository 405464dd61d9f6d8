/*
 * Abstract binding for the small profile picture, exposing its image, container, progress bar and
 * text view, which the subclass finds and hands to the constructor. The three @Bindable fields
 * hold the values the concrete binding applies: initials text, click listener and image URL.
 * Callers set them through the abstract setters, and the subclass implements the binding logic.
 */
package com.solbenex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solbenex.utilities.CircleImageView;

/**
 * Base binding for the small profile picture. As its users pass them, mImageText holds the
 * two-letter name and mImageUrl the picture URL.
 */
public abstract class LayoutProfileSmallBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView civProfile;
    @NonNull
    public final FrameLayout profileContainer;
    @NonNull
    public final ProgressBar pb;
    @NonNull
    public final TextView tvProfile;
    @Bindable
    protected String mImageText;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected String mImageUrl;

    /**
     * Each view arrives already located by the subclass; this constructor only stores them.
     */
    protected LayoutProfileSmallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView civProfile, FrameLayout profileContainer, ProgressBar pb, TextView tvProfile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.civProfile = civProfile;
        this.profileContainer = profileContainer;
        this.pb = pb;
        this.tvProfile = tvProfile;
    }

    /**
     * Implemented by the concrete binding class.
     */
    public abstract void setImageText(@Nullable String imageText);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setImageUrl(@Nullable String imageUrl);
}
