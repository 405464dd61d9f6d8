/*
 * Holds public references to the eight views of the nothing-to-display layout, so callers reach
 * them without lookups; a subclass supplies the views from its bindings array.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class LayoutNothingToDisplayBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnNothing;
    @NonNull
    public final android.widget.FrameLayout flParentNothing;
    @NonNull
    public final android.widget.ImageView ivNothing;
    @NonNull
    public final android.widget.LinearLayout llInner;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ProgressBar pbNothing;
    @NonNull
    public final android.widget.TextView tvMsgNothing;
    @NonNull
    public final android.widget.TextView tvTitleNothing;

    /**
     * Views arrive in the order the subclass passes them. _localFieldCount is the number of
     * observable fields the binding watches, and it is forwarded unchanged.
     */
    protected LayoutNothingToDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnNothing
        , android.widget.FrameLayout flParentNothing
        , android.widget.ImageView ivNothing
        , android.widget.LinearLayout llInner
        , android.widget.LinearLayout rootLayout
        , android.widget.ProgressBar pbNothing
        , android.widget.TextView tvMsgNothing
        , android.widget.TextView tvTitleNothing
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNothing = btnNothing;
        this.flParentNothing = flParentNothing;
        this.ivNothing = ivNothing;
        this.llInner = llInner;
        // Because rootLayout is a public field here, the subclass reaches the root and clears its
        // tag through it.
        this.rootLayout = rootLayout;
        this.pbNothing = pbNothing;
        this.tvMsgNothing = tvMsgNothing;
        this.tvTitleNothing = tvTitleNothing;
    }

}
