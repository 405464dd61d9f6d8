/*
 * Binds one people-search row to a SolbenexContact. It fills in the name, job, location, icons and
 * up to three relation profiles, and it forwards clicks to an OnItemClickListener. Setters and
 * observer callbacks only OR bits into mDirtyFlags under the object lock and ask for a rebind;
 * executeBindings later takes and clears those bits and writes only the views whose bits are set.
 * Bit 0x1 stands for the contact, 0x2, 0x4 and 0x10 for the relations at positions 1, 2 and 0,
 * 0x80 for the listener and 0x100 for a full invalidation. The eight click listeners are created
 * once, each with its own id, and all of them call _internalCallbackOnClick, which reads the
 * current listener and contact at click time.
 */
package com.solbenex.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solbenex.BR;
import com.solbenex.defaultClasses.adapters.BindingAdapterCommon;
import com.solbenex.defaultClasses.callbacks.OnItemClickListener;
import com.solbenex.models.SolbenexContact;

import java.util.ArrayList;

/**
 * The class implements the generated callback Listener so that every OnClickListener built in the
 * constructor calls back into _internalCallbackOnClick with the id it was created with.
 */
public class RowPeopleSearchResultBindingImpl extends RowPeopleSearchResultBinding implements com.solbenex.generated.callback.OnClickListener.Listener {

    /**
     * Describes which slots of the binding array hold included layouts; mapBindings reads it once
     * per inflation.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to a binding slot for views that carry no binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both this table and mapBindings in the public constructor use 22 slots, indices 0 to 21,
        // and the private constructor reads all of them.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // The view in slot 6 hosts a layout_profile_medium include whose binding lands in slot 17;
        // the views in slots 12, 13 and 14 each host a layout_profile_small include whose bindings
        // land in slots 18, 19 and 20.
        sIncludes.setIncludes(6, new String[] {"layout_profile_medium"},
                new int[] {17},
                new int[] {com.solbenex.R.layout.layout_profile_medium});
        sIncludes.setIncludes(12, new String[] {"layout_profile_small"},
                new int[] {18},
                new int[] {com.solbenex.R.layout.layout_profile_small});
        sIncludes.setIncludes(13, new String[] {"layout_profile_small"},
                new int[] {19},
                new int[] {com.solbenex.R.layout.layout_profile_small});
        sIncludes.setIncludes(14, new String[] {"layout_profile_small"},
                new int[] {20},
                new int[] {com.solbenex.R.layout.layout_profile_small});
        sViewsWithIds = new android.util.SparseIntArray();
        // rowBG is found by its id and stored in slot 21, then handed to the superclass without
        // any binding of its own.
        sViewsWithIds.put(com.solbenex.R.id.rowBG, 21);
    }
    // views
    @NonNull
    private final android.widget.ImageView contactTypeIcon;
    @NonNull
    private final android.widget.LinearLayout mutualContactsLayout;
    @NonNull
    private final android.widget.LinearLayout relationLayout0;
    @NonNull
    private final android.widget.LinearLayout relationLayout1;
    @NonNull
    private final android.widget.LinearLayout relationLayout2;
    @NonNull
    private final android.widget.TextView mutualContactsText;
    @NonNull
    private final android.widget.LinearLayout primaryLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    /**
     * This is the child binding for the medium profile include, which shows the contact's own
     * two-char name and profile picture and routes its click to callback id 4.
     */
    @Nullable
    private final com.solbenex.databinding.LayoutProfileMediumBinding contentLayoutProfile;
    @NonNull
    private final android.widget.TextView fullNameText;
    @NonNull
    private final android.widget.TextView jobOrgText;
    @NonNull
    private final android.widget.TextView locationText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener chatClickListener;
    /**
     * Each listener field wraps this binding and a fixed id: 1 profile, 2 chat, 3 card, 4
     * relation0, 5 relation, 6 relation1, 7 relation2 and 8 more; _internalCallbackOnClick
     * switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener relationClickListener;
    @Nullable
    private final android.view.View.OnClickListener cardClickListener;
    @Nullable
    private final android.view.View.OnClickListener relation2ClickListener;
    @Nullable
    private final android.view.View.OnClickListener relation1ClickListener;
    @Nullable
    private final android.view.View.OnClickListener more;
    @Nullable
    private final android.view.View.OnClickListener relation0ClickListener;
    @Nullable
    private final android.view.View.OnClickListener profileClickListener;

    /**
     * mapBindings walks the inflated root once and fills the 22-slot array using sIncludes and
     * sViewsWithIds; the private constructor then casts each slot to its view or child binding
     * type.
     */
    public RowPeopleSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private RowPeopleSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of observable local fields, ids 0 to 6, which matches the cases handled
        // in onFieldChange.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.solbenex.databinding.LayoutProfileSmallBinding) bindings[18]
            , (com.solbenex.databinding.LayoutProfileSmallBinding) bindings[20]
            , (com.solbenex.databinding.LayoutProfileSmallBinding) bindings[19]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.chauthai.swipereveallayout.SwipeRevealLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            );
        // The layout tags each bound view so that mapBindings can find it; that tag is cleared
        // once the view has been captured.
        this.contactTypeIcon = (android.widget.ImageView) bindings[10];
        this.contactTypeIcon.setTag(null);
        this.mutualContactsLayout = (android.widget.LinearLayout) bindings[11];
        this.mutualContactsLayout.setTag(null);
        this.relationLayout0 = (android.widget.LinearLayout) bindings[12];
        this.relationLayout0.setTag(null);
        this.relationLayout1 = (android.widget.LinearLayout) bindings[13];
        this.relationLayout1.setTag(null);
        this.relationLayout2 = (android.widget.LinearLayout) bindings[14];
        this.relationLayout2.setTag(null);
        this.mutualContactsText = (android.widget.TextView) bindings[16];
        this.mutualContactsText.setTag(null);
        this.primaryLayout = (android.widget.LinearLayout) bindings[2];
        this.primaryLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[6];
        this.contentLayout.setTag(null);
        this.contentLayoutProfile = (com.solbenex.databinding.LayoutProfileMediumBinding) bindings[17];
        // Marks the included binding as contained by this one, so its rebinds are driven through
        // this binding and not scheduled on their own.
        setContainedBinding(this.contentLayoutProfile);
        this.fullNameText = (android.widget.TextView) bindings[7];
        this.fullNameText.setTag(null);
        this.jobOrgText = (android.widget.TextView) bindings[8];
        this.jobOrgText.setTag(null);
        this.locationText = (android.widget.TextView) bindings[9];
        this.locationText.setTag(null);
        this.profileImage.setTag(null);
        this.chatIcon.setTag(null);
        this.card.setTag(null);
        this.swipeLayout.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        chatClickListener = new com.solbenex.generated.callback.OnClickListener(this, 2);
        relationClickListener = new com.solbenex.generated.callback.OnClickListener(this, 5);
        cardClickListener = new com.solbenex.generated.callback.OnClickListener(this, 3);
        relation2ClickListener = new com.solbenex.generated.callback.OnClickListener(this, 7);
        relation1ClickListener = new com.solbenex.generated.callback.OnClickListener(this, 6);
        more = new com.solbenex.generated.callback.OnClickListener(this, 8);
        relation0ClickListener = new com.solbenex.generated.callback.OnClickListener(this, 4);
        profileClickListener = new com.solbenex.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x100, so the first
        // executeBindings binds every view and attaches all the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are assigned here, not ORed, because 0x100 alone satisfies every mask that
            // executeBindings tests: 0x117, 0x101, 0x103, 0x105, 0x111 and 0x100 all include it.
            mDirtyFlags = 0x100L;
        }
        // The four included bindings are invalidated too, because a full rebind of this row must
        // also refresh their views.
        contentLayoutProfile.invalidateAll();
        leftProfile.invalidateAll();
        rightProfile.invalidateAll();
        centerProfile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding or any of the four included bindings still has work;
            // the children are checked only when this binding's own flags are clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentLayoutProfile.hasPendingBindings()) {
            return true;
        }
        if (leftProfile.hasPendingBindings()) {
            return true;
        }
        if (rightProfile.hasPendingBindings()) {
            return true;
        }
        if (centerProfile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.item and BR.onItemClickListener are accepted, and any other id returns false; a
        // value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setContact((com.solbenex.models.SolbenexContact) variable);
        }
        else if (BR.onItemClickListener == variableId) {
            setListener((com.solbenex.defaultClasses.callbacks.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContact(@Nullable com.solbenex.models.SolbenexContact Contact) {
        // Moves the observer for local field 0 to the new contact, so a later change notification
        // from that contact reaches onFieldChange case 0; passing null drops the earlier
        // registration.
        updateRegistration(0, Contact);
        this.contact = Contact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // requestRebind schedules executeBindings and does not run it now, so several setter calls
        // in a row collapse into one pass.
        super.requestRebind();
    }
    public void setListener(@Nullable com.solbenex.defaultClasses.callbacks.OnItemClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // executeBindings tests no mask that contains 0x80; clicks read the listener field at
            // the moment they fire, so a new listener needs no view update.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onItemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is the contact, 1, 2 and 4 are
        // the relations at positions 1, 2 and 0, and 3, 5 and 6 are the small profile bindings.
        // Returning true tells the framework to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeContact((com.solbenex.models.SolbenexContact) object, fieldId);
            case 1 :
                return onChangeContactRelation1((com.solbenex.models.SolbenexContact) object, fieldId);
            case 2 :
                return onChangeContactRelation2((com.solbenex.models.SolbenexContact) object, fieldId);
            case 3 :
                return onChangeRelationBinding1((com.solbenex.databinding.LayoutProfileSmallBinding) object, fieldId);
            case 4 :
                return onChangeContactRelation0((com.solbenex.models.SolbenexContact) object, fieldId);
            case 5 :
                return onChangeRelationBinding2((com.solbenex.databinding.LayoutProfileSmallBinding) object, fieldId);
            case 6 :
                return onChangeRelationBinding0((com.solbenex.databinding.LayoutProfileSmallBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContact(com.solbenex.models.SolbenexContact Contact, int fieldId) {
        // Only BR._all, which signals a change of every property, marks the contact dirty; a
        // notification for a single property returns false and leaves the row as it is.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactRelation1(com.solbenex.models.SolbenexContact ContactRelation1, int fieldId) {
        // Sets 0x2, which among the tested masks only 0x117 and 0x103 contain, so the pass
        // re-reads relation 1 and updates only rightProfile.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactRelation2(com.solbenex.models.SolbenexContact ContactRelation2, int fieldId) {
        // Sets 0x4, which only 0x117 and 0x105 contain, so the pass re-reads relation 2 and
        // updates only centerProfile.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRelationBinding1(com.solbenex.databinding.LayoutProfileSmallBinding RelationBinding1, int fieldId) {
        // executeBindings tests no mask that contains 0x8; the bit only keeps hasPendingBindings
        // true until the next pass clears the flags.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactRelation0(com.solbenex.models.SolbenexContact ContactRelation0, int fieldId) {
        // Sets 0x10, which only 0x117 and 0x111 contain, so the pass re-reads relation 0 and
        // updates only leftProfile.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRelationBinding2(com.solbenex.databinding.LayoutProfileSmallBinding RelationBinding2, int fieldId) {
        // Like 0x8, the bit 0x20 marks the binding as pending but selects no view update in
        // executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRelationBinding0(com.solbenex.databinding.LayoutProfileSmallBinding RelationBinding0, int fieldId) {
        // Like 0x8, the bit 0x40 marks the binding as pending but selects no view update in
        // executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass works with one contact and one
        // listener even if a setter runs at the same time.
        SolbenexContact contact = this.contact;
        OnItemClickListener listener = this.listener;
        String contactProfilePic;
        String mutualContactsLabel;
        String jobTitleAndOrganization;
        String fullName;
        boolean contactIsSecondary;
        String relation0TwoCharName;
        String relation0ProfilePic;
        String relation2ProfilePic;
        String relation1TwoCharName;
        boolean showMore;
        String relation2TwoCharName;
        String relation1ProfilePic;
        boolean hasRelationsAbove0;
        String contactTwoCharName;
        boolean hasRelationsAbove2;
        boolean contactIsIconVisible;
        boolean contactPrimary;
        Drawable chatIconDrawable;
        String moreText;
        boolean hasRelationsAbove1;
        boolean contactShowMutualContacts;
        boolean notPrimary;
        String contactLocationText;
        // 0x117 is the union of the contact, relation and full-invalidation bits; when none of
        // them is set, every value takes its default and no view below is written.
        if ((dirtyFlags & 0x117L) != 0) {
            // Contact-derived values are computed only when the contact bit or 0x100 is set. A
            // change to a relation alone enters the outer block with defaults here, and those
            // defaults are never written, because the apply step checks the same bits.
            long contactFlags = dirtyFlags & 0x101L;
            if (contactFlags != 0) {
                ArrayList<SolbenexContact> relations;
                boolean hasWhatsApp;
                String lastName;
                String jobTitle;
                String organization;
                String firstName;
                // A null contact gives null texts and false flags, so every contact-dependent
                // setVisible call below receives false.
                if (contact != null) {
                    // hasRelationsGreaterThan is asked for 0, 1 and 2, one answer for each of the
                    // three relation layouts that are shown or hidden below.
                    hasRelationsAbove0 = contact.hasRelationsGreaterThan(0);
                    contactProfilePic = contact.getProfilePic();
                    hasRelationsAbove1 = contact.hasRelationsGreaterThan(1);
                    contactIsIconVisible = contact.isIconVisible();
                    contactShowMutualContacts = contact.showMutualContacts();
                    firstName = contact.getFirstName();
                    contactIsSecondary = contact.isSecondary();
                    contactTwoCharName = contact.getTwoCharName();
                    hasRelationsAbove2 = contact.hasRelationsGreaterThan(2);
                    lastName = contact.getLastName();
                    jobTitle = contact.getJobTitle();
                    organization = contact.getOrganization();
                    relations = contact.getRelations();
                    hasWhatsApp = contact.hasWhatsApp();
                    contactLocationText = contact.getLocationText();
                    contactPrimary = contact.isPrimary();
                } else {
                    jobTitle = null;
                    organization = null;
                    firstName = null;
                    lastName = null;
                    contactProfilePic = null;
                    hasRelationsAbove0 = false;
                    contactIsSecondary = false;
                    contactTwoCharName = null;
                    hasRelationsAbove2 = false;
                    hasRelationsAbove1 = false;
                    contactIsIconVisible = false;
                    contactShowMutualContacts = false;
                    relations = null;
                    hasWhatsApp = false;
                    contactLocationText = null;
                    contactPrimary = false;
                }
                // The bits ORed into the local dirtyFlags from here on exist only for this pass
                // and never reach mDirtyFlags. Of these bits, only 0x800, meaning not secondary,
                // is read later, to choose the primary icon.
                if (contactFlags != 0) {
                    if (contactIsSecondary) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x101L) != 0) {
                    dirtyFlags |= hasWhatsApp ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x800L) != 0) {
                    // 0x400 and 0x200 record whether a non-secondary contact is primary; no later
                    // step tests them.
                    dirtyFlags |= contactPrimary ? 0x400L : 0x200L;
                }
                String firstNameWithSpace = firstName + " ";
                String jobTitleWithComma = jobTitle + ", ";
                // A contact with WhatsApp gets the WhatsApp drawable on the chat icon, and any
                // other contact gets the blue chat drawable.
                chatIconDrawable = hasWhatsApp
                        ? ViewDataBinding.getDrawableFromResource(this.chatIcon, com.solbenex.R.drawable.ic_whatsapp_45dp)
                        : ViewDataBinding.getDrawableFromResource(this.chatIcon, com.solbenex.R.drawable.ic_chat_blue);
                notPrimary = !contactPrimary;
                int relationCount;
                // A null relation list counts as zero relations.
                if (relations != null) {
                    relationCount = relations.size();
                } else {
                    relationCount = 0;
                }
                // The full name is the first name, one space, then the last name; the job line is
                // the title, a comma and space, then the organization.
                fullName = firstNameWithSpace + lastName;
                jobTitleAndOrganization = jobTitleWithComma + organization;
                // only three relations are shown, the rest is summarised as "+ n more"
                showMore = relationCount > 3;
                // extraRelationCount can be zero or negative. The text built from it is still set,
                // while the visibility of subtitleText follows showMore. Example: 5 relations give
                // showMore true and "+ 2", a space and the more string; 2 relations give "+ -1"
                // with showMore false.
                int extraRelationCount = relationCount - 3;
                boolean hasExtraRelations = extraRelationCount >= 1;
                String extraRelationsText = "+ " + extraRelationCount;
                if ((dirtyFlags & 0x101L) != 0) {
                    dirtyFlags |= hasExtraRelations ? 0x10000L : 0x8000L;
                }
                // Example: 0 or 1 relations select mutual_contact, and 2 or more select
                // mutual_contacts.
                Resources resources = this.mutualContactsText.getResources();
                // The plural label is chosen above one relation, as on the profile screen.
                mutualContactsLabel = resources.getString(relationCount > 1
                        ? com.solbenex.R.string.mutual_contacts
                        : com.solbenex.R.string.mutual_contact);
                // The more label is read from the resources of subtitleText, the view that
                // displays it.
                moreText = extraRelationsText + " " + this.subtitleText.getResources().getString(com.solbenex.R.string.more);
            } else {
                chatIconDrawable = null;
                fullName = null;
                contactIsSecondary = false;
                jobTitleAndOrganization = null;
                moreText = null;
                mutualContactsLabel = null;
                showMore = false;
                contactProfilePic = null;
                notPrimary = false;
                hasRelationsAbove0 = false;
                contactTwoCharName = null;
                hasRelationsAbove2 = false;
                hasRelationsAbove1 = false;
                contactIsIconVisible = false;
                contactShowMutualContacts = false;
                contactLocationText = null;
                contactPrimary = false;
            }
            if ((dirtyFlags & 0x103L) != 0) {
                // Relation 1 is looked up when the contact or relation 1 is dirty. The result is
                // registered under local field 1, which replaces any earlier relation, so that its
                // change notifications reach onChangeContactRelation1; a null contact registers
                // null.
                SolbenexContact relation1 = contact != null ? contact.getNonNullRelationAtPosition(1) : null;
                updateRegistration(1, relation1);
                if (relation1 != null) {
                    relation1TwoCharName = relation1.getTwoCharName();
                    relation1ProfilePic = relation1.getProfilePic();
                } else {
                    relation1ProfilePic = null;
                    relation1TwoCharName = null;
                }
            } else {
                relation1ProfilePic = null;
                relation1TwoCharName = null;
            }
            if ((dirtyFlags & 0x105L) != 0) {
                // Relation 2 follows the same pattern under local field 2 and bit 0x4.
                SolbenexContact relation2 = contact != null ? contact.getNonNullRelationAtPosition(2) : null;
                updateRegistration(2, relation2);
                if (relation2 != null) {
                    relation2TwoCharName = relation2.getTwoCharName();
                    relation2ProfilePic = relation2.getProfilePic();
                } else {
                    relation2ProfilePic = null;
                    relation2TwoCharName = null;
                }
            } else {
                relation2ProfilePic = null;
                relation2TwoCharName = null;
            }
            if ((dirtyFlags & 0x111L) != 0) {
                // Relation 0 is registered under local field 4, not 0, because field 0 already
                // belongs to the contact.
                SolbenexContact relation0 = contact != null ? contact.getNonNullRelationAtPosition(0) : null;
                updateRegistration(4, relation0);
                if (relation0 != null) {
                    relation0ProfilePic = relation0.getProfilePic();
                    relation0TwoCharName = relation0.getTwoCharName();
                } else {
                    relation0TwoCharName = null;
                    relation0ProfilePic = null;
                }
            } else {
                relation0TwoCharName = null;
                relation0ProfilePic = null;
            }
        } else {
            // Nothing relevant is dirty, for example when only the listener bit 0x80 is set, so
            // every value gets a default that no apply step below uses.
            contactPrimary = false;
            hasRelationsAbove2 = false;
            contactLocationText = null;
            hasRelationsAbove0 = false;
            contactTwoCharName = null;
            hasRelationsAbove1 = false;
            fullName = null;
            contactIsSecondary = false;
            jobTitleAndOrganization = null;
            contactShowMutualContacts = false;
            mutualContactsLabel = null;
            contactIsIconVisible = false;
            contactProfilePic = null;
            notPrimary = false;
            chatIconDrawable = null;
            showMore = false;
            moreText = null;
            relation0TwoCharName = null;
            relation0ProfilePic = null;
            relation2TwoCharName = null;
            relation2ProfilePic = null;
            relation1TwoCharName = null;
            relation1ProfilePic = null;
        }
        // a secondary contact's icon takes precedence over the primary one
        Drawable contactTypeDrawable;
        // The primary drawable is chosen only in a pass that re-read a contact that is not
        // secondary. Example: primary and not secondary gives ic_primary_white, secondary gives
        // ic_secondary_contact_white whatever isPrimary returns, and neither gives null.
        if ((dirtyFlags & 0x800L) != 0 && contactPrimary) {
            contactTypeDrawable = ViewDataBinding.getDrawableFromResource(this.contactTypeIcon, com.solbenex.R.drawable.ic_primary_white);
        } else {
            contactTypeDrawable = null;
        }
        long contactFlags = dirtyFlags & 0x101L;
        if (contactFlags != 0) {
            if (contactIsSecondary) {
                contactTypeDrawable = ViewDataBinding.getDrawableFromResource(this.contactTypeIcon, com.solbenex.R.drawable.ic_secondary_contact_white);
            }
        } else {
            // In a pass that did not re-read the contact the drawable stays null, but it is not
            // written either, since its setter below needs the same bits.
            contactTypeDrawable = null;
        }
        // Click listeners are attached only on a full invalidation. They never need to be attached
        // again, because each one reads the current listener and contact when clicked.
        if ((dirtyFlags & 0x100L) != 0) {
            this.profileImage.setOnClickListener(this.profileClickListener);
            this.chatIcon.setOnClickListener(this.chatClickListener);
            // The medium profile click uses id 4, which passes the contact itself; leftProfile,
            // centerProfile, rightProfile and subtitleText use ids 5, 7, 6 and 8, which pass the
            // relation list.
            this.contentLayoutProfile.setClickListener(this.relation0ClickListener);
            this.leftProfile.setClickListener(this.relationClickListener);
            this.centerProfile.setClickListener(this.relation2ClickListener);
            this.rightProfile.setClickListener(this.relation1ClickListener);
            this.card.setOnClickListener(this.cardClickListener);
            this.subtitleText.setOnClickListener(this.more);
        }
        // Every contact-derived view is written in the same step whenever the contact bit or 0x100
        // is set, so these views never mix values from two different contacts.
        if (contactFlags != 0) {
            BindingAdapterCommon.setImageDrawable(this.chatIcon, chatIconDrawable);
            BindingAdapterCommon.setImageDrawable(this.contactTypeIcon, contactTypeDrawable);
            // contactTypeIcon gets its drawable first and its visibility second; a null drawable
            // for a contact that is neither primary nor secondary is still set before
            // isIconVisible decides whether the icon shows.
            BindingAdapterCommon.setVisible(this.contactTypeIcon, contactIsIconVisible);
            BindingAdapterCommon.setVisible(this.mutualContactsLayout, contactShowMutualContacts);
            BindingAdapterCommon.setVisible(this.relationLayout0, hasRelationsAbove0);
            BindingAdapterCommon.setVisible(this.relationLayout1, hasRelationsAbove1);
            BindingAdapterCommon.setVisible(this.relationLayout2, hasRelationsAbove2);
            TextViewBindingAdapter.setText(this.mutualContactsText, mutualContactsLabel);
            // primaryLayout is shown for a primary contact and nameText for any other contact, so
            // the two receive opposite values.
            BindingAdapterCommon.setVisible(this.primaryLayout, contactPrimary);
            this.contentLayoutProfile.setImageText(contactTwoCharName);
            this.contentLayoutProfile.setImageUrl(contactProfilePic);
            TextViewBindingAdapter.setText(this.fullNameText, fullName);
            TextViewBindingAdapter.setText(this.jobOrgText, jobTitleAndOrganization);
            TextViewBindingAdapter.setText(this.locationText, contactLocationText);
            // The location text is set first and then passed through setViewVisibilityByText, so both
            // adapters see the same value.
            BindingAdapterCommon.setViewVisibilityByText(this.locationText, contactLocationText);
            BindingAdapterCommon.setVisible(this.nameText, notPrimary);
            TextViewBindingAdapter.setText(this.subtitleText, moreText);
            BindingAdapterCommon.setVisible(this.subtitleText, showMore);
        }
        // leftProfile shows relation 0, centerProfile relation 2 and rightProfile relation 1. Each
        // is refreshed only when its own relation bit, the contact bit or 0x100 is set.
        if ((dirtyFlags & 0x111L) != 0) {
            this.leftProfile.setImageText(relation0TwoCharName);
            this.leftProfile.setImageUrl(relation0ProfilePic);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            this.centerProfile.setImageText(relation2TwoCharName);
            this.centerProfile.setImageUrl(relation2ProfilePic);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            this.rightProfile.setImageText(relation1TwoCharName);
            this.rightProfile.setImageUrl(relation1ProfilePic);
        }
        // The included bindings apply their new values now, in this same pass, and do not wait for
        // a schedule of their own.
        executeBindingsOn(contentLayoutProfile);
        executeBindingsOn(leftProfile);
        executeBindingsOn(rightProfile);
        executeBindingsOn(centerProfile);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Ids 1 to 4 pass the contact itself and check only the listener, so the listener can
        // receive a null contact. Ids 5 to 8 require both the listener and the contact to be
        // non-null and pass contact.getRelations().
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.solbenex.defaultClasses.callbacks.OnItemClickListener listener = this.listener;
                com.solbenex.models.SolbenexContact contact = this.contact;
                boolean listenerNotNull = (listener) != (null);
                if (listenerNotNull) {

                    listener.onItemClick(view, contact);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.solbenex.defaultClasses.callbacks.OnItemClickListener listener = this.listener;
                com.solbenex.models.SolbenexContact contact = this.contact;
                boolean listenerNotNull = (listener) != (null);
                boolean contactNotNull = (contact) != (null);
                if (listenerNotNull && contactNotNull) {

                    listener.onItemClick(view, contact.getRelations());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.solbenex.defaultClasses.callbacks.OnItemClickListener listener = this.listener;
                com.solbenex.models.SolbenexContact contact = this.contact;
                boolean listenerNotNull = (listener) != (null);
                if (listenerNotNull) {

                    listener.onItemClick(view, contact);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.solbenex.defaultClasses.callbacks.OnItemClickListener listener = this.listener;
                com.solbenex.models.SolbenexContact contact = this.contact;
                boolean listenerNotNull = (listener) != (null);
                boolean contactNotNull = (contact) != (null);
                if (listenerNotNull && contactNotNull) {

                    listener.onItemClick(view, contact.getRelations());
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.solbenex.defaultClasses.callbacks.OnItemClickListener listener = this.listener;
                com.solbenex.models.SolbenexContact contact = this.contact;
                boolean listenerNotNull = (listener) != (null);
                boolean contactNotNull = (contact) != (null);
                if (listenerNotNull && contactNotNull) {

                    listener.onItemClick(view, contact.getRelations());
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.solbenex.defaultClasses.callbacks.OnItemClickListener listener = this.listener;
                com.solbenex.models.SolbenexContact contact = this.contact;
                boolean listenerNotNull = (listener) != (null);
                boolean contactNotNull = (contact) != (null);
                if (listenerNotNull && contactNotNull) {

                    listener.onItemClick(view, contact.getRelations());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.solbenex.defaultClasses.callbacks.OnItemClickListener listener = this.listener;
                com.solbenex.models.SolbenexContact contact = this.contact;
                boolean listenerNotNull = (listener) != (null);
                if (listenerNotNull) {

                    listener.onItemClick(view, contact);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.solbenex.defaultClasses.callbacks.OnItemClickListener listener = this.listener;
                com.solbenex.models.SolbenexContact contact = this.contact;
                boolean listenerNotNull = (listener) != (null);
                if (listenerNotNull) {

                    listener.onItemClick(view, contact);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
