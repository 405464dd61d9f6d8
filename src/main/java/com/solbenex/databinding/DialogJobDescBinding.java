/*
 * Declares the view references for the job description dialog layout and inflates
 * R.layout.dialog_job_desc through the data binding library. A subclass passes each view it finds
 * into the constructor, which stores it in a public final field so callers can reach views without
 * lookups.
 */
package com.solbenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbenex.R;

public abstract class DialogJobDescBinding extends ViewDataBinding {
    @NonNull
    public final Button applyButton;
    @NonNull
    public final TextView companyText;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final TextView descText;
    @NonNull
    public final RelativeLayout descriptionLayout;
    @NonNull
    public final RelativeLayout detailsLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final AppCompatImageView shareImage;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final WebView webView;

    /**
     * Each view argument is assigned to the field of the same name, so a subclass's super call
     * must pass the views in this parameter order; _localFieldCount is the number of observed
     * fields the subclass tracks.
     */
    protected DialogJobDescBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button applyButton, TextView companyText, RelativeLayout containerLayout, TextView descText
        , RelativeLayout descriptionLayout, RelativeLayout detailsLayout, LinearLayout headerLayout
        , TextView locationText, ImageView logoImage, ScrollView scrollView, AppCompatImageView shareImage
        , TextView timeText, TextView titleText, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.companyText = companyText;
        this.containerLayout = containerLayout;
        this.descText = descText;
        this.descriptionLayout = descriptionLayout;
        this.detailsLayout = detailsLayout;
        this.headerLayout = headerLayout;
        this.locationText = locationText;
        this.logoImage = logoImage;
        this.scrollView = scrollView;
        this.shareImage = shareImage;
        this.timeText = timeText;
        this.titleText = titleText;
        this.webView = webView;
    }

    @NonNull
    public static DialogJobDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component is set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Hands the layout id, parent, attach flag and explicit component to inflateInternal; with
     * attachToRoot true the inflated view is added to root.
     */
    @NonNull
    @Deprecated
    public static DialogJobDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_job_desc, root, attachToRoot, bindingComponent);
    }
}
