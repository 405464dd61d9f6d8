/*
 * Declares the views of the default toolbar layout and the five bindable values behind it: title,
 * subtitle, navigation icon, navigation visibility and a loading value. Title, subtitle, icon and
 * loading have abstract setters here, so callers can set them on the base type. Navigation
 * visibility has no setter at this level; it is reachable through the subclass or by id through
 * setVariable.
 */
package com.solbenex.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutToolbarDefaultBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView navigationButton;
    @NonNull
    public final LinearLayout toolbarContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected String title;
    @Bindable
    protected int navigationVisibility;
    @Bindable
    protected Drawable navigationIcon;
    @Bindable
    protected String subtitle;
    /**
     * An int that the subclass passes straight to the progress bar's visibility, except that 0 is
     * turned into View.GONE.
     */
    @Bindable
    protected int loading;
    protected LayoutToolbarDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView navigationButton, LinearLayout toolbarContainer, ProgressBar progressBar, Toolbar toolbar
        , TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationButton = navigationButton;
        this.toolbarContainer = toolbarContainer;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
    /**
     * Each implementation stores the value, marks its own dirty bit and requests a rebind, so the
     * views change on the next pass rather than at once.
     */
    public abstract void setTitle(@Nullable String title);
    public abstract void setNavigationIcon(@Nullable Drawable navigationIcon);
    public abstract void setSubtitle(@Nullable String subtitle);
    public abstract void setLoading(int loading);
}
