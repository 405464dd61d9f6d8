package com.solbenex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solbenex.defaultClasses.callbacks.OnItemClickListener;
import com.solbenex.models.SolbenexContact;

/**
 * Abstract base for the network child row binding; it holds the located views and the bindable
 * contact, last-row flag and listener that a subclass binds.
 */
public abstract class RowNetworkChildBinding extends ViewDataBinding {

    @Bindable
    protected SolbenexContact contact;
    @Bindable
    protected boolean last;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final LinearLayout detailsLayout;
    @Bindable
    protected OnItemClickListener listener;

    /**
     * The views come already located by the layout mapping; localFieldCount is passed unchanged
     * to ViewDataBinding.
     */
    protected RowNetworkChildBinding(final Object bindingComponent, final View root, final int localFieldCount, final AppCompatImageView icon, final ImageView avatar, final LinearLayout actionLayout, final LinearLayout detailsLayout) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.avatar = avatar;
        this.actionLayout = actionLayout;
        this.detailsLayout = detailsLayout;
    }
}
