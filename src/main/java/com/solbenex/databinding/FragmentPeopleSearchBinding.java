/*
 * Declares the binding for the people-search form. It keeps the button, the three autocomplete
 * inputs with their input layouts, the cards and the background as final view fields. It holds the
 * fragment and the search filter as bindable variables, which a subclass applies to those views.
 * Callers create it through inflate, which inflates the search layout and casts the result, and
 * the abstract setters must store their variable and schedule a rebind.
 */
package com.solbenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.solbenex.R;
import com.solbenex.fragments.PeopleSearchChildFragment;
import com.solbenex.models.SearchFilter;

public abstract class FragmentPeopleSearchBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton searchButton;
    @NonNull
    public final CardView suggestionCard;
    @NonNull
    public final AutoCompleteTextView jobTitleInput;
    @NonNull
    public final AutoCompleteTextView locationInput;
    @NonNull
    public final AutoCompleteTextView organizationInput;
    @NonNull
    public final LinearLayout searchBackground;
    @NonNull
    public final CardView searchCard;
    @NonNull
    public final TextInputLayout jobLayout;
    @NonNull
    public final TextInputLayout locationLayout;
    @NonNull
    public final TextInputLayout organizationLayout;
    /**
     * Protected so that only the implementing subclass writes it, through setPeopleSearchFragment;
     * unlike the filter, it has no public getter.
     */
    @Bindable
    protected PeopleSearchChildFragment peopleSearchFragment;
    @Bindable
    protected SearchFilter searchFilter;

    /**
     * The subclass finds and casts the views before passing them in, so each field stays the same
     * view for the life of the binding; the local field count is the number of observed objects.
     */
    protected FragmentPeopleSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton searchButton
        , CardView suggestionCard
        , AutoCompleteTextView jobTitleInput
        , AutoCompleteTextView locationInput
        , AutoCompleteTextView organizationInput
        , LinearLayout searchBackground
        , CardView searchCard
        , TextInputLayout jobLayout
        , TextInputLayout locationLayout
        , TextInputLayout organizationLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchButton = searchButton;
        this.suggestionCard = suggestionCard;
        this.jobTitleInput = jobTitleInput;
        this.locationInput = locationInput;
        this.organizationInput = organizationInput;
        this.searchBackground = searchBackground;
        this.searchCard = searchCard;
        this.jobLayout = jobLayout;
        this.locationLayout = locationLayout;
        this.organizationLayout = organizationLayout;
    }
    public abstract void setPeopleSearchFragment(@Nullable PeopleSearchChildFragment peopleSearchFragment);

    public abstract void setSearchFilter(@Nullable SearchFilter searchFilter);
    @Nullable
    public SearchFilter getSearchFilter(){ return searchFilter;}

    @NonNull
    public static FragmentPeopleSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPeopleSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding built for fragment_people_search is of this type;
        // otherwise it throws ClassCastException.
        return (FragmentPeopleSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_people_search, root, attachToRoot, component);
    }
}
