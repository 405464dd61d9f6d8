/*
 * Declares the views and bindable state of a people search result row: two images, three included
 * small profile layouts, a frame, a card, a swipe-reveal layout and two text views, plus a click
 * listener and a contact. The constructor takes the views already located by its caller, stores
 * each in a final field and registers the three included profile bindings as children of this
 * binding.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RowPeopleSearchResultBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView profileImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView chatIcon;
    /**
     * leftProfile, centerProfile and rightProfile are bindings of the same small profile layout,
     * not views, each registered as a child in the constructor.
     */
    @NonNull
    public final com.solbenex.databinding.LayoutProfileSmallBinding leftProfile;
    @NonNull
    public final com.solbenex.databinding.LayoutProfileSmallBinding centerProfile;
    @NonNull
    public final com.solbenex.databinding.LayoutProfileSmallBinding rightProfile;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final com.chauthai.swipereveallayout.SwipeRevealLayout swipeLayout;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @Bindable
    protected com.solbenex.defaultClasses.callbacks.OnItemClickListener listener;
    @Bindable
    protected com.solbenex.models.SolbenexContact contact;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observable slots; each view
     * argument fills the field of the same name.
     */
    protected RowPeopleSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView profileImage
        , androidx.appcompat.widget.AppCompatImageView chatIcon
        , com.solbenex.databinding.LayoutProfileSmallBinding leftProfile
        , com.solbenex.databinding.LayoutProfileSmallBinding centerProfile
        , com.solbenex.databinding.LayoutProfileSmallBinding rightProfile
        , android.widget.FrameLayout container
        , androidx.cardview.widget.CardView card
        , com.chauthai.swipereveallayout.SwipeRevealLayout swipeLayout
        , android.widget.TextView nameText
        , android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileImage = profileImage;
        this.chatIcon = chatIcon;
        this.leftProfile = leftProfile;
        setContainedBinding(this.leftProfile);
        this.centerProfile = centerProfile;
        setContainedBinding(this.centerProfile);
        this.rightProfile = rightProfile;
        setContainedBinding(this.rightProfile);
        this.container = container;
        this.card = card;
        this.swipeLayout = swipeLayout;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }
}
