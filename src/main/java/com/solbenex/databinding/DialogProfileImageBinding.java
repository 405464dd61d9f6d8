/*
 * Holds the view references and two bindable variables, a click listener and a ProfileDialogModel,
 * for a profile image dialog layout. Subclasses supply the views through the constructor and bind
 * the variables to them.
 */
package com.solbenex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solbenex.defaultClasses.callbacks.OnItemClickListener;
import com.solbenex.models.ProfileDialogModel;

public abstract class DialogProfileImageBinding extends ViewDataBinding {
    /**
     * Read by the subclass when a button is clicked, not during binding.
     */
    @Bindable
    protected OnItemClickListener clickListener;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final AppCompatImageView cameraButton;
    @NonNull
    public final AppCompatImageView deleteButton;
    @NonNull
    public final AppCompatImageView galleryButton;
    @NonNull
    public final TextView nameText;
    /**
     * Supplies the image url and the editable flag that the subclass binds to the views.
     */
    @Bindable
    protected ProfileDialogModel model;

    protected DialogProfileImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView profileImage, AppCompatImageView cameraButton, AppCompatImageView deleteButton
        , AppCompatImageView galleryButton, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileImage = profileImage;
        this.cameraButton = cameraButton;
        this.deleteButton = deleteButton;
        this.galleryButton = galleryButton;
        this.nameText = nameText;
    }
}
