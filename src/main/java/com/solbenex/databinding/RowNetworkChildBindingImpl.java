/*
 * Binds one network contact row: setters store a SolbenexContact, a last-row flag and a click
 * listener, OR a dirty bit in under the object lock and request a rebind, and executeBindings
 * later pushes the values into the views. executeBindings takes and clears the bits, reads the
 * contact only when its bit or the full-rebind bit is set, fills the name, job, location, avatar
 * drawable and the included medium profile layout, and hides the actions row on the last row. Four
 * click listeners, attached on a full rebind, route back through _internalCallbackOnClick to the
 * current listener with the clicked view and contact.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbenex.BR;
import com.solbenex.R;
import com.solbenex.models.SolbenexContact;

/**
 * Binds one contact row: contact, last-row flag and listener map to dirty bits 0x1, 0x2 and 0x4,
 * and 0x8 marks a full rebind; 0x10 and 0x20 are set only as local branch markers while binding.
 */
public class RowNetworkChildBindingImpl extends RowNetworkChildBinding implements com.solbenex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots, the same count passed to mapBindings; the include entry says the view
        // in slot 1, contactLayout, holds layout_profile_medium, whose binding is stored in slot
        // 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_profile_medium"},
            new int[] {8},
            new int[] {R.layout.layout_profile_medium});
        // userInfoLayout is found by its id and stored in slot 9, which the constructor passes on
        // to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.userInfoLayout, 9);
    }
    /**
     * Starts with every bit set; the invalidateAll call at the end of the constructor replaces it
     * with 0x8 before any binding runs.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout contactLayout;
    @Nullable
    private final com.solbenex.databinding.LayoutProfileMediumBinding profileBinding;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView jobText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView locationText;
    @NonNull
    private final android.widget.LinearLayout actionsLayout;
    @Nullable
    private final android.view.View.OnClickListener chatClickListener;
    @Nullable
    private final android.view.View.OnClickListener profileClickListener;
    @Nullable
    private final android.view.View.OnClickListener cardClickListener;
    @Nullable
    private final android.view.View.OnClickListener inviteClickListener;

    public RowNetworkChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and returns an array indexed by the slots set
        // up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowNetworkChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single registration slot 0
        // that setContact uses.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Each setTag(null) clears the layout tag by which mapBindings found that view.
        this.icon.setTag(null);
        this.avatar.setTag(null);
        this.actionLayout.setTag(null);
        this.contactLayout = (android.widget.LinearLayout) bindings[1];
        this.contactLayout.setTag(null);
        // Slot 8 holds the binding of the included medium profile layout, not a view;
        // setContainedBinding registers it as a child of this binding.
        this.profileBinding = (com.solbenex.databinding.LayoutProfileMediumBinding) bindings[8];
        setContainedBinding(this.profileBinding);;
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.jobText = (android.widget.TextView) bindings[3];
        this.jobText.setTag(null);
        this.locationText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.locationText.setTag(null);
        this.actionsLayout = (android.widget.LinearLayout) bindings[7];
        this.actionsLayout.setTag(null);
        setRootTag(root);
        // The ids 1 to 4 passed here pick the branch in _internalCallbackOnClick; all four branches act the
        // same way.
        this.chatClickListener = new com.solbenex.generated.callback.OnClickListener(this, 4);
        this.profileClickListener = new com.solbenex.generated.callback.OnClickListener(this, 2);
        this.cardClickListener = new com.solbenex.generated.callback.OnClickListener(this, 3);
        this.inviteClickListener = new com.solbenex.generated.callback.OnClickListener(this, 1);
        // Runs after every field is assigned, so the first executeBindings sees the full-rebind
        // bit 0x8.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x8 alone is enough because every mask executeBindings
            // tests (0x9, 0xa, 0x8) includes it, so each branch runs.
            dirtyFlags = 0x8L;
        }
        // The included profile binding is invalidated too, so its own views are rebound when
        // executeBindingsOn runs it at the end of executeBindings.
        profileBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any own bit is set or the included profile binding still has work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (profileBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item and BR.onItemClickListener mean the same variables in
        // RowNetworkParentBindingImpl, where BR.item is used for the network.
        if (BR.item == variableId) {
            // A value of another type throws ClassCastException here; null passes the cast.
            setContact((SolbenexContact) variable);
        }
        else if (BR.last == variableId) {
            // Unboxing a null here throws, so a last value must never be null.
            setLast((boolean) variable);
        }
        else if (BR.onItemClickListener == variableId) {
            setListener((com.solbenex.defaultClasses.callbacks.OnItemClickListener) variable);
        }
        else {
            // Any other id changes nothing and returns false.
            variableSet = false;
        }
            return variableSet;
    }



    public void setContact(@Nullable SolbenexContact Contact) {
        // Registers the contact as observable local field 0, so its change notifications arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Contact);
        this.contact = Contact;
        synchronized(this) {
            // The 0x1 bit makes executeBindings reread every contact field and reset the row's
            // texts, avatar and profile image.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // requestRebind schedules executeBindings instead of running it, so several setters in a
        // row fold into one pass.
        super.requestRebind();
    }
    public void setLast(boolean Last) {
        // Only the 0x2 bit follows the last-row flag.
        this.last = Last;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.last);
        super.requestRebind();
    }
    /**
     * Setting the listener marks 0x4, which no branch of executeBindings tests; clicks read this
     * field at click time instead, so no view update is needed.
     */
    public void setListener(@Nullable com.solbenex.defaultClasses.callbacks.OnItemClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onItemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so any other id is ignored.
                return onContactChanged((SolbenexContact) object, fieldId);
        }
        return false;
    }
    private boolean onContactChanged(SolbenexContact Contact, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification (BR._all) marks the contact dirty; a notification
            // for a single property returns false and schedules nothing.
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String contactProfilePic = null;
        java.lang.String contactFirstName = null;
        com.solbenex.models.SolbenexContact contact = this.contact;
        android.graphics.drawable.Drawable avatarAndroidDrawableInt = null;
        java.lang.String contactLocationText = null;
        java.lang.String contactJobName = null;
        java.lang.String contactFullName = null;
        java.lang.String contactLastName = null;
        boolean last = this.last;
        com.solbenex.defaultClasses.callbacks.OnItemClickListener listener = this.listener;
        java.lang.String contactTwoCharName = null;

        boolean actionsVisible = false;
        // The 0xa mask covers a last-row change (0x2) and a full rebind (0x8); the actions row
        // shows only when the item is not the last row.
        if ((dirtyFlags & 0xaL) != 0) {
            actionsVisible = !last;
        }

        // Example: setContact alone leaves 0x1, and 0x1 & 0x9 is nonzero, so the contact is read;
        // setLast alone leaves 0x2, and 0x2 & 0x9 is 0, so this block is skipped.
        if ((dirtyFlags & 0x9L) != 0) {
                boolean contactHasWhatsApp = false;

                // With a null contact every field stays null and contactHasWhatsApp stays false,
                // which selects ic_chat_blue below.
                if (contact != null) {
                    // read contact.profilePic
                    contactProfilePic = contact.getProfilePic();
                    // read contact.locationText
                    contactLocationText = contact.getLocationText();
                    // read contact.hasWhatsApp
                    contactHasWhatsApp = contact.hasWhatsApp();
                    // read contact.firstName
                    contactFirstName = contact.getFirstName();
                    // read contact.twoCharName
                    contactTwoCharName = contact.getTwoCharName();
                    // read contact.lastName
                    contactLastName = contact.getLastName();
                    // read contact.jobName
                    contactJobName = contact.getJobName();
                }


            if((dirtyFlags & 0x9L) != 0) {
                if(contactHasWhatsApp) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read contactHasWhatsApp ? @drawable/ic_whatsapp_45dp : @drawable/ic_chat_blue
                avatarAndroidDrawableInt = contactHasWhatsApp ? getDrawableFromResource(avatar, R.drawable.ic_whatsapp_45dp) : getDrawableFromResource(avatar, R.drawable.ic_chat_blue);
                // read (contact.firstName) + (" ")
            java.lang.String contactFirstNameJavaLangStringContactLastName = (contactFirstName) + (" ");


                // read ((contact.firstName) + (" ")) + (contact.lastName)
                contactFullName = (contactFirstNameJavaLangStringContactLastName) + (contactLastName);
        }
        // The four listeners are final and set once in the constructor, so they are attached only
        // on a full rebind (0x8), which that constructor triggers.
        if ((dirtyFlags & 0x8L) != 0) {

            // Id 3 goes on icon, id 4 on avatar, id 1 on actionLayout, and id 2 reaches the
            // included profile layout through its setter.
            this.icon.setOnClickListener(this.cardClickListener);
            this.avatar.setOnClickListener(this.chatClickListener);
            this.actionLayout.setOnClickListener(this.inviteClickListener);
            this.profileBinding.setClickListener(this.profileClickListener);
        }
        // Same 0x9 mask as the read block above, so the views get exactly the values just
        // computed; a last-row-only change leaves them as they were.
        if ((dirtyFlags & 0x9L) != 0) {

            com.solbenex.defaultClasses.adapters.BindingAdapterCommon.setImageDrawable(this.avatar, avatarAndroidDrawableInt);
            // The profile picture is passed as the image URL and the two-char name as the image
            // text, the order in which the profile layout hands them to loadProfileImage.
            this.profileBinding.setImageUrl(contactProfilePic);
            this.profileBinding.setImageText(contactTwoCharName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, contactFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobText, contactJobName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, contactLocationText);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Example: last == true gives actionsVisible == false, which is passed to setVisible
            // for the actions row; on a contact-only change this call is skipped.
            com.solbenex.defaultClasses.adapters.BindingAdapterCommon.setVisible(this.actionsLayout, actionsVisible);
        }
        // Runs the included profile binding's pending work now, after the setters above have
        // handed it the new image URL, text and click listener.
        androidx.databinding.ViewDataBinding.executeBindingsOn(profileBinding);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.solbenex.models.SolbenexContact contact;
        com.solbenex.defaultClasses.callbacks.OnItemClickListener listener;

        switch(sourceId) {
            case 1: {
                // Contact and listener are read at click time, not captured during binding, so a
                // listener set after the last bind still gets clicks; with no listener the click
                // is dropped, and the contact passed may be null.
                contact = this.contact;
                listener = this.listener;


                boolean listenerNotNull = (listener) != (null);
                if (listenerNotNull) {


                    listener.onItemClick(callbackArg_0, contact);
                }
                break;
            }
            case 2: {
                contact = this.contact;
                listener = this.listener;


                boolean listenerNotNull = (listener) != (null);
                if (listenerNotNull) {


                    listener.onItemClick(callbackArg_0, contact);
                }
                break;
            }
            case 3: {
                contact = this.contact;
                listener = this.listener;


                boolean listenerNotNull = (listener) != (null);
                if (listenerNotNull) {


                    listener.onItemClick(callbackArg_0, contact);
                }
                break;
            }
            case 4: {
                contact = this.contact;
                listener = this.listener;


                boolean listenerNotNull = (listener) != (null);
                if (listenerNotNull) {


                    listener.onItemClick(callbackArg_0, contact);
                }
                break;
            }
        }
    }
}
