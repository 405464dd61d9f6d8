/*
 * Keeps the people-search form and a SearchFilter in step both ways. Filter values are written
 * into the three autocomplete inputs, and text typed into them is written back to the filter. The
 * search button is enabled only while at least one of location, organization or job title is
 * non-empty. Setters and filter property changes set bits in mDirtyFlags under the instance lock
 * and request a rebind; executeBindings then takes and clears the mask and updates only the views
 * whose bits are set. The click listener is one object, reused across rebinds, that forwards to
 * the fragment.
 */
package com.solbenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.solbenex.BR;
import com.solbenex.R;
import com.solbenex.defaultClasses.adapters.BindingAdapterCustom;
import com.solbenex.defaultClasses.utils.Utilities;
import com.solbenex.fragments.PeopleSearchChildFragment;
import com.solbenex.models.SearchFilter;

public class FragmentPeopleSearchBindingImpl extends FragmentPeopleSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; six views are found by id into slots 5 to 10, while slots
        // 0 to 4 hold the root and the four views whose tags the constructor clears.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchBg, 5);
        sViewsWithIds.put(R.id.searchCard, 6);
        sViewsWithIds.put(R.id.textInputLayoutOrg, 7);
        sViewsWithIds.put(R.id.textInputLayoutJob, 8);
        sViewsWithIds.put(R.id.textInputLayoutLoc, 9);
        sViewsWithIds.put(R.id.cv_suggestion, 10);
    }
    @NonNull
    private final NestedScrollView rootLayout;
    private OnClickListenerImpl mPeopleSearchFragmentOnSearchClickAndroidViewViewOnClickListener;

    public FragmentPeopleSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPeopleSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices are fixed by the layout mapping: button 4, job title 2, location 3,
        // organization 1; swapping one would cast the wrong view. The count of 1 covers the single
        // observed field, the search filter.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[4]
            , (CardView) bindings[10]
            , (AutoCompleteTextView) bindings[2]
            , (AutoCompleteTextView) bindings[3]
            , (AutoCompleteTextView) bindings[1]
            , (LinearLayout) bindings[5]
            , (CardView) bindings[6]
            , (TextInputLayout) bindings[8]
            , (TextInputLayout) bindings[9]
            , (TextInputLayout) bindings[7]
            );
        // These tags are cleared once mapping has found the views.
        this.searchButton.setTag(null);
        this.jobTitleInput.setTag(null);
        this.locationInput.setTag(null);
        this.rootLayout = (NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.organizationInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit meanings: 0x1 is a new filter or all of its properties, 0x2 the fragment, 0x4
     * organization, 0x8 job title, 0x10 location and 0x20 a full refresh; 0x40, 0x80, 0x100 and
     * 0x200 are set only on the local copy in executeBindings, to steer the enable check.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchFilter((SearchFilter) object, fieldId);
        }
        return false;
    }
    /**
     * Each property id sets its own bit, so only the matching input gets its text reset; any other
     * id returns false and causes no rebind.
     */
    private boolean onChangeSearchFilter(SearchFilter SearchFilter, int fieldId) {
        // field id 0: any property of the filter changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        else if (fieldId == BR.organization) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        else if (fieldId == BR.jobTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        else if (fieldId == BR.location) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void setPeopleSearchFragment(@Nullable PeopleSearchChildFragment PeopleSearchFragment) {
        this.peopleSearchFragment = PeopleSearchFragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.frag);
        super.requestRebind();
    }
    @Override
    public void setSearchFilter(@Nullable SearchFilter SearchFilter) {
        // Registers the new filter as observed field 0, so its property changes reach
        // onChangeSearchFilter through onFieldChange.
        updateRegistration(0, SearchFilter);
        this.searchFilter = SearchFilter;
        synchronized(this) {
            // Bit 0x1 is in every text mask and in 0x3d, so a new filter resets all three inputs
            // and recomputes the button's enabled state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.item routes to the filter and BR.frag to the fragment; any other id returns false to
        // tell the caller the variable was not taken.
        if (BR.item == variableId) {
            setSearchFilter((SearchFilter) variable);
        }
        else if (BR.frag == variableId) {
            setPeopleSearchFragment((PeopleSearchChildFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under the lock lets a change made during this pass
            // schedule a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchFilter searchFilter = this.searchFilter;
        PeopleSearchChildFragment peopleSearchFragment = this.peopleSearchFragment;

        boolean searchFilterOrganizationEmpty1 = false;
        boolean searchFilterLocationEmpty1 = false;
        boolean searchFilterJobTitleEmpty1 = false;
        boolean searchFilterOrganizationEmpty = false;
        boolean searchFilterLocationEmpty = false;
        View.OnClickListener peopleSearchFragmentOnSearchClickAndroidViewViewOnClickListener = null;
        String searchFilterJobTitle = null;
        String searchFilterOrganization = null;
        String searchFilterLocation = null;
        boolean searchFilterJobTitleEmpty = false;
        boolean searchFilterJobTitleEmpty2 = false;
        boolean searchFilterOrganizationEmpty2 = false;

        // 0x3d is every bit that can change a filter value or force a full refresh, that is, every
        // input bit except the fragment bit 0x2.
        if ((dirtyFlags & 0x3dL) != 0) {


                // read searchFilter.organization
                searchFilterOrganization = ((dirtyFlags & 0x25L) != 0 && searchFilter != null) ? searchFilter.getOrganization() : null;
                // read searchFilter.location
                searchFilterLocation = (searchFilter != null) ? searchFilter.getLocation() : null;
                // read !Utilities.isEmpty(searchFilter.location)
                searchFilterLocationEmpty1 = !Utilities.isEmpty(searchFilterLocation);
            // 0x100 marks that the organization still has to be checked
            if((dirtyFlags & 0x3dL) != 0) {
                // Location is read whenever this block runs, because it is the first operand of
                // the enable check. A non-empty location sets 0x200 and skips the organization
                // read, and an empty one sets 0x100 so organization is read next.
                if(searchFilterLocationEmpty1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                searchFilterLocationEmpty = searchFilterLocationEmpty1;
                // read searchFilter.jobTitle
                searchFilterJobTitle = ((dirtyFlags & 0x29L) != 0 && searchFilter != null) ? searchFilter.getJobTitle() : null;
        }
        // The listener is rebuilt only when the fragment changed or on a full refresh, and only
        // for a non-null fragment; otherwise the local stays null and the button gets a null
        // listener.
        if (((dirtyFlags & 0x22L) != 0) && (peopleSearchFragment != null)) {
                // read PeopleSearchFragment::onSearchClick
                OnClickListenerImpl peopleSearchFragmentOnSearchClickAndroidViewViewOnClickListener1 = (mPeopleSearchFragmentOnSearchClickAndroidViewViewOnClickListener == null) ? (mPeopleSearchFragmentOnSearchClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPeopleSearchFragmentOnSearchClickAndroidViewViewOnClickListener;
                // setFragment stores the fragment on the cached object and returns it, so repeated
                // rebinds don't allocate new listeners.
                peopleSearchFragmentOnSearchClickAndroidViewViewOnClickListener = peopleSearchFragmentOnSearchClickAndroidViewViewOnClickListener1.setFragment(peopleSearchFragment);
        }
        // Runs only when location was empty; organization is read here even if only location
        // changed, because the button state needs it.
        if ((dirtyFlags & 0x100L) != 0) {
            if (searchFilter != null) {
                // read searchFilter.organization
                searchFilterOrganization = searchFilter.getOrganization();
            }

                // read !Utilities.isEmpty(searchFilter.organization)
                searchFilterOrganizationEmpty1 = !Utilities.isEmpty(searchFilterOrganization);

                searchFilterOrganizationEmpty = searchFilterOrganizationEmpty1;
        }
        if ((dirtyFlags & 0x3dL) != 0) {

                // read !Utilities.isEmpty(searchFilter.location) || !Utilities.isEmpty(searchFilter.organization)
                searchFilterOrganizationEmpty2 = searchFilterLocationEmpty || searchFilterOrganizationEmpty;
            // 0x40 marks that the job title still has to be checked
            if((dirtyFlags & 0x3dL) != 0) {
                // If location or organization is non-empty, 0x80 skips the job title; only when
                // both are empty does 0x40 ask for the job title. Example: location "" and
                // organization "abc" set 0x100, then 0x80, and the button is enabled without the
                // job title being read.
                if(searchFilterOrganizationEmpty2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // The variable is reused to carry the location-or-organization result into the
                // final OR.
                searchFilterOrganizationEmpty1 = searchFilterOrganizationEmpty2;
        }
        // Reached only when location and organization were both empty, so the job title alone
        // decides the button.
        if ((dirtyFlags & 0x40L) != 0) {
            if (searchFilter != null) {
                // read searchFilter.jobTitle
                searchFilterJobTitle = searchFilter.getJobTitle();
            }

                // read !Utilities.isEmpty(searchFilter.jobTitle)
                searchFilterJobTitleEmpty1 = !Utilities.isEmpty(searchFilterJobTitle);

                searchFilterJobTitleEmpty = searchFilterJobTitleEmpty1;
        }
        if ((dirtyFlags & 0x3dL) != 0) {

                // read !Utilities.isEmpty(searchFilter.organization) || !Utilities.isEmpty(searchFilter.jobTitle)
                searchFilterJobTitleEmpty2 = searchFilterOrganizationEmpty1 || searchFilterJobTitleEmpty;

                // The final result ends in searchFilterJobTitleEmpty1, which setEnabled reads;
                // despite their names, these flags are true when a value is present.
                searchFilterJobTitleEmpty1 = searchFilterJobTitleEmpty2;
        }
        if ((dirtyFlags & 0x3dL) != 0) {

            // Example: with location, organization and job title all empty, the chain sets 0x100,
            // then 0x40, and ends false, so the button is disabled.
            this.searchButton.setEnabled(searchFilterJobTitleEmpty1);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.searchButton.setOnClickListener(peopleSearchFragmentOnSearchClickAndroidViewViewOnClickListener);
        }
        // Adapters and text watchers are installed only on a full refresh (0x20, from the
        // constructor or invalidateAll), since none of them depends on a variable.
        if ((dirtyFlags & 0x20L) != 0) {

            BindingAdapterCustom.setJobTitleAdapter(this.jobTitleInput, (String)null);
            TextViewBindingAdapter.setTextWatcher(this.jobTitleInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, jobTitleListener);
            BindingAdapterCustom.setPlacesAdapter(this.locationInput, (Boolean)null);
            TextViewBindingAdapter.setTextWatcher(this.locationInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, locationListener);
            BindingAdapterCustom.setOrganizationAdapter(this.organizationInput, null);
            TextViewBindingAdapter.setTextWatcher(this.organizationInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, organizationListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Job title text is reset on 0x29, meaning a new filter, a job title change or a full
            // refresh; location uses 0x31 and organization 0x25 in the same way.
            TextViewBindingAdapter.setText(this.jobTitleInput, searchFilterJobTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.locationInput, searchFilterLocation);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.organizationInput, searchFilterOrganization);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x20 is in every mask and alone forces every view
            // update in the next pass.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Forwards button clicks to the fragment's onSearchClick; setFragment replaces the stored
     * fragment, so the most recently bound fragment receives the click.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private PeopleSearchChildFragment value;
        public OnClickListenerImpl setFragment(PeopleSearchChildFragment value) {
            this.value = value;
            // Returning null for a null fragment makes the button lose its listener instead of
            // keeping one with no fragment to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onSearchClick(arg0);
        }
    }
    /**
     * Invoked by the watcher installed on a full refresh: it copies the job title input's text
     * into the current filter and does nothing while no filter is set.
     */
    private InverseBindingListener jobTitleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of searchFilter.jobTitle
            //         is searchFilter.setJobTitle(newValue)
            String nullableJobTitle = TextViewBindingAdapter.getTextString(jobTitleInput);
                boolean searchFilterJavaLangObjectNull = false;
                SearchFilter searchFilter = FragmentPeopleSearchBindingImpl.this.searchFilter;
                searchFilterJavaLangObjectNull = (searchFilter) != (null);
                if (searchFilterJavaLangObjectNull) {
                    searchFilter.setJobTitle(((String) (nullableJobTitle)));
                }
        }
    };
    /**
     * Same as the job title listener, but it copies the location input into the filter's location.
     */
    private InverseBindingListener locationListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of searchFilter.location
            //         is searchFilter.setLocation(newValue)
            String nullableLocation = TextViewBindingAdapter.getTextString(locationInput);
                boolean searchFilterJavaLangObjectNull = false;
                SearchFilter searchFilter = FragmentPeopleSearchBindingImpl.this.searchFilter;
                searchFilterJavaLangObjectNull = (searchFilter) != (null);
                if (searchFilterJavaLangObjectNull) {
                    searchFilter.setLocation(((String) (nullableLocation)));
                }
        }
    };
    /**
     * Same again, for the organization input and the filter's organization.
     */
    private InverseBindingListener organizationListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of searchFilter.organization
            //         is searchFilter.setOrganization(newValue)
            String nullableOrganization = TextViewBindingAdapter.getTextString(organizationInput);
                boolean searchFilterJavaLangObjectNull = false;
                SearchFilter searchFilter = FragmentPeopleSearchBindingImpl.this.searchFilter;
                searchFilterJavaLangObjectNull = (searchFilter) != (null);
                if (searchFilterJavaLangObjectNull) {
                    searchFilter.setOrganization(((String) (nullableOrganization)));
                }
        }
    };
}
