/*
 * Binds an edit-profile dialog layout to a UserProfileData model and an EditProfileDialog. Profile
 * values flow into the text views and the photo, and typed text flows back through four inverse
 * listeners into the model's setters. Setters and model change notifications set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * object's lock and refreshes only the views whose bits are set. Three click callbacks carry
 * source ids 1, 2 and 3, which _internalCallbackOnClick sends to the dialog's methods, reading the
 * dialog when the click happens rather than during binding.
 */
package com.solbenex.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbenex.BR;

/**
 * Implements the callback Listener interface so the three click listeners built in the constructor
 * can call back into this binding with their source ids.
 */
public class DialogEditProfileBindingImpl extends DialogEditProfileBinding implements com.solbenex.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array;
     * here these are slots 10 to 12.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Views at slots 0, 1, 2, 5, 6, 8 and 9 of the bindings array that have no public field in the
     * base class; they are kept here so executeBindings can reach them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.solbenex.utilities.CircleImageView mboundView2;
    @NonNull
    private final android.widget.AutoCompleteTextView mboundView5;
    @NonNull
    private final android.widget.AutoCompleteTextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView9;
    /**
     * The number in each callback name equals the source id it is built with: 1 is set on
     * mboundView1, 2 on mboundView8 and 3 on mboundView9.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // inverse binding event handlers
    private androidx.databinding.InverseBindingListener jobTitleListener = new androidx.databinding.InverseBindingListener() {
        // Runs when mboundView5's text changes and copies that text into the profile's job title;
        // if no profile is bound, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of userProfile.jobTitle
            //         is userProfile.setJobTitle((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // userProfile != null
            boolean userProfileJavaLangObjectNull = false;
            // Looked up on every change rather than captured, so the listener always writes to the
            // profile currently bound, even after setUserProfile replaces it.
            com.solbenex.models.UserProfileData userProfile = getUserProfile();

            userProfileJavaLangObjectNull = (userProfile) != (null);
            if (userProfileJavaLangObjectNull) {
                userProfile.setJobTitle(((java.lang.String) text));
            }
        }
    };
    /**
     * Same pattern as jobTitleListener, from mboundView6 into the profile's organization.
     */
    private androidx.databinding.InverseBindingListener organizationListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userProfile.organization
            //         is userProfile.setOrganization((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // userProfile != null
            boolean userProfileJavaLangObjectNull = false;
            com.solbenex.models.UserProfileData userProfile = getUserProfile();

            userProfileJavaLangObjectNull = (userProfile) != (null);
            if (userProfileJavaLangObjectNull) {
                userProfile.setOrganization(((java.lang.String) text));
            }
        }
    };
    /**
     * Same pattern, from the base class's firstEditText into the profile's first name.
     */
    private androidx.databinding.InverseBindingListener firstNameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userProfile.firstName
            //         is userProfile.setFirstName((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstEditText);
            // userProfile != null
            boolean userProfileJavaLangObjectNull = false;
            com.solbenex.models.UserProfileData userProfile = getUserProfile();

            userProfileJavaLangObjectNull = (userProfile) != (null);
            if (userProfileJavaLangObjectNull) {
                userProfile.setFirstName(((java.lang.String) text));
            }
        }
    };
    /**
     * Same pattern, from secondEditText into the profile's last name.
     */
    private androidx.databinding.InverseBindingListener lastNameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userProfile.lastName
            //         is userProfile.setLastName((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondEditText);
            // userProfile != null
            boolean userProfileJavaLangObjectNull = false;
            com.solbenex.models.UserProfileData userProfile = getUserProfile();

            userProfileJavaLangObjectNull = (userProfile) != (null);
            if (userProfileJavaLangObjectNull) {
                userProfile.setLastName(((java.lang.String) text));
            }
        }
    };

    static {
        // No included layouts, so mapBindings gets null here.
        sIncludes = null;
        // The three id-only views take the last slots, which is why mapBindings is told there are
        // 13 slots (0 to 12).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solbenex.R.id.userPhone, 10);
        sViewsWithIds.put(com.solbenex.R.id.cardView, 11);
        sViewsWithIds.put(com.solbenex.R.id.nameInnerLayout, 12);
    }

    /**
     * Bits: 0x1 means the profile was replaced or all its properties changed, 0x2 the dialog was
     * replaced, 0x4 the profile's validData changed, and 0x8 a full invalidation. It starts with
     * all bits set, and the constructor's invalidateAll overwrites that with 0x8.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 13-element array, which the private
     * constructor unpacks by index.
     */
    public DialogEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DialogEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root0, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the profile registered in
        // setUserProfile. Slots 7, 11, 12, 3, 4 and 10 fill the base class's public fields in its
        // parameter order.
        super(bindingComponent, root0, 1
                , (android.widget.AutoCompleteTextView) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[10]
        );
        // Clears the tag that mapBindings used to find this view; the same is done for every bound
        // view below.
        this.autoCompleteInput.setTag(null);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((android.widget.LinearLayout) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((com.solbenex.utilities.CircleImageView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView5 = ((android.widget.AutoCompleteTextView) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView6 = ((android.widget.AutoCompleteTextView) bindings[6]);
        this.mboundView6.setTag(null);
        this.mboundView8 = ((androidx.appcompat.widget.AppCompatButton) bindings[8]);
        this.mboundView8.setTag(null);
        this.mboundView9 = ((androidx.appcompat.widget.AppCompatButton) bindings[9]);
        this.mboundView9.setTag(null);
        this.firstEditText.setTag(null);
        this.secondEditText.setTag(null);
        // Ties the root view to this binding object.
        setRootTag(root0);
        // listeners
        mCallback3 = new com.solbenex.generated.callback.OnClickListener(this, 3);
        // Each listener is built with this binding and a source id, and that id is what
        // _internalCallbackOnClick switches on.
        mCallback1 = new com.solbenex.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.solbenex.generated.callback.OnClickListener(this, 2);
        // Comes last, after every view field is assigned, so the first executeBindings pass sees
        // 0x8 and wires all listeners, adapters and text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs. 0x8 alone passes every mask in executeBindings (0xd,
                // 0x8, 0x9), so everything is rebound.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x2 from setDialog.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR.model selects the profile and BR.dialog the dialog; any other id leaves everything
        // unchanged and returns false.
        boolean variableSet = true;
        // 18: userProfile, 14: dialog
        if (BR.model == variableId) {
            setUserProfile((com.solbenex.models.UserProfileData) variable);
        }
        else if (BR.dialog == variableId) {
            setDialog((com.solbenex.dialogs.EditProfileDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserProfile(@Nullable com.solbenex.models.UserProfileData UserProfile) {
        // Moves observation of local field 0 to the new profile, so its change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, UserProfile);
        this.userProfile = UserProfile;
        synchronized(this) {
            // 0x1 makes executeBindings reread every profile getter and reset all texts and the
            // photo.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setDialog(@Nullable com.solbenex.dialogs.EditProfileDialog Dialog) {
        // No mask in executeBindings includes 0x2; the dialog is only read when a click arrives,
        // so setting it after binding still takes effect.
        this.editProfileDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the profile, is observed; any other id returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return pOnChange((com.solbenex.models.UserProfileData) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a profile notification into a dirty bit. BR._all marks 0x1 for a full reread, and
     * BR.validData marks 0x4 so only the save button's enabled state refreshes. Any other field id
     * returns false and marks nothing.
     */
    private boolean pOnChange(com.solbenex.models.UserProfileData UserProfile, int fieldId) {
        // 0: any property, 11: validity of the profile data
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.validData) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are updating sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String userProfileFirstName = null;
        java.lang.String userProfileProfilePic = null;
        java.lang.String userProfileLastName = null;
        java.lang.String userProfileCityStateOnly = null;
        com.solbenex.models.UserProfileData userProfile = getUserProfile();
        java.lang.String userProfileJobTitle = null;
        boolean userProfileValidData = false;
        com.solbenex.dialogs.EditProfileDialog dialog = editProfileDialog;
        java.lang.String userProfileOrganization = null;

        // 0xd is 0x1|0x4|0x8 and 0x9 is 0x1|0x8. Example: a validData change alone gives
        // dirtyFlags 0x4. Then 0x4 & 0xd is nonzero but 0x4 & 0x9 is zero, so only isValidData is
        // read and no text is reset under the user's typing.
        if ((dirtyFlags & 0xdL) != 0) {
                if ((dirtyFlags & 0x9L) != 0 && userProfile != null) {
                    // read userProfile.firstName
                    userProfileFirstName = userProfile.getFirstName();
                    // read userProfile.profilePic
                    userProfileProfilePic = userProfile.getProfilePic();
                    // read userProfile.lastName
                    userProfileLastName = userProfile.getLastName();
                    // read userProfile.cityStateOnly
                    userProfileCityStateOnly = userProfile.getCityStateOnly();
                    // read userProfile.jobTitle
                    userProfileJobTitle = userProfile.getJobTitle();
                    // read userProfile.organization
                    userProfileOrganization = userProfile.getOrganization();
                }
                // validData is read for any of the 0xd bits; with no profile it stays false, which
                // disables the save button.
                if (userProfile != null) {
                    // read userProfile.validData
                    userProfileValidData = userProfile.isValidData();
                }
        }
        // One-time wiring per full invalidation: the three autocomplete adapters, the click
        // listeners and the text watchers. These are fixed objects, so later passes need not redo
        // them.
        if ((dirtyFlags & 0x8L) != 0) {
                com.solbenex.defaultClasses.adapters.BindingAdapterCustom.setSimplePlacesAdapter(this.autoCompleteInput, null);
                this.mboundView1.setOnClickListener(mCallback1);
                com.solbenex.defaultClasses.adapters.BindingAdapterCustom.setTitleAdapter(this.mboundView5, null);
                // The inverse listener goes in the watcher's last slot, so each text change in
                // mboundView5 calls jobTitleListener.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, jobTitleListener);
                com.solbenex.defaultClasses.adapters.BindingAdapterCustom.setOrganizationAdapter(this.mboundView6, null);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, organizationListener);
                this.mboundView8.setOnClickListener(mCallback2);
                this.mboundView9.setOnClickListener(mCallback3);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstEditText, null
                    , null
                    , null
                    , firstNameListener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondEditText, null
                    , null
                    , null
                    , lastNameListener);
        }
        // Pushes the profile's values into the views; with no profile every string stays null.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autoCompleteInput, userProfileCityStateOnly);
            // Loads profilePic into the circular image, passing the ic_user_circle drawable for
            // both drawable parameters.
            com.solbenex.defaultClasses.adapters.BindingAdapterCommon.loadImage(this.mboundView2, userProfileProfilePic, getDrawableFromResource(mboundView2, com.solbenex.R.drawable.ic_user_circle), getDrawableFromResource(mboundView2, com.solbenex.R.drawable.ic_user_circle), true, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, userProfileJobTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, userProfileOrganization);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstEditText, userProfileFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondEditText, userProfileLastName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The save button (mboundView9, source id 3) is clickable only while the profile
            // reports valid data.
            this.mboundView9.setEnabled(userProfileValidData);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // dialog
        com.solbenex.dialogs.EditProfileDialog dialog = editProfileDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;

        // Source id 1 (mboundView1) calls onEditImageClicked, 2 (mboundView8) calls refreshViews
        // and 3 (mboundView9) calls saveProfile. With no dialog set, the click does nothing.
        switch(sourceId) {
            case 3: {
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    // dialog.saveProfile()
                    dialog.saveProfile();
                }
                break;
            }
            case 1: {
                // dialog != null
                boolean dialogJavaLangObjectNull_1 = false;

                dialogJavaLangObjectNull_1 = (dialog) != (null);
                if (dialogJavaLangObjectNull_1) {
                    dialog.onEditImageClicked();
                }
                break;
            }
            case 2: {
                // dialog != null
                boolean dialogJavaLangObjectNull_2 = false;

                dialogJavaLangObjectNull_2 = (dialog) != (null);
                if (dialogJavaLangObjectNull_2) {
                    dialog.refreshViews();
                }
                break;
            }
        }
    }
}
