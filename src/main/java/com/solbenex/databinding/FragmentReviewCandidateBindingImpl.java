/*
 * Connects the candidate review layout to three inputs: the user profile, the interest status and
 * the fragment that handles taps. The setters store the value, set bit 0x4, 0x8 or 0x10, notify
 * observers and request a rebind. The two recycler includes are observed as local fields 0 and 1
 * and set bits 0x1 and 0x2. executeBindings reads and clears the flag word, computes display
 * strings only for the inputs that changed, writes the matching views and then runs the three
 * included bindings. Taps on the resume link and the three action buttons go through
 * OnClickListener wrappers to _internalCallbackOnClick, which dispatches to the fragment by source
 * id.
 */
package com.solbenex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solbenex.BR;
import com.solbenex.R;
import com.solbenex.defaultClasses.adapters.BindingAdapterCommon;
import com.solbenex.enums.JobInterestStatus;
import com.solbenex.fragments.FragmentCandidateReview;
import com.solbenex.generated.callback.OnClickListener;
import com.solbenex.models.UserProfileData;

/**
 * Binds the candidate's picture, name, title, place and interest date, the resume link, the
 * status and the reject, shortlist and hire buttons that update it through the fragment.
 */
public class FragmentReviewCandidateBindingImpl extends FragmentReviewCandidateBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: the root at 0, bound views at 1 to 11 (the profile include at 2), the two
        // containers found by id at 12 and 13, and the two recycler includes at 14 and 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The profile layout is included inside the LinearLayout at slot 1, and its binding goes
        // to slot 2.
        sIncludes.setIncludes(1, new String[] {"layout_profile_medium"},
                new int[] {2}, new int[] {R.layout.layout_profile_medium});
        // Each container holds the same recycler layout. Their bindings land at slots 14 and 15
        // and become recyclerLayoutPrimary and recyclerLayoutSecondary.
        sIncludes.setIncludes(12, new String[] {"layout_recycler_view_default"},
                new int[] {14}, new int[] {R.layout.layout_recycler_view_default});
        sIncludes.setIncludes(13, new String[] {"layout_recycler_view_default"},
                new int[] {15}, new int[] {R.layout.layout_recycler_view_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLayout, 12);
        sViewsWithIds.put(R.id.bottomLayout, 13);
    }
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * invalidateAll, hasPendingBindings and executeBindings call this field without a null check,
     * so construction relies on slot 2 being filled.
     */
    @Nullable
    private final LayoutProfileMediumBinding mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final AppCompatButton mboundView9;
    @NonNull
    private final AppCompatButton mboundView10;
    @NonNull
    private final AppCompatButton mboundView11;
    /**
     * One wrapper per clickable view. Each carries its source id, 1 to 4, back to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    // bit 0: recyclerLayoutPrimary, bit 1: recyclerLayoutSecondary, bit 2: userProfile,
    // bit 3: jobInterestStatus, bit 4: candidateReviewFragment, bit 5: full rebind
    private long mDirtyFlags = -1L;

    public FragmentReviewCandidateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentReviewCandidateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, the recycler include bindings, which are watched through
        // onFieldChange.
        super(bindingComponent, root, 2
            , (LayoutRecyclerViewDefaultBinding) bindings[14]
            , (LayoutRecyclerViewDefaultBinding) bindings[15]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LayoutProfileMediumBinding) bindings[2];
        // setContainedBinding makes this binding the profile include's parent, instead of clearing
        // a tag as the plain views do.
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (AppCompatButton) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (AppCompatButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (AppCompatButton) bindings[11];
        this.mboundView11.setTag(null);
        setRootTag(root);
        // The wrappers are created once here and attached only when executeBindings sees the
        // full-rebind bit.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full rebind. Every mask in executeBindings includes it, so the first
                // pass writes every view and attaches the click listeners.
                mDirtyFlags = 0x20L;
        }
        // All three includes are invalidated too, so they redraw together with the parent.
        mboundView2.invalidateAll();
        recyclerLayoutPrimary.invalidateAll();
        recyclerLayoutSecondary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (recyclerLayoutPrimary.hasPendingBindings()) {
            return true;
        }
        if (recyclerLayoutSecondary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout's variable names differ from the setters: model sets the profile, jobStatus
        // the interest status and fragment the click handler. A value of the wrong type throws
        // ClassCastException.
        if (BR.model == variableId) {
            setUserProfile((UserProfileData) variable);
        }
        else if (BR.jobStatus == variableId) {
            setJobInterestStatus((JobInterestStatus) variable);
        }
        else if (BR.fragment == variableId) {
            setCandidateReviewFragment((FragmentCandidateReview) variable);
        }
        else {
            // Unknown ids return false, so the caller knows the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserProfile(@Nullable UserProfileData UserProfile) {
        this.userProfile = UserProfile;
        synchronized(this) {
            // Bit 0x4 is tested only through the 0x24 mask, so only the profile-derived views are
            // rewritten.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setJobInterestStatus(@Nullable JobInterestStatus JobInterestStatus) {
        this.jobInterestStatus = JobInterestStatus;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.jobStatus);
        super.requestRebind();
    }

    @Override
    public void setCandidateReviewFragment(@Nullable FragmentCandidateReview CandidateReviewFragment) {
        // The fragment affects only clicks. No mask in executeBindings tests 0x10, and
        // _internalCallbackOnClick reads this field at tap time, so a new fragment takes effect
        // without any view being redrawn.
        this.candidateReviewFragment = CandidateReviewFragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Both includes share one handler, and the bit passed in says which flag to set:
                // 0x1 for the primary, 0x2 for the secondary.
                return onChangeRecyclerLayout(0x1L, fieldId);
            case 1 :
                return onChangeRecyclerLayout(0x2L, fieldId);
        }
        return false;
    }
    private boolean onChangeRecyclerLayout(long flag, int fieldId) {
        // Only a whole-binding change counts; any other property id returns false and marks
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter that runs during this pass sets
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserProfileData userProfile = this.userProfile;
        JobInterestStatus jobInterestStatus = this.jobInterestStatus;
        // The locals start as null, so a null profile or status clears the matching views instead
        // of leaving old text in place.
        String profilePicTitle = null;
        String profilePic = null;
        String fullName = null;
        String jobTitleToShow = null;
        String cityStateOnly = null;
        String interestShownOnText = null;
        String resume = null;
        String statusLabel = null;

        // 0x24 is the profile bit 0x4 plus the full rebind 0x20. For example, after only
        // setUserProfile, dirtyFlags is 0x4: 0x4 & 0x24 is nonzero, so the profile strings are
        // computed, but 0x4 & 0x28 is 0, so the status label is left as it was.
        if ((dirtyFlags & 0x24L) != 0 && userProfile != null) {
            profilePicTitle = userProfile.getProfilePicTitle();
            profilePic = userProfile.getProfilePic();
            // This is plain string concatenation, so a null name part appears as the text "null";
            // two nulls give "null null".
            fullName = userProfile.getFirstName() + " " + userProfile.getLastName();
            jobTitleToShow = userProfile.getJobTitleToShow();
            cityStateOnly = userProfile.getCityStateOnly();
            interestShownOnText = userProfile.getInterestShownOnText();
            resume = userProfile.getResume();
        }
        if ((dirtyFlags & 0x28L) != 0 && jobInterestStatus != null) {
            statusLabel = jobInterestStatus.getLabel();
        }
        // This branch runs even when userProfile is null, so every profile view then receives
        // null.
        if ((dirtyFlags & 0x24L) != 0) {
            // The picture and its title text go to the profile include through its own setters,
            // and executeBindingsOn at the end brings that include up to date.
            this.mboundView2.setImageText(profilePicTitle);
            this.mboundView2.setImageUrl(profilePic);
            TextViewBindingAdapter.setText(this.mboundView3, fullName);
            TextViewBindingAdapter.setText(this.mboundView4, jobTitleToShow);
            TextViewBindingAdapter.setText(this.mboundView5, cityStateOnly);
            TextViewBindingAdapter.setText(this.mboundView6, interestShownOnText);
            // The app adapter sets the visibility of the interest date and the resume link from
            // their text. The resume link itself never receives any bound text.
            BindingAdapterCommon.setViewVisibilityByText(this.mboundView6, interestShownOnText);
            BindingAdapterCommon.setViewVisibilityByText(this.mboundView8, resume);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Bit 0x8 or the full rebind: a null status gives an empty label.
            TextViewBindingAdapter.setText(this.mboundView7, statusLabel);
        }
        // The wrappers never change, so they are attached only on a full pass.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView8.setOnClickListener(mCallback1);
            this.mboundView9.setOnClickListener(mCallback2);
            this.mboundView10.setOnClickListener(mCallback3);
            this.mboundView11.setOnClickListener(mCallback4);
        }
        // The included bindings run last, after the parent has handed them their values, and they
        // run on every pass whatever the parent's bits are.
        executeBindingsOn(mboundView2);
        executeBindingsOn(recyclerLayoutPrimary);
        executeBindingsOn(recyclerLayoutSecondary);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The field is read once, so a single tap uses one fragment throughout; if no fragment is
        // set, taps do nothing.
        FragmentCandidateReview candidateReviewFragment = this.candidateReviewFragment;
        if (candidateReviewFragment == null) {
            return;
        }
        // The source ids match the wrappers from the constructor: 1 is the resume link (view 8),
        // and 2 to 4 are the buttons at views 9 to 11 for Rejected, Shortlisted and Hired. Any
        // other id does nothing.
        switch (sourceId) {
            case 1:
                candidateReviewFragment.downloadResume();
                break;
            case 2:
                candidateReviewFragment.updateInterestStatus(JobInterestStatus.Rejected);
                break;
            case 3:
                candidateReviewFragment.updateInterestStatus(JobInterestStatus.Shortlisted);
                break;
            case 4:
                candidateReviewFragment.updateInterestStatus(JobInterestStatus.Hired);
                break;
        }
    }
}
