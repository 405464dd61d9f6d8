/*
 * Binds a JobsModel and an OnItemClickListener onto a job card row: it fills text, images,
 * visibility and click handlers, and it hands the model and listener down to two included
 * posted-by layouts. Setters and model property notifications only set bits in a shared dirty mask
 * and request a rebind. executeBindings later takes that mask, clears it under the instance lock,
 * and rewrites only the view groups whose bits are set. Bit 0x1 means the model was replaced or
 * all its fields changed, 0x2 means the listener changed, 0x4 the expended property, 0x8 the
 * interestSent property, and 0x10 a full invalidate. Clicks on the row's five clickable areas all
 * come back through one callback and go to the same listener.
 */
package com.solbenex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.solbenex.BR;
import com.solbenex.R;
import com.solbenex.defaultClasses.adapters.BindingAdapterCommon;
import com.solbenex.defaultClasses.adapters.BindingAdapterCustom;
import com.solbenex.defaultClasses.callbacks.OnItemClickListener;
import com.solbenex.generated.callback.OnClickListener;
import com.solbenex.models.JobsModel;

/**
 * Implementing the generated click Listener means each OnClickListener created with a numeric id
 * calls _internalCallbackOnClick with that id and the clicked view.
 */
public class RowJobsBindingImpl extends RowJobsBinding implements OnClickListener.Listener {

    /**
     * Describes the two includes of the posted-by layout. The include under slot 9 (barLayout) is
     * mapped to slot 26, and the include under slot 19 (solbenexJobLayout) to slot 27, out of 31
     * slots in all.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps three view ids to slots 28 to 30, so mapBindings also finds views that carry an id but
     * no binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Id 3; passed to setTextWithLink as the handler for the read_more link.
     */
    @Nullable
    private final View.OnClickListener readMoreClickListener;
    /**
     * Id 4; set on jobContainer together with its clickable state in the interest block.
     */
    @Nullable
    private final View.OnClickListener interestClickListener;
    /**
     * Id 1; attached to jobActionsLayout only on a full invalidate.
     */
    @Nullable
    private final View.OnClickListener onApplyClickListener;
    /**
     * Id 5; attached to jobDetailsContainer only on a full invalidate.
     */
    @Nullable
    private final View.OnClickListener onExpandClickListener;
    /**
     * Id 2; attached to jobIconView. It is separate from itemClickListener, the listener that all
     * five handlers forward to.
     */
    @Nullable
    private final View.OnClickListener onItemClickListener;
    /**
     * Root view of the row, taken from slot 0.
     */
    @NonNull
    private final CardView cardView;
    /**
     * Included posted-by binding from slot 26, inside barLayout; it is always given expanded
     * false.
     */
    @Nullable
    private final LayoutPostedByJobBinding postedByFooterBinding;
    /**
     * Included posted-by binding from slot 27, inside solbenexJobLayout; it is always given
     * expanded true.
     */
    @Nullable
    private final LayoutPostedByJobBinding postedByBinding;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x10 before any bind.
     * Bits 0x1 to 0x10 are set from outside. Higher bits (0x20 to 0x10000) are only set on the
     * local copy inside executeBindings, to record which branch a derived value took.
     */
    private long mDirtyFlags = -1L;

    static {
        // 31 slots cover every index from 0 to 30 that the constructor reads.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        RowJobsBindingImpl.sIncludes.setIncludes(9, new String[] {"layout_posted_by_job"}, new int[] {26}, new int[] {R.layout.layout_posted_by_job});
        RowJobsBindingImpl.sIncludes.setIncludes(19, new String[] {"layout_posted_by_job"}, new int[] {27}, new int[] {R.layout.layout_posted_by_job});
        (sViewsWithIds = new SparseIntArray()).put(R.id.llNames, 28);
        RowJobsBindingImpl.sViewsWithIds.put(R.id.llCompany, 29);
        RowJobsBindingImpl.sViewsWithIds.put(R.id.llExp, 30);
    }

    @NonNull
    private final AppCompatImageView solbenexJobCheck;
    @NonNull
    private final AppCompatImageView solbenexJobIcon;
    @NonNull
    private final AppCompatImageView solbenexJobLogo;
    @NonNull
    private final LinearLayout solbenexJobLayout;
    @NonNull
    private final AppCompatTextView postedTime;
    @NonNull
    private final AppCompatTextView postedTimeFooter;
    @NonNull
    private final AppCompatTextView postedTimeLabel;
    @NonNull
    private final LinearLayout barLayout;
    @NonNull
    private final LinearLayout expandedContainer;
    @NonNull
    private final LinearLayout infoLayout;
    @NonNull
    private final LinearLayout orgLogoContainer;
    @NonNull
    private final TextView interestText;
    @NonNull
    private final TextView locationText;
    @NonNull
    private final TextView viewDetailsText;

    /**
     * mapBindings walks root once and fills a 31-slot array with tagged views, included bindings
     * and id-only views, then hands that array to the private constructor.
     */
    public RowJobsBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, RowJobsBindingImpl.sIncludes, RowJobsBindingImpl.sViewsWithIds));
    }

    /**
     * Casts each slot into its field; a layout that puts a view of another type at a slot throws
     * ClassCastException here.
     */
    private RowJobsBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // A local field count of 1 reserves observable slot 0, which setModel uses for the
        // JobsModel. Slots 28 to 30 go only to superclass fields and get no tag clearing here.
        super(bindingComponent, root, 1, (AppCompatImageView)array[5], (TextView)array[3], (AppCompatImageView)array[16], (TextView)array[2], (LinearLayout)array[22], (LinearLayout)array[24], (LinearLayout)array[29], (LinearLayout)array[30], (LinearLayout)array[28], (RelativeLayout)array[1], (LinearLayout)array[6], (AppCompatTextView)array[18], (AppCompatTextView)array[14], (AppCompatTextView)array[15]);
        // Clears the binding tags that mapBindings used to locate each view.
        this.jobLogoView.setTag(null);
        this.jobTitleView.setTag(null);
        this.jobIconView.setTag(null);
        this.jobSubtitleView.setTag(null);
        this.jobContainer.setTag(null);
        this.jobDetailsContainer.setTag(null);
        this.jobActionsLayout.setTag(null);
        this.jobFooterContainer.setTag(null);
        this.cardView = (CardView)array[0];
        this.cardView.setTag(null);
        this.orgLogoContainer = (LinearLayout)array[10];
        this.orgLogoContainer.setTag(null);
        this.solbenexJobCheck = (AppCompatImageView)array[11];
        this.solbenexJobCheck.setTag(null);
        this.postedTime = (AppCompatTextView)array[12];
        this.postedTime.setTag(null);
        this.expandedContainer = (LinearLayout)array[13];
        this.expandedContainer.setTag(null);
        this.infoLayout = (LinearLayout)array[17];
        this.infoLayout.setTag(null);
        this.solbenexJobLayout = (LinearLayout)array[19];
        this.solbenexJobLayout.setTag(null);
        // setContainedBinding links the included binding to this one; its view updates still run
        // through executeBindingsOn at the end of executeBindings.
        this.setContainedBinding(this.postedByBinding = (LayoutPostedByJobBinding)array[27]);
        this.solbenexJobIcon = (AppCompatImageView)array[20];
        this.solbenexJobIcon.setTag(null);
        this.postedTimeLabel = (AppCompatTextView)array[21];
        this.postedTimeLabel.setTag(null);
        this.interestText = (TextView)array[23];
        this.interestText.setTag(null);
        this.viewDetailsText = (TextView)array[25];
        this.viewDetailsText.setTag(null);
        this.locationText = (TextView)array[4];
        this.locationText.setTag(null);
        this.solbenexJobLogo = (AppCompatImageView)array[7];
        this.solbenexJobLogo.setTag(null);
        this.postedTimeFooter = (AppCompatTextView)array[8];
        this.postedTimeFooter.setTag(null);
        this.barLayout = (LinearLayout)array[9];
        this.barLayout.setTag(null);
        this.setContainedBinding(this.postedByFooterBinding = (LayoutPostedByJobBinding)array[26]);
        this.jobTitleText.setTag(null);
        this.jobDateText.setTag(null);
        this.jobStatusText.setTag(null);
        // Stores this binding on root so it can be looked up from the view.
        this.setRootTag(root);
        // The ids given here are the sourceId values the switch in _internalCallbackOnClick
        // receives.
        this.readMoreClickListener = new OnClickListener(this, 3);
        this.interestClickListener = new OnClickListener(this, 4);
        this.onApplyClickListener = new OnClickListener(this, 1);
        this.onExpandClickListener = new OnClickListener(this, 5);
        this.onItemClickListener = new OnClickListener(this, 2);
        // Sets the mask to 0x10, so the first executeBindings fills every view, including the
        // click handlers that are attached only under that bit.
        this.invalidateAll();
    }

    /**
     * Reached through onFieldChange for observable slot 0. Returning true makes ViewDataBinding
     * schedule a rebind; any other field id returns false and leaves the views alone. For example,
     * an expended notification adds 0x4, which hits masks 0x1D and 0x15 but not 0x11 or 0x19, so
     * only bar and expanded visibility are recomputed.
     */
    private boolean onModelChanged(final JobsModel jobsModel, final int fieldId) {
        if (fieldId == BR._all) {
            // The lock guards mDirtyFlags against executeBindings, which swaps the mask out under
            // the same lock.
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == BR.expended) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == BR.interestSent) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Every known id does the same thing: it passes the clicked view and a one-element array
     * holding the current model to itemClickListener, so the receiver must tell the actions apart
     * by the view. Both fields are read at click time, so a later setListener takes effect without
     * re-attaching handlers. Unknown ids and a null listener do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        OnItemClickListener onItemClickListener = null;
        switch (sourceId) {
            default: {
                return;
            }
            case 5: {
                onItemClickListener = this.itemClickListener;
                final JobsModel jobsModel3 = this.jobsModel;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, new Object[] {jobsModel3});
                    return;
                }
                break;
            }
            case 4: {
                onItemClickListener = this.itemClickListener;
                final JobsModel jobsModel2 = this.jobsModel;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, new Object[] {jobsModel2});
                    return;
                }
                break;
            }
            case 3: {
                onItemClickListener = this.itemClickListener;
                final JobsModel jobsModel4 = this.jobsModel;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, new Object[] {jobsModel4});
                    return;
                }
                break;
            }
            case 2: {
                onItemClickListener = this.itemClickListener;
                final JobsModel jobsModel5 = this.jobsModel;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, new Object[] {jobsModel5});
                    return;
                }
                break;
            }
            case 1: {
                onItemClickListener = this.itemClickListener;
                final JobsModel jobsModel = this.jobsModel;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, new Object[] {jobsModel});
                    return;
                }
                break;
            }
        }
    }

    /**
     * Adds only 0x2, so the next bind skips every model-driven block and just hands the listener
     * to both included bindings.
     */
    public void setListener(@Nullable final OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the variable first, then schedules the bind that consumes the 0x2
        // bit.
        this.notifyPropertyChanged(BR.onItemClickListener);
        super.requestRebind();
    }

    /**
     * updateRegistration(0, ...) moves observable slot 0 to the new model, so its property
     * notifications reach onModelChanged through onFieldChange. The 0x1 bit then triggers every
     * model-driven block.
     */
    public void setModel(@Nullable final JobsModel jobsModel) {
        this.updateRegistration(0, jobsModel);
        this.jobsModel = jobsModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Generic setter for callers that know only variable ids. It returns false for any id other
     * than item or onItemClickListener and changes nothing in that case; a value of the wrong type
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = false;
        if (BR.item == variableId) {
            variableSet = true;
            this.setModel((JobsModel)variable);
        }
        else if (BR.onItemClickListener == variableId) {
            variableSet = true;
            this.setListener((OnItemClickListener)variable);
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onModelChanged((JobsModel)object, fieldId);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Copies the mask and zeroes it under the lock, so changes that arrive while views are
        // written set fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Reads the fields once into locals, so the whole pass uses one model and one listener.
        final JobsModel jobsModel = this.jobsModel;
        final OnItemClickListener itemClickListener = this.itemClickListener;
        String applyUrl;
        boolean hasApplyUrl;
        boolean notSolbenexJob;
        String expText;
        boolean barVisible;
        boolean notExpended;
        String viewDetailsString;
        Drawable interestBackground;
        boolean expended;
        boolean hasExpText;
        String jobTitle;
        String organization;
        String cityStateOnly;
        String packageText;
        boolean interestClickable;
        boolean hasDescription;
        String interestString;
        String orgLogo;
        String descriptionWithReadMore;
        boolean hasPackageText;
        boolean hasOrgLogo;
        boolean solbenexJob;
        String relativeTimeText;
        boolean hasPostedTime;
        // 0x1D covers model, expended, interestSent and full invalidate. When only 0x2 is set,
        // every value falls to its default and only the listener block below runs.
        if ((0x1DL & mDirtyFlags) != 0x0L) {
            // 0x11 covers model replaced or full invalidate. A null model yields nulls and false
            // here, which hides every visibility-bound view in the model block.
            if ((mDirtyFlags & 0x11L) != 0x0L) {
                String jobSource;
                if (jobsModel != null) {
                    expText = jobsModel.getExpText();
                    hasExpText = jobsModel.hasExpText();
                    applyUrl = jobsModel.getApplyUrl();
                    hasPostedTime = jobsModel.hasPostedTime();
                    jobSource = jobsModel.getJobSource();
                    solbenexJob = jobsModel.isSolbenexJob();
                    orgLogo = jobsModel.getOrgLogo();
                    jobTitle = jobsModel.getJobTitle();
                    hasOrgLogo = jobsModel.hasOrgLogo();
                    relativeTimeText = jobsModel.getRelativeTimeText();
                    organization = jobsModel.getOrganization();
                    cityStateOnly = jobsModel.getCityStateOnly();
                    descriptionWithReadMore = jobsModel.getDescriptionWithReadMore();
                    packageText = jobsModel.getPackageText();
                    hasPackageText = jobsModel.hasPackageText();
                }
                else {
                    expText = null;
                    hasExpText = false;
                    applyUrl = null;
                    hasPostedTime = false;
                    jobSource = null;
                    solbenexJob = false;
                    orgLogo = null;
                    jobTitle = null;
                    hasOrgLogo = false;
                    relativeTimeText = null;
                    organization = null;
                    cityStateOnly = null;
                    descriptionWithReadMore = null;
                    packageText = null;
                    hasPackageText = false;
                }
                hasApplyUrl = applyUrl != null;
                // Formatted with the model's job source each time the model block runs.
                viewDetailsString = this.viewDetailsText.getResources().getString(R.string.view_more_details_on_, jobSource);
                notSolbenexJob = !solbenexJob;
                hasDescription = descriptionWithReadMore != null;
                // Records the outcome as bits on the local mask: 0x1000 or 0x800 for apply url
                // present or absent, and 0x100 or 0x80 for description present or absent. The
                // emptiness checks below test these bits.
                if ((mDirtyFlags & 0x11L) != 0x0L) {
                    if (hasApplyUrl) {
                        mDirtyFlags |= 0x1000L;
                    }
                    else {
                        mDirtyFlags |= 0x800L;
                    }
                }
                if ((mDirtyFlags & 0x11L) != 0x0L) {
                    if (hasDescription) {
                        mDirtyFlags |= 0x100L;
                    }
                    else {
                        mDirtyFlags |= 0x80L;
                    }
                }
            }
            else {
                // These defaults never reach the views, because the block that writes them is also
                // guarded by 0x11.
                hasDescription = false;
                viewDetailsString = null;
                notSolbenexJob = false;
                expText = null;
                hasExpText = false;
                applyUrl = null;
                hasPostedTime = false;
                solbenexJob = false;
                orgLogo = null;
                jobTitle = null;
                hasOrgLogo = false;
                relativeTimeText = null;
                organization = null;
                cityStateOnly = null;
                descriptionWithReadMore = null;
                packageText = null;
                hasPackageText = false;
                hasApplyUrl = false;
            }
            // 0x15 adds the expended bit, so toggling expended recomputes bar and expanded state
            // without rereading text.
            if ((mDirtyFlags & 0x15L) != 0x0L) {
                if (jobsModel != null) {
                    barVisible = jobsModel.barVisible();
                    expended = jobsModel.isExpended();
                }
                else {
                    barVisible = false;
                    expended = false;
                }
                if ((mDirtyFlags & 0x15L) != 0x0L) {
                    // 0x10000 or 0x8000 records barVisible; 0x4000 or 0x2000 records not expanded
                    // or expanded, and 0x4000 gates the org-logo reread below.
                    if (barVisible) {
                        mDirtyFlags |= 0x10000L;
                    }
                    else {
                        mDirtyFlags |= 0x8000L;
                    }
                }
                notExpended = !expended;
                if ((mDirtyFlags & 0x15L) != 0x0L) {
                    if (notExpended) {
                        mDirtyFlags |= 0x4000L;
                    }
                    else {
                        mDirtyFlags |= 0x2000L;
                    }
                }
            }
            else {
                barVisible = false;
                expended = false;
                notExpended = false;
            }
            // 0x19 adds the interestSent bit. For example, interestSent true gives the
            // interest_sent label, the disabled background and clickable false; false gives
            // show_interest, the blue enabled background and a clickable view.
            if ((mDirtyFlags & 0x19L) != 0x0L) {
                boolean interestSent;
                if (jobsModel != null) {
                    interestSent = jobsModel.isInterestSent();
                }
                else {
                    interestSent = false;
                }
                if ((mDirtyFlags & 0x19L) != 0x0L) {
                    if (interestSent) {
                        mDirtyFlags = (mDirtyFlags | 0x40L) | 0x400L;
                    }
                    else {
                        mDirtyFlags = (mDirtyFlags | 0x20L) | 0x200L;
                    }
                }
                interestClickable = !interestSent;
                if (interestSent) {
                    interestString = this.interestText.getResources().getString(R.string.interest_sent);
                }
                else {
                    interestString = this.interestText.getResources().getString(R.string.show_interest);
                }
                if (interestSent) {
                    // The drawable is resolved through jobContainer, the view it is applied to.
                    interestBackground = ViewDataBinding.getDrawableFromResource(this.jobContainer, R.drawable.bg_button_round_disable);
                }
                else {
                    interestBackground = ViewDataBinding.getDrawableFromResource(this.jobContainer, R.drawable.bg_button_round_blue_enabled);
                }
            }
            else {
                interestString = null;
                interestBackground = null;
                interestClickable = false;
            }
        }
        else {
            // Reached when only the listener changed; none of these defaults are written, because
            // every view block below is guarded by a bit that is clear.
            descriptionWithReadMore = null;
            barVisible = false;
            hasDescription = false;
            notSolbenexJob = false;
            hasPackageText = false;
            expText = null;
            interestString = null;
            jobTitle = null;
            applyUrl = null;
            notExpended = false;
            hasOrgLogo = false;
            orgLogo = null;
            hasApplyUrl = false;
            relativeTimeText = null;
            viewDetailsString = null;
            organization = null;
            cityStateOnly = null;
            interestBackground = null;
            packageText = null;
            hasExpText = false;
            hasPostedTime = false;
            interestClickable = false;
            solbenexJob = false;
            expended = false;
        }
        // 0x12 means the listener changed or a full invalidate happened.
        final boolean listenerChanged = (mDirtyFlags & 0x12L) != 0x0L;
        // a null description or apply url counts as present here
        final boolean descriptionNotEmpty = (mDirtyFlags & 0x100L) != 0x0L && (descriptionWithReadMore != null ? !descriptionWithReadMore.isEmpty() : true);
        // Same rule as for the description: true only when bit 0x1000 was set in this pass and the
        // url is not empty.
        final boolean applyUrlNotEmpty = (mDirtyFlags & 0x1000L) != 0x0L && (applyUrl != null ? !applyUrl.isEmpty() : true);
        boolean noOrgLogo;
        // Rereads hasOrgLogo because, when only expended changed, the model block was skipped and
        // hasOrgLogo still holds its false default; without the reread the footer would appear on
        // every collapse. When the card is expanded, noOrgLogo stays false.
        if ((mDirtyFlags & 0x4000L) != 0x0L) {
            if (jobsModel != null) {
                hasOrgLogo = jobsModel.hasOrgLogo();
            }
            noOrgLogo = !hasOrgLogo;
        }
        else {
            noOrgLogo = false;
        }
        final boolean barChanged = (mDirtyFlags & 0x15L) != 0x0L;
        boolean showBar;
        // The bar shows only when the model reports barVisible and the card is collapsed; for
        // example, barVisible true with expended true gives false.
        if (barChanged && barVisible) {
            showBar = notExpended;
        }
        else {
            showBar = false;
        }
        final boolean modelChanged = (mDirtyFlags & 0x11L) != 0x0L;
        boolean showInfo;
        boolean showApplyLink;
        // Example: a description of "" gives hasDescription true and bit 0x100, but
        // descriptionNotEmpty is false, so infoLayout is hidden. A null description sets 0x80 and
        // also hides it.
        if (modelChanged) {
            showInfo = hasDescription ? descriptionNotEmpty : false;
            // showApplyLink is passed to setTextWithLink with the read_more label and
            // readMoreClickListener; it follows the apply url, not the description.
            showApplyLink = hasApplyUrl ? applyUrlNotEmpty : false;
        }
        else {
            showApplyLink = false;
            showInfo = false;
        }
        boolean showFooter;
        // The footer shows when the card is collapsed and the model has no org logo; collapsed
        // with a logo gives false.
        if (barChanged) {
            showFooter = notExpended ? noOrgLogo : false;
        }
        else {
            showFooter = false;
        }
        // Runs only under 0x11, so the defaults computed on other passes never overwrite text.
        if (modelChanged) {
            // The logo is loaded whatever hasOrgLogo says; only its visibility depends on
            // hasOrgLogo.
            BindingAdapterCommon.setVisible(this.jobLogoView, hasOrgLogo);
            BindingAdapterCommon.loadImage(this.jobLogoView, orgLogo, null, null, false, null);
            TextViewBindingAdapter.setText(this.jobTitleView, organization);
            TextViewBindingAdapter.setText(this.jobSubtitleView, jobTitle);
            // solbenexJob splits the card: jobContainer, the check mark, solbenexJobLayout, the
            // icon and the logo show for such jobs, and jobDetailsContainer shows for all others.
            BindingAdapterCommon.setVisible(this.jobContainer, solbenexJob);
            BindingAdapterCommon.setVisible(this.jobDetailsContainer, notSolbenexJob);
            BindingAdapterCommon.setVisible(this.orgLogoContainer, hasOrgLogo);
            BindingAdapterCommon.setVisible(this.solbenexJobCheck, solbenexJob);
            // The same relative time goes to postedTime, postedTimeLabel and postedTimeFooter,
            // each hidden when hasPostedTime is false.
            TextViewBindingAdapter.setText(this.postedTime, relativeTimeText);
            BindingAdapterCommon.setVisible(this.postedTime, hasPostedTime);
            BindingAdapterCommon.setVisible(this.infoLayout, showInfo);
            BindingAdapterCommon.setVisible(this.solbenexJobLayout, solbenexJob);
            // Both included bindings receive the same model; their views update in the
            // executeBindingsOn calls at the end.
            this.postedByBinding.setJobsModel(jobsModel);
            BindingAdapterCommon.setVisible(this.solbenexJobIcon, solbenexJob);
            TextViewBindingAdapter.setText(this.postedTimeLabel, relativeTimeText);
            BindingAdapterCommon.setVisible(this.postedTimeLabel, hasPostedTime);
            TextViewBindingAdapter.setText(this.viewDetailsText, viewDetailsString);
            TextViewBindingAdapter.setText(this.locationText, cityStateOnly);
            BindingAdapterCommon.setVisible(this.solbenexJobLogo, solbenexJob);
            TextViewBindingAdapter.setText(this.postedTimeFooter, relativeTimeText);
            BindingAdapterCommon.setVisible(this.postedTimeFooter, hasPostedTime);
            this.postedByFooterBinding.setJobsModel(jobsModel);
            BindingAdapterCustom.setTextWithLink(this.jobTitleText, descriptionWithReadMore, this.jobTitleText.getResources().getString(R.string.read_more), showApplyLink, this.readMoreClickListener);
            TextViewBindingAdapter.setText(this.jobDateText, expText);
            BindingAdapterCommon.setVisible(this.jobDateText, hasExpText);
            TextViewBindingAdapter.setText(this.jobStatusText, packageText);
            BindingAdapterCommon.setVisible(this.jobStatusText, hasPackageText);
        }
        // Runs only on a full invalidate; the five handler fields are final, so later passes have
        // nothing to re-attach.
        if ((mDirtyFlags & 0x10L) != 0x0L) {
            this.jobIconView.setOnClickListener(this.onItemClickListener);
            this.jobDetailsContainer.setOnClickListener(this.onExpandClickListener);
            this.jobActionsLayout.setOnClickListener(this.onApplyClickListener);
            // The header include is marked expanded and the footer include collapsed; neither
            // value is set anywhere else.
            this.postedByBinding.setExpanded(Boolean.valueOf(true));
            this.postedByFooterBinding.setExpanded(Boolean.valueOf(false));
        }
        // setOnClick attaches the interest handler and sets clickable from the interest state, so
        // once interest is sent the view stops taking clicks.
        if ((mDirtyFlags & 0x19L) != 0x0L) {
            ViewBindingAdapter.setBackground(this.jobContainer, interestBackground);
            ViewBindingAdapter.setOnClick(this.jobContainer, this.interestClickListener, interestClickable);
            TextViewBindingAdapter.setText(this.interestText, interestString);
        }
        // Writes the values derived under mask 0x15: footer, expanded container and bar
        // visibility.
        if (barChanged) {
            BindingAdapterCommon.setVisible(this.jobFooterContainer, showFooter);
            BindingAdapterCommon.setVisible(this.expandedContainer, expended);
            BindingAdapterCommon.setVisible(this.barLayout, showBar);
        }
        // Reached on 0x2 or 0x10, so both included bindings always hold the current listener.
        if (listenerChanged) {
            this.postedByBinding.setItemClickListener(itemClickListener);
            this.postedByFooterBinding.setItemClickListener(itemClickListener);
        }
        // Runs on every pass regardless of bits; each included binding checks its own pending
        // changes.
        ViewDataBinding.executeBindingsOn(this.postedByFooterBinding);
        ViewDataBinding.executeBindingsOn(this.postedByBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
        }
        return (0x0L != mDirtyFlags || this.postedByFooterBinding.hasPendingBindings() || this.postedByBinding.hasPendingBindings());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        this.postedByFooterBinding.invalidateAll();
        this.postedByBinding.invalidateAll();
        this.requestRebind();
    }
}
