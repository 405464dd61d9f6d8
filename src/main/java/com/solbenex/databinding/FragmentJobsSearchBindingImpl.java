/*
 * Binds the job search layout to a SearchFilter and a JobsSearchFragment in both directions. Three
 * inverse listeners push text typed into the organization, job title and location fields into the
 * filter. Filter changes reported through onFieldChange set bits in dirtyFlags, and
 * executeBindings turns those bits into text updates. executeBindings also enables the apply
 * button only when at least one of the three values is non-empty and wires the apply and add
 * buttons to the fragment's onSearchClick and onPostJobClick. Adapters and text watchers are
 * installed on a full rebind, and the included recycler binding is executed at the end of every
 * pass.
 */
package com.solbenex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solbenex.BR;
import com.solbenex.R;
import com.solbenex.defaultClasses.adapters.BindingAdapterCustom;
import com.solbenex.defaultClasses.utils.Utilities;
import com.solbenex.fragments.JobsSearchFragment;
import com.solbenex.models.SearchFilter;

public class FragmentJobsSearchBindingImpl extends FragmentJobsSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are fifteen slots; the LinearLayout in slot 5 includes
        // layout_recycler_view_default, and that include's binding goes to slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                15);
        sIncludes.setIncludes(5, new String[]{"layout_recycler_view_default"},
                new int[]{7}, new int[]{R.layout.layout_recycler_view_default});
        // Views without binding expressions are found by id and placed in slots 8 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 8);
        sViewsWithIds.put(R.id.searchBg, 9);
        sViewsWithIds.put(R.id.searchCard, 10);
        sViewsWithIds.put(R.id.textInputLayoutOrg, 11);
        sViewsWithIds.put(R.id.textInputLayoutJob, 12);
        sViewsWithIds.put(R.id.textInputLayoutLoc, 13);
        sViewsWithIds.put(R.id.cv_suggestion, 14);
    }

    // listeners
    @Nullable
    private OnClickListenerImpl applyClickListener;
    /**
     * Created lazily in executeBindings and reused; it routes the add button's click to
     * onPostJobClick.
     */
    @Nullable
    private OnClickListenerImpl1 fabClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener jobTitleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of searchFilter.jobTitle
            //         is searchFilter.setJobTitle((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(jobTitleField);
            // localize variables for thread safety
            // searchFilter
            SearchFilter searchFilter = FragmentJobsSearchBindingImpl.this.searchFilter;
            // searchFilter != null
            boolean searchFilterJavaLangObjectNull = false;


            // With no filter set, typed text is not copied anywhere and stays only in the view.
            searchFilterJavaLangObjectNull = (searchFilter) != (null);
            if (searchFilterJavaLangObjectNull) {


                // If SearchFilter notifies BR.jobTitle from this setter, onChangeSearchFilter
                // marks bit 0x10 and the field's text is set again on the next pass.
                searchFilter.setJobTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Follows the same pattern as the job title listener, copying the location field's text into
     * the filter.
     */
    private InverseBindingListener locationListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of searchFilter.location
            //         is searchFilter.setLocation((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(locationField);
            // localize variables for thread safety
            // searchFilter != null
            boolean searchFilterJavaLangObjectNull = false;
            // searchFilter
            SearchFilter searchFilter = FragmentJobsSearchBindingImpl.this.searchFilter;


            searchFilterJavaLangObjectNull = (searchFilter) != (null);
            if (searchFilterJavaLangObjectNull) {


                searchFilter.setLocation(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the organization field's text into the filter and does nothing when no filter is set.
     */
    private InverseBindingListener organizationListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of searchFilter.organization
            //         is searchFilter.setOrganization((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(organizationField);
            // localize variables for thread safety
            // searchFilter != null
            boolean searchFilterJavaLangObjectNull = false;
            // searchFilter
            SearchFilter searchFilter = FragmentJobsSearchBindingImpl.this.searchFilter;


            searchFilterJavaLangObjectNull = (searchFilter) != (null);
            if (searchFilterJavaLangObjectNull) {


                searchFilter.setOrganization(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirtyFlags
    private long dirtyFlags = -1;

    /**
     * Maps the inflated layout into the 15 slots described by sIncludes and sViewsWithIds.
     */
    public FragmentJobsSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15,
                sIncludes, sViewsWithIds));
    }

    private FragmentJobsSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: index 0 is the search filter registered in setSearchFilter,
        // and index 1 is the included recycler binding. Each cast picks a view out of its slot.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[14]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
                , (com.solbenex.databinding.LayoutRecyclerViewDefaultBinding) bindings[7]
                , (android.widget.AutoCompleteTextView) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.AutoCompleteTextView) bindings[3]
                , (androidx.core.widget.NestedScrollView) bindings[8]
                , (android.widget.AutoCompleteTextView) bindings[1]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.cardview.widget.CardView) bindings[10]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
                , (com.google.android.material.textfield.TextInputLayout) bindings[12]
                , (com.google.android.material.textfield.TextInputLayout) bindings[13]
                , (com.google.android.material.textfield.TextInputLayout) bindings[11]
        );

        // Only the tagged views carry binding tags; the views found by id in slots 8 to 14 need no
        // clearing.
        this.applyButton.setTag(null);
        this.addButton.setTag(null);
        this.jobTitleField.setTag(null);
        this.suggestionLayout.setTag(null);
        this.locationField.setTag(null);
        this.organizationField.setTag(null);
        this.swipeRefresh.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutRecycler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-rebind bit and is part of every update mask in executeBindings, so
            // a full invalidate refreshes all texts, the button state, the listeners and the
            // adapters.
            dirtyFlags = 0x40L;
        }
        layoutRecycler.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSearchFilter(((SearchFilter) object), fieldId);
            case 1:
                return onChangeRecyclerView(((LayoutRecyclerViewDefaultBinding) object), fieldId);
        }
        return false;
    }

    /**
     * Bit map: 0x1 is the whole filter, 0x8 the organization, 0x10 the job title and 0x20 the
     * location. Any other property id is ignored and returns false.
     */
    private boolean onChangeSearchFilter(SearchFilter SearchFilter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.organization) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.jobTitle) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.location) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRecyclerView(LayoutRecyclerViewDefaultBinding RecyclerView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x2 appears in none of executeBindings' masks; a change in the included
                // binding is picked up by the executeBindingsOn call at the end of each pass.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The variable ids are item and frag rather than the field names; any other id returns
        // false, telling the caller the value was not taken.
        if (BR.item == variableId) {
            setSearchFilter((SearchFilter) variable);
        } else if (BR.frag == variableId) {
            setJobsFragment((JobsSearchFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchFilter(@Nullable SearchFilter SearchFilter) {
        // Registering the filter as local field 0 makes its property changes arrive through
        // onFieldChange, and the registration moves over from any earlier filter.
        updateRegistration(0, SearchFilter);
        this.searchFilter = SearchFilter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setJobsFragment(@Nullable JobsSearchFragment JobsFragment) {

        // The fragment is only stored, not observed, so bit 0x4 is set only here.
        this.jobsFragment = JobsFragment;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.frag);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchFilter SearchFilter = this.searchFilter;
        JobsSearchFragment JobsFragment = this.jobsFragment;
        java.lang.String searchFilterOrganization = null;
        java.lang.String searchFilterJobTitle = null;
        java.lang.String searchFilterLocation = null;
        boolean hasLocation = false;
        boolean hasLocationOrOrganization = false;
        boolean hasJobTitle = false;
        boolean applyEnabled = false;
        OnClickListenerImpl applyClickListenerImpl = null;
        OnClickListenerImpl1 fabClickListenerImpl = null;

        // Mask 0x79 means the filter itself, one of its three text properties, or a full rebind
        // has changed, so the apply button's state must be worked out again.
        if ((dirtyFlags & 0x79L) != 0) {
            if ((dirtyFlags & 0x49L) != 0) {
                if (SearchFilter != null) {
                    searchFilterOrganization = SearchFilter.getOrganization();
                }
            }
            // The location is read whenever the 0x79 mask matches, because it decides which of the
            // later checks run.
            if (SearchFilter != null) {
                searchFilterLocation = SearchFilter.getLocation();
            }
            hasLocation = !Utilities.isEmpty(searchFilterLocation);
            if ((dirtyFlags & 0x79L) != 0) {
                // These are derived bits: 0x400 means a location is present, and 0x200 means it is
                // empty, so the organization must be checked next.
                if (hasLocation) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (SearchFilter != null) {
                    searchFilterJobTitle = SearchFilter.getJobTitle();
                }
            }
        }
        // Mask 0x44 is a new fragment or a full rebind; with a null fragment both listener locals
        // stay null, and the buttons lose their listeners.
        if ((dirtyFlags & 0x44L) != 0) {
            if (JobsFragment != null) {
                if (applyClickListener == null) {
                    applyClickListener = new OnClickListenerImpl();
                }
                applyClickListenerImpl = applyClickListener.setJobsFragment(JobsFragment);
                if (fabClickListener == null) {
                    fabClickListener = new OnClickListenerImpl1();
                }
                fabClickListenerImpl = fabClickListener.setJobsFragment(JobsFragment);
            }
        }
        // the organization is only checked when no location is given
        if ((dirtyFlags & 0x200L) != 0) {
            if (SearchFilter != null) {
                // When the 0x49 mask did not match, the organization was not read above, so it is
                // fetched here.
                searchFilterOrganization = SearchFilter.getOrganization();
            }
            hasLocationOrOrganization = !Utilities.isEmpty(searchFilterOrganization);
        }
        // Example: an empty location with organization "Sales" sets 0x200,
        // hasLocationOrOrganization becomes true and bit 0x100 is set, so the job title check
        // below is skipped.
        if ((dirtyFlags & 0x79L) != 0) {
            if (hasLocation) {
                hasLocationOrOrganization = true;
            }
            if (hasLocationOrOrganization) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        } else {
            // Reached only when no filter bit or text bit is set, and in that case the button
            // state is not updated below anyway.
            hasLocationOrOrganization = false;
        }
        // the job title is only checked when neither location nor organization is given
        if ((dirtyFlags & 0x80L) != 0) {
            if (SearchFilter != null) {
                // The job title is fetched here because the 0x51 mask may not have matched, for
                // example when only the location changed.
                searchFilterJobTitle = SearchFilter.getJobTitle();
            }
            hasJobTitle = !Utilities.isEmpty(searchFilterJobTitle);
        }
        if ((dirtyFlags & 0x79L) != 0) {
            // searching needs at least one of location, organization or job title
            applyEnabled = hasLocationOrOrganization ? true : hasJobTitle;
            // Example: with all three values empty, bits 0x200 and 0x80 are set and hasJobTitle is
            // false, so the button is disabled; a job title alone enables it.
            this.applyButton.setEnabled(applyEnabled);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.applyButton.setOnClickListener(applyClickListenerImpl);
            this.addButton.setOnClickListener(fabClickListenerImpl);
        }
        // Runs only on a full rebind, which comes from invalidateAll, including the call in the
        // constructor; the adapters are given null arguments.
        if ((dirtyFlags & 0x40L) != 0) {

            BindingAdapterCustom.setJobTitleAdapter(this.jobTitleField, (String) null);
            // The watcher calls jobTitleListener after the field's text changes, and that listener
            // copies the text into the filter.
            TextViewBindingAdapter.setTextWatcher(this.jobTitleField, null, null, null, jobTitleListener);
            BindingAdapterCustom.setPlacesAdapter(this.locationField, (Boolean) null);
            TextViewBindingAdapter.setTextWatcher(this.locationField, null, null, null, locationListener);
            BindingAdapterCustom.setOrganizationAdapter(this.organizationField, null);
            TextViewBindingAdapter.setTextWatcher(this.organizationField, null, null, null, organizationListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // This depends only on the job title mask, so a change to the location alone leaves
            // this field's text untouched.
            TextViewBindingAdapter.setText(this.jobTitleField, searchFilterJobTitle);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.locationField, searchFilterLocation);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setText(this.organizationField, searchFilterOrganization);
        }
        // Runs whatever the flags are, so pending work in the included recycler binding is done in
        // the same pass.
        ViewDataBinding.executeBindingsOn(layoutRecycler);
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {

        private JobsSearchFragment fragment;

        public FragmentJobsSearchBindingImpl.OnClickListenerImpl setJobsFragment(JobsSearchFragment FragmentJobsSearch) {
            this.fragment = FragmentJobsSearch;
            // Returning null for a null fragment leaves the button with no listener, not with one
            // that has no target.
            return FragmentJobsSearch == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Handles the apply button by forwarding its clicks to the fragment.
            this.fragment.onSearchClick(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {

        private JobsSearchFragment fragment;

        public FragmentJobsSearchBindingImpl.OnClickListenerImpl1 setJobsFragment(JobsSearchFragment FragmentJobsSearch) {
            this.fragment = FragmentJobsSearch;
            return FragmentJobsSearch == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Handles the add button by forwarding its clicks to the fragment.
            this.fragment.onPostJobClick(arg0);
        }
    }

}
