/*
 * Keeps a job's poster block in step with three inputs: a JobsModel, an expanded flag and an item
 * click listener. Setters and observed-model callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, recomputes only the values
 * whose mask is set, and writes them into its own views and into four included small-profile
 * bindings, whose pending bindings it runs at the end. The poster and its first three relations
 * are registered as observed fields on each pass, so a change to any of them also sets a bit.
 * Eight listeners carry fixed ids that _internalCallbackOnClick turns into payloads for the click
 * listener it reads at click time.
 */
package com.solbenex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solbenex.BR;
import com.solbenex.defaultClasses.adapters.BindingAdapterCommon;
import com.solbenex.defaultClasses.adapters.BindingAdapterCustom;
import com.solbenex.defaultClasses.callbacks.OnItemClickListener;
import com.solbenex.generated.callback.OnClickListener;
import com.solbenex.models.JobsModel;
import com.solbenex.models.SolbenexContact;

/**
 * Binds the "posted by" block of a job: poster name, visibility icon, up to three relation avatars
 * and the more-mutual count. Every click is routed through _internalCallbackOnClick to one
 * OnItemClickListener.
 */
public class LayoutPostedByJobBindingImpl extends LayoutPostedByJobBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen matches the count passed to mapBindings, so slots 0 to 15 cover every mapped
        // view and included binding.
        sIncludedLayouts =
                new ViewDataBinding.IncludedLayouts(16);
        // Slot 4 holds an include whose binding object is placed in slot 12; the next three calls
        // map slots 5, 6 and 10 to slots 13, 14 and 15 in the same way.
        sIncludedLayouts.setIncludes(4,
                new String[] {"layout_profile_small"},
                new int[] {12},
                new int[] {com.solbenex.R.layout.layout_profile_small});
        sIncludedLayouts.setIncludes(5,
                new String[] {"layout_profile_small"},
                new int[] {13},
                new int[] {com.solbenex.R.layout.layout_profile_small});
        sIncludedLayouts.setIncludes(6,
                new String[] {"layout_profile_small"},
                new int[] {14},
                new int[] {com.solbenex.R.layout.layout_profile_small});
        sIncludedLayouts.setIncludes(10,
                new String[] {"layout_profile_small"},
                new int[] {15},
                new int[] {com.solbenex.R.layout.layout_profile_small});
        // No view is mapped by id, so every slot is filled from the layout's binding tags and
        // include entries.
        sViewsWithIds = null;
    }

    // dirty flags of the bound properties
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout root;
    /**
     * The frame is shown when the poster is primary or secondary.
     */
    @NonNull
    private final FrameLayout frame;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final ImageView icon;
    @NonNull
    private final LinearLayout secondaryRow;
    /**
     * relationRow2, relationRow1 and relationRow3 are shown when the poster has more than 0, 1 and
     * 2 relations respectively.
     */
    @NonNull
    private final LinearLayout relationRow2;
    @NonNull
    private final LinearLayout relationRow1;
    @NonNull
    private final LinearLayout relationRow3;
    @NonNull
    private final LinearLayout primaryRow;
    /**
     * Each listener is an OnClickListener carrying an id that _internalCallbackOnClick switches
     * on; they are final and attached to views only on a full rebind.
     */
    @Nullable
    private final View.OnClickListener moreMutualClick;
    @Nullable
    private final View.OnClickListener relationClickFirst;
    @Nullable
    private final View.OnClickListener postedByClick;
    @Nullable
    private final View.OnClickListener relationClickSecond;
    @Nullable
    private final View.OnClickListener relationClickThird;
    @Nullable
    private final View.OnClickListener nameClick;
    @Nullable
    private final View.OnClickListener moreMutualCountClick;
    @Nullable
    private final View.OnClickListener profileClick;

    /**
     * mapBindings walks the inflated tree into a 16-slot array, which is then handed to the
     * private constructor.
     */
    public LayoutPostedByJobBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludedLayouts, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type, clears the tag used to find it, creates the click
     * listeners and then schedules a full bind.
     */
    private LayoutPostedByJobBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local fields are observed, numbered 0 to 8 as in onFieldChange. The included
        // bindings are passed in the parent's order of arguments (profileSmallFour, One, Three,
        // Two), each from the slot that its include fills.
        super(bindingComponent, root, 9
            , (LayoutProfileSmallBinding) bindings[13]
            , (LayoutProfileSmallBinding) bindings[15]
            , (LayoutProfileSmallBinding) bindings[14]
            , (LayoutProfileSmallBinding) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        // Each setTag(null) clears the binding tag that mapBindings used to locate the view;
        // postedDateText and postedByText are assigned by the parent constructor and only have
        // their tags cleared here.
        this.containerLayout =  (LinearLayout) bindings[10] ;
        this.containerLayout.setTag(null);
        this.frame =  (FrameLayout) bindings[1] ;
        this.frame.setTag(null);
        this.icon =  (ImageView) bindings[2] ;
        this.icon.setTag(null);
        this.postedDateText.setTag(null);
        this.primaryRow =  (LinearLayout) bindings[9] ;
        this.primaryRow.setTag(null);
        this.relationRow1 =  (LinearLayout) bindings[5] ;
        this.relationRow1.setTag(null);
        this.relationRow2 =  (LinearLayout) bindings[4] ;
        this.relationRow2.setTag(null);
        this.relationRow3 =  (LinearLayout) bindings[6] ;
        this.relationRow3.setTag(null);
        this.root =  (LinearLayout) bindings[0] ;
        this.root.setTag(null);
        this.secondaryRow =  (LinearLayout) bindings[3] ;
        this.secondaryRow.setTag(null);
        this.titleText =  (TextView) bindings[11] ;
        this.titleText.setTag(null);
        this.postedByText.setTag(null);
        // The listener ids 1 to 8 given below are the sourceId values switched on in
        // _internalCallbackOnClick; changing one without the other routes a click to the wrong case.
        setRootTag(root);
        // listeners
        moreMutualClick = new OnClickListener(this, 5);
        relationClickFirst = new OnClickListener(this, 1);
        postedByClick = new OnClickListener(this, 8);
        relationClickSecond = new OnClickListener(this, 2);
        relationClickThird = new OnClickListener(this, 3);
        nameClick = new OnClickListener(this, 6);
        moreMutualCountClick = new OnClickListener(this, 4);
        profileClick = new OnClickListener(this, 7);
        // Called after the listeners exist, because the first bind it requests attaches them under
        // bit 0x800.
        invalidateAll();
    }

    /**
     * Sets only bit 0x800, which every mask in executeBindings includes, so the next pass
     * recomputes and rewrites every view; the four included bindings are invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        profileSmallTwo.invalidateAll();
        profileSmallFour.invalidateAll();
        profileSmallThree.invalidateAll();
        profileSmallOne.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own bit is set or if any of the four included bindings still has
     * some; its own flags are checked first, under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (profileSmallTwo.hasPendingBindings()) {
            return true;
        }
        if (profileSmallFour.hasPendingBindings()) {
            return true;
        }
        if (profileSmallThree.hasPendingBindings()) {
            return true;
        }
        if (profileSmallOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches an observed field's change by its local id: 0 is the job, 8 the poster, and 5, 1
     * and 3 the first, second and third relation, matching the ids used in updateRegistration; ids
     * 2, 4, 6 and 7 are cast to LayoutProfileSmallBinding. A true result asks the base class to
     * rebind; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onJobChanged((JobsModel) variable, fieldId);
            case 1 :
                return onSecondRelationContactChanged((SolbenexContact) variable, fieldId);
            case 2 :
                return updateRelationProfile((LayoutProfileSmallBinding) variable, fieldId);
            case 3 :
                return onPostedByRelationsChanged((SolbenexContact) variable, fieldId);
            case 4 :
                return onSecondRelationChanged((LayoutProfileSmallBinding) variable, fieldId);
            case 5 :
                return onFirstRelationChanged((SolbenexContact) variable, fieldId);
            case 6 :
                return onThirdRelationChanged((LayoutProfileSmallBinding) variable, fieldId);
            case 7 :
                return onLayoutSmallChanged((LayoutProfileSmallBinding) variable, fieldId);
            case 8 :
                return onPostedByChanged((SolbenexContact) variable, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onJobChanged(JobsModel job, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is in every mask except 0xc00 and 0x800, so a whole-job change
                    // recomputes nearly all derived values.
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onSecondRelationContactChanged(SolbenexContact secondRelation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is tested by the 0x92b and 0x903 masks, so of the views only the
                    // second relation's avatar in profileSmallFour is rewritten.
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onFirstRelationChanged(SolbenexContact firstRelation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 reaches the 0x92b and 0x921 masks, so of the views only the first
                    // relation's avatar in profileSmallTwo is rewritten.
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    private boolean updateRelationProfile(LayoutProfileSmallBinding relationProfile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bits 0x4, 0x10, 0x40 and 0x80 appear in no mask of executeBindings; setting
                    // one only leaves a pending binding and requests a rebind.
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    private boolean onPostedByRelationsChanged(SolbenexContact thirdRelation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 reaches the 0x909 mask, so of the views only the third relation's
                    // avatar in profileSmallThree is rewritten.
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    private boolean onSecondRelationChanged(LayoutProfileSmallBinding secondRelationProfile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    private boolean onThirdRelationChanged(LayoutProfileSmallBinding thirdRelationProfile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    private boolean onLayoutSmallChanged(LayoutProfileSmallBinding postedByProfile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }
    private boolean onPostedByChanged(SolbenexContact postedBy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x100 is in 0x901 and in all three relation masks, so a poster change
                    // refreshes the title, the rows, the poster's avatar and all relation avatars,
                    // but not the icon or the count text.
                    mDirtyFlags |= 0x100L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x200 is tested nowhere in executeBindings: the listener is read from mItemClickListener
     * when a click arrives, so a new one takes effect without rewriting any view.
     */
    @Override
    public void setItemClickListener(@Nullable OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.onItemClickListener);
        super.requestRebind();
    }
    @Override
    public void setJobsModel(@Nullable JobsModel jobsModel) {
        updateRegistration(0, jobsModel);
        this.mJobsModel = jobsModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setExpanded(@Nullable Boolean expanded) {
        this.mExpanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.expended);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.item == variableId) {
            setJobsModel((JobsModel) variable);
        }
        else if (BR.onItemClickListener == variableId) {
            setItemClickListener((OnItemClickListener) variable);
        }
        else {
            if (16 != variableId) {
                return false;
            }
            setExpanded((Boolean) variable);
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        JobsModel jobsModel = mJobsModel;
        OnItemClickListener itemClickListener = mItemClickListener;
        Boolean expanded = mExpanded;
        String shownMoreMutualCountText = null;
        boolean jobsModelHasMoreMutualContacts;
        String jobsModelReferByText;
        String jobsModelMoreMutualCountText;
        String thirdRelationProfilePic;
        String firstRelationTwoCharName;
        String secondRelationTwoCharName;
        String firstRelationProfilePic;
        String secondRelationProfilePic;
        String thirdRelationTwoCharName;
        String postedByFullName;
        String postedByProfilePic;
        boolean postedByHasMoreThanTwoRelations;
        String postedByTwoCharName;
        boolean postedByIsPrimary;
        boolean postedByIsSecondary;
        String titleTextString;
        boolean postedByHasMoreThanOneRelation;
        boolean postedByHasRelations;
        Drawable jobsModelJobVisibilityIcon;

        // 0x92b joins the job, poster, first, second and third relation and full-invalidate bits;
        // if none is set, the else branch defaults every job-derived value.
        if ((dirtyFlags & 0x92bL) != 0) {
            // The icon and the count text depend on the job alone (0x801), so a poster-only or
            // relation-only change skips these getters.
            if ((dirtyFlags & 0x801L) != 0 && jobsModel != null) {
                jobsModelMoreMutualCountText = jobsModel.getMoreMutualCountText();
                jobsModelJobVisibilityIcon = jobsModel.getJobVisibilityIcon();
            } else {
                jobsModelMoreMutualCountText = null;
                jobsModelJobVisibilityIcon = null;
            }
            // hasMoreMutualContacts sets bit 0x20000 when true or 0x10000 when false; 0x20000
            // later lets the count text be fetched for postedByText.
            long jobsModelFlags = dirtyFlags & 0x901L;
            if (jobsModelFlags != 0) {
                if (jobsModel != null) {
                    jobsModelHasMoreMutualContacts = jobsModel.hasMoreMutualContacts();
                    jobsModelReferByText = jobsModel.getReferByText();
                } else {
                    jobsModelReferByText = null;
                    jobsModelHasMoreMutualContacts = false;
                }
                if (jobsModelFlags != 0) {
                    if (jobsModelHasMoreMutualContacts) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                jobsModelReferByText = null;
                jobsModelHasMoreMutualContacts = false;
            }

            // The poster is read whenever the outer block runs, even on a relation-only change,
            // because the relation blocks below look up positions on it.
            SolbenexContact postedBy;
            if (jobsModel != null) {
                postedBy = jobsModel.getPostedBy();
            } else {
                postedBy = null;
            }
            // Points observed field 8 at the current poster so its whole-object changes set 0x100;
            // with no job or no poster, null is passed.
            updateRegistration(8, postedBy);

            long postedByFlags = dirtyFlags & 0x901L;
            if (postedByFlags != 0) {
                if (postedBy != null) {
                    // Relation counts are tested as thresholds. Example: a poster with exactly two
                    // relations gives more than 0 true, more than 1 true and more than 2 false, so
                    // relationRow2 and relationRow1 show and relationRow3 stays hidden.
                    postedByHasMoreThanOneRelation = postedBy.hasRelationsGreaterThan(1);
                    postedByFullName = postedBy.getFullName();
                    postedByProfilePic = postedBy.getProfilePic();
                    postedByHasMoreThanTwoRelations = postedBy.hasRelationsGreaterThan(2);
                    postedByTwoCharName = postedBy.getTwoCharName();
                    postedByIsPrimary = postedBy.isPrimary();
                    postedByIsSecondary = postedBy.isSecondary();
                    postedByHasRelations = postedBy.hasRelationsGreaterThan(0);
                } else {
                    postedByFullName = null;
                    postedByProfilePic = null;
                    postedByTwoCharName = null;
                    postedByHasMoreThanOneRelation = false;
                    postedByHasMoreThanTwoRelations = false;
                    postedByIsPrimary = false;
                    postedByIsSecondary = false;
                    postedByHasRelations = false;
                }
                if (postedByFlags != 0) {
                    dirtyFlags |= postedByIsPrimary ? 0x2000L : 0x1000L;
                }
                // Formats the posted_the_job string with the poster's full name; recomputed only
                // under 0x901.
                titleTextString = titleText.getResources().getString(com.solbenex.R.string.posted_the_job, postedByFullName);
            } else {
                titleTextString = null;
                postedByFullName = null;
                postedByProfilePic = null;
                postedByTwoCharName = null;
                postedByHasMoreThanOneRelation = false;
                postedByHasMoreThanTwoRelations = false;
                postedByIsPrimary = false;
                postedByIsSecondary = false;
                postedByHasRelations = false;
            }

            if ((dirtyFlags & 0x903L) != 0) {
                SolbenexContact secondRelation;
                if (postedBy != null) {
                    // Relations are looked up by position, and each result is registered as its
                    // own observed field (1 here, 3 and 5 below), so an edit to one contact
                    // redraws just its avatar.
                    secondRelation = postedBy.getNonNullRelationAtPosition(1);
                } else {
                    secondRelation = null;
                }
                updateRegistration(1, secondRelation);
                if (secondRelation != null) {
                    secondRelationProfilePic = secondRelation.getProfilePic();
                    secondRelationTwoCharName = secondRelation.getTwoCharName();
                } else {
                    secondRelationTwoCharName = null;
                    secondRelationProfilePic = null;
                }
            } else {
                secondRelationTwoCharName = null;
                secondRelationProfilePic = null;
            }

            if ((dirtyFlags & 0x909L) != 0) {
                SolbenexContact thirdRelation;
                if (postedBy != null) {
                    thirdRelation = postedBy.getNonNullRelationAtPosition(2);
                } else {
                    thirdRelation = null;
                }
                updateRegistration(3, thirdRelation);
                if (thirdRelation != null) {
                    thirdRelationTwoCharName = thirdRelation.getTwoCharName();
                    thirdRelationProfilePic = thirdRelation.getProfilePic();
                } else {
                    thirdRelationProfilePic = null;
                    thirdRelationTwoCharName = null;
                }
            } else {
                thirdRelationProfilePic = null;
                thirdRelationTwoCharName = null;
            }

            if ((dirtyFlags & 0x921L) != 0) {
                SolbenexContact firstRelation;
                if (postedBy != null) {
                    firstRelation = postedBy.getNonNullRelationAtPosition(0);
                } else {
                    firstRelation = null;
                }
                updateRegistration(5, firstRelation);
                if (firstRelation != null) {
                    firstRelationTwoCharName = firstRelation.getTwoCharName();
                    firstRelationProfilePic = firstRelation.getProfilePic();
                } else {
                    firstRelationTwoCharName = null;
                    firstRelationProfilePic = null;
                }
            } else {
                firstRelationTwoCharName = null;
                firstRelationProfilePic = null;
            }
        } else {
            postedByFullName = null;
            postedByProfilePic = null;
            postedByTwoCharName = null;
            jobsModelJobVisibilityIcon = null;
            jobsModelReferByText = null;
            titleTextString = null;
            jobsModelMoreMutualCountText = null;
            firstRelationTwoCharName = null;
            firstRelationProfilePic = null;
            thirdRelationTwoCharName = null;
            thirdRelationProfilePic = null;
            secondRelationTwoCharName = null;
            secondRelationProfilePic = null;
            postedByIsPrimary = false;
            postedByHasRelations = false;
            postedByIsSecondary = false;
            postedByHasMoreThanOneRelation = false;
            postedByHasMoreThanTwoRelations = false;
            jobsModelHasMoreMutualContacts = false;
        }

        // 0xc01 covers expanded, the job and full invalidation; the job bit is included because
        // moreMutualVisible combines the flag with the job's hasMoreMutualContacts.
        long expandedFlags = dirtyFlags & 0xc01L;
        boolean expandedViewToBoolean;
        boolean expandedViewToInverseBoolean;
        if (expandedFlags != 0) {
            // safeUnbox turns a null Boolean into false, so an unset expanded flag counts as
            // collapsed.
            expandedViewToBoolean = ViewDataBinding.safeUnbox(expanded);
            expandedViewToInverseBoolean = !expandedViewToBoolean;
            if (expandedFlags != 0) {
                if (expandedViewToInverseBoolean) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        } else {
            expandedViewToBoolean = false;
            expandedViewToInverseBoolean = false;
        }

        // When collapsed, hasMoreMutualContacts is read again because, if only 0x400 was set, the
        // outer block was skipped and the value defaulted to false. Example: collapsing alone
        // gives 0x400, the inverse sets 0x8000, the job's real value is read here, and
        // postedDateText's visibility follows it.
        if ((dirtyFlags & 0x8000L) != 0) {
                if (jobsModel != null) {
                    jobsModelHasMoreMutualContacts = jobsModel.hasMoreMutualContacts();
                }
                // The count-text bit is set only if job values are also being rebuilt (0x901), so
                // collapsing alone does not refetch or rewrite the count text.
                if ((dirtyFlags & 0x901L) != 0) {
                    if (jobsModelHasMoreMutualContacts) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
        }

        long jobsModelDirtyFlags = dirtyFlags & 0x901L;
        boolean frameVisible;
        if (jobsModelDirtyFlags != 0) {
            // The frame shows when the poster is primary or secondary; with no poster both are
            // false and it is hidden.
            frameVisible = postedByIsPrimary ? true : postedByIsSecondary;
        } else {
            frameVisible = false;
        }
        long expandedDirtyFlags = dirtyFlags & 0xc01L;
        // postedDateText is visible only while collapsed and while the job has more mutual
        // contacts; expanded, it is always hidden.
        boolean moreMutualVisible = expandedDirtyFlags != 0 ? expandedViewToInverseBoolean ? jobsModelHasMoreMutualContacts : false : false;
        // The count text is fetched only when bit 0x20000 was set, and otherwise stays null.
        String jobsModelMoreMutualCount = (dirtyFlags & 0x20000L) != 0 && jobsModel != null ? jobsModel.getMoreMutualCountText() : null;
        // postedByText gets the count text only while hasMoreMutualContacts is true; otherwise
        // that argument is null.
        if (jobsModelDirtyFlags != 0 && jobsModelHasMoreMutualContacts) {
            shownMoreMutualCountText = jobsModelMoreMutualCount;
        }

        // Rebuilt on a job, poster or full change: the title with the poster's name and listener
        // 8, the visibility of the frame and the rows, the poster's avatar, and postedByText with
        // the refer-by text, count text, name and listeners 5 and 6.
        if (jobsModelDirtyFlags != 0) {
                BindingAdapterCommon.setVisible(this.frame, frameVisible);
                BindingAdapterCustom.setTextWithLinks(this.titleText, titleTextString, postedByFullName, null, true, this.postedByClick, null);
                BindingAdapterCommon.setVisible(this.secondaryRow, postedByIsSecondary);
                BindingAdapterCommon.setVisible(this.relationRow2, postedByHasRelations);
                BindingAdapterCommon.setVisible(this.relationRow1, postedByHasMoreThanOneRelation);
                BindingAdapterCommon.setVisible(this.relationRow3, postedByHasMoreThanTwoRelations);
                BindingAdapterCommon.setVisible(this.primaryRow, postedByIsPrimary);
            // Values go to the included binding as given: the two-character name into setImageText
            // and the picture into setImageUrl.
            this.profileSmallOne.setImageText(postedByTwoCharName);
            this.profileSmallOne.setImageUrl(postedByProfilePic);
            BindingAdapterCustom.setTextWithLinks(this.postedByText, jobsModelReferByText, shownMoreMutualCountText, postedByFullName, true, this.moreMutualClick, this.nameClick);
        }
        // 0xc00 leaves out the job bit, so these two texts change visibility only when expanded
        // changes or on full invalidation; both show only while expanded.
        if ((dirtyFlags & 0xc00L) != 0) {
            BindingAdapterCommon.setVisible(this.titleText, expandedViewToBoolean);
            BindingAdapterCommon.setVisible(this.postedByText, expandedViewToBoolean);
        }
        // postedDateText receives the job's more-mutual count text and the icon its visibility
        // drawable; both are null when there is no job.
        if ((dirtyFlags & 0x801L) != 0) {
            BindingAdapterCommon.setImageDrawable(this.icon, jobsModelJobVisibilityIcon);
            TextViewBindingAdapter.setText(this.postedDateText, jobsModelMoreMutualCountText);
        }
        // The listeners are final fields, so they are attached only under 0x800: once after
        // construction and again after any invalidateAll.
        if ((dirtyFlags & 0x800L) != 0) {
            // profileSmallOne gets the poster's id 7, profileSmallTwo the first relation's id 1,
            // profileSmallThree the third's id 3, profileSmallFour the second's id 2, and
            // postedDateText id 4, matching the avatars filled below.
            this.profileSmallOne.setClickListener(this.profileClick);
            this.profileSmallTwo.setClickListener(this.relationClickFirst);
            this.profileSmallThree.setClickListener(this.relationClickThird);
            this.profileSmallFour.setClickListener(this.relationClickSecond);
            this.postedDateText.setOnClickListener(this.moreMutualCountClick);
        }
        if ((dirtyFlags & 0x921L) != 0) {
            this.profileSmallTwo.setImageText(firstRelationTwoCharName);
            this.profileSmallTwo.setImageUrl(firstRelationProfilePic);
        }
        if ((dirtyFlags & 0x909L) != 0) {
            this.profileSmallThree.setImageText(thirdRelationTwoCharName);
            this.profileSmallThree.setImageUrl(thirdRelationProfilePic);
        }
        if ((dirtyFlags & 0x903L) != 0) {
            this.profileSmallFour.setImageText(secondRelationTwoCharName);
            this.profileSmallFour.setImageUrl(secondRelationProfilePic);
        }
        if (expandedDirtyFlags != 0) {
            BindingAdapterCommon.setVisible(this.postedDateText, moreMutualVisible);
        }
        // The included bindings run their pending work now, so the avatar values just set take
        // effect in this same pass.
        ViewDataBinding.executeBindingsOn(this.profileSmallTwo);
        ViewDataBinding.executeBindingsOn(this.profileSmallFour);
        ViewDataBinding.executeBindingsOn(this.profileSmallThree);
        ViewDataBinding.executeBindingsOn(this.profileSmallOne);
    }

    /**
     * Receives the id fixed in the constructor and reads the listener and the job at click time;
     * when either is null, or a needed poster is null, nothing is dispatched. Cases that build
     * args break to the single onItemClick call at the end, and the others dispatch inline or
     * return.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        OnItemClickListener itemClickListener;
        Object[] args;
        switch(sourceId) {
            // Ids 1, 2 and 3, the three relation avatars, all send the same payload: the poster's
            // whole relations list, not the tapped contact.
            case 1: {
                itemClickListener = mItemClickListener;
                JobsModel jobsModel = mJobsModel;
                if (itemClickListener != null && jobsModel != null) {
                    SolbenexContact jobsModelPostedBy = jobsModel.getPostedBy();
                    if (jobsModelPostedBy != null) {
                        args = new Object[]{jobsModelPostedBy.getRelations()};
                        break;
                    }
                }
                return;
            }
            case 2: {
                itemClickListener = mItemClickListener;
                JobsModel jobsModel = mJobsModel;
                if (itemClickListener != null && jobsModel != null) {
                    SolbenexContact jobsModelPostedBy = jobsModel.getPostedBy();
                    if (jobsModelPostedBy != null) {
                        args = new Object[]{jobsModelPostedBy.getRelations()};
                        break;
                    }
                }
                return;
            }
            case 3: {
                itemClickListener = mItemClickListener;
                JobsModel jobsModel = mJobsModel;
                if (itemClickListener != null && jobsModel != null) {
                    SolbenexContact jobsModelPostedBy = jobsModel.getPostedBy();
                    if (jobsModelPostedBy != null) {
                        args = new Object[]{jobsModelPostedBy.getRelations()};
                        break;
                    }
                }
                return;
            }
            // Ids 4 and 5 both send the job and its more-mutual count text, read again at click
            // time.
            case 4: {
                itemClickListener = mItemClickListener;
                JobsModel jobsModel = mJobsModel;
                if (itemClickListener != null && jobsModel != null) {
                    itemClickListener.onItemClick(view, new Object[]{jobsModel, jobsModel.getMoreMutualCountText()});
                }
                return;
            }
            case 5: {
                itemClickListener = mItemClickListener;
                JobsModel jobsModel = mJobsModel;
                if (itemClickListener != null && jobsModel != null) {
                    itemClickListener.onItemClick(view, new Object[]{jobsModel, jobsModel.getMoreMutualCountText()});
                }
                return;
            }
            // Id 6 sends the job and the poster's full name, and sends nothing when the poster is
            // null.
            case 6: {
                itemClickListener = mItemClickListener;
                JobsModel jobsModel = mJobsModel;
                if (itemClickListener != null && jobsModel != null) {
                    SolbenexContact jobsModelPostedBy = jobsModel.getPostedBy();
                    if (jobsModelPostedBy != null) {
                        itemClickListener.onItemClick(view, new Object[]{jobsModel, jobsModelPostedBy.getFullName()});
                    }
                }
                return;
            }
            // Ids 7 and 8 send the poster alone; unlike ids 1 to 3 and 6 the poster is not
            // null-checked, so args may hold null.
            case 7: {
                itemClickListener = mItemClickListener;
                JobsModel jobsModel = mJobsModel;
                if (itemClickListener != null && jobsModel != null) {
                    args = new Object[]{jobsModel.getPostedBy()};
                    break;
                }
                return;
            }
            case 8: {
                itemClickListener = mItemClickListener;
                JobsModel jobsModel = mJobsModel;
                if (itemClickListener != null && jobsModel != null) {
                    args = new Object[]{jobsModel.getPostedBy()};
                    break;
                }
                return;
            }
            default:
                return;
        }
        itemClickListener.onItemClick(view, args);
    }
}
