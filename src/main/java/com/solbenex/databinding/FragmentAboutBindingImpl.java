/*
 * Concrete binding for the about screen. On a rebind it gives each of eight clickable TextViews a
 * listener that forwards the click to one AboutUsFragment handler, and it writes a fixed version
 * string into versionTV. setFragment stores the fragment, sets bit 0 and schedules a rebind;
 * invalidateAll sets bit 1. executeBindings clears the flags and does only the work whose bits
 * were set. Listener objects are created once, cached in fields, and pointed at the current
 * fragment on each pass; when there is no fragment, all eight views get a null listener.
 */
package com.solbenex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbenex.BR;

public class FragmentAboutBindingImpl extends FragmentAboutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There is no id table; every view used here carries a binding tag, so mapBindings places
        // it by its tag index, 0 to 9.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Index 4 receives text instead of a click listener.
     */
    @NonNull
    private final android.widget.TextView versionTV;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Cached listeners, created on the first pass that has a non-null fragment; the numeric
     * suffixes do not follow field order, so OnClickListenerImpl1, for example, forwards to
     * onInterestsClick.
     */
    private OnClickListenerImpl mFragmentOnRateClick;
    private OnClickListenerImpl1 mFragmentOnInterestedClick;
    private OnClickListenerImpl2 mFragmentOnPrivacyClick;
    private OnClickListenerImpl3 mFragmentOnContactClick;
    private OnClickListenerImpl4 mFragmentOnHelpCenterClick;
    private OnClickListenerImpl5 mFragmentOnFeedbackClick;
    private OnClickListenerImpl6 mFragmentOnShareExperienceClick;
    private OnClickListenerImpl7 mFragmentOnQuestionAnswerClick;

    public FragmentAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at index 0 plus nine TextViews at indexes 1–9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields, so onFieldChange returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.versionTV = (android.widget.TextView) bindings[4];
        this.versionTV.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set, yet the listeners are also rebuilt: 0x2 & 0x3 is non-zero, so
                // the listener block runs together with the version text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setFragment(@Nullable com.solbenex.fragments.AboutUsFragment Fragment) {
        // The field is stored before the flag is set, so the pass scheduled below reads the new
        // fragment.
        this.fragment = Fragment;
        synchronized(this) {
            // OR keeps a pending bit 1 from invalidateAll instead of dropping it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks registered on this binding that BR.fragment changed.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.fragment is accepted, and other ids return false; a value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.fragment == variableId) {
            setFragment((com.solbenex.fragments.AboutUsFragment) variable);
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
            // Copies and clears the flags under the lock, so flags set during this pass survive to
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works on a local copy, so a setFragment that runs during the pass cannot switch the
        // fragment halfway through.
        com.solbenex.fragments.AboutUsFragment Fragment = fragment;
        android.view.View.OnClickListener questionAnswerClickListener = null;
        android.view.View.OnClickListener interestedClickListener = null;
        android.view.View.OnClickListener rateClickListener = null;
        android.view.View.OnClickListener contactClickListener = null;
        android.view.View.OnClickListener helpCenterClickListener = null;
        android.view.View.OnClickListener feedbackClickListener = null;
        android.view.View.OnClickListener shareExperienceClickListener = null;
        android.view.View.OnClickListener privacyClickListener = null;

        // Runs when either bit is set. After setFragment alone, dirtyFlags is 0x1: 0x1 & 0x3 = 1,
        // so the listeners are rebuilt, while 0x1 & 0x2 = 0, so the version text is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null fragment, all eight locals stay null and the views below lose their
                // listeners.
                if (Fragment != null) {
                    // Reuses the cached listener or creates and caches one; setValue points it at
                    // the current fragment and returns it, which lets the assignment stay one
                    // expression.
                    questionAnswerClickListener = (((mFragmentOnQuestionAnswerClick == null) ? (mFragmentOnQuestionAnswerClick = new OnClickListenerImpl7()) : mFragmentOnQuestionAnswerClick).setValue(Fragment));
                    interestedClickListener = (((mFragmentOnInterestedClick == null) ? (mFragmentOnInterestedClick = new OnClickListenerImpl1()) : mFragmentOnInterestedClick).setValue(Fragment));
                    rateClickListener = (((mFragmentOnRateClick == null) ? (mFragmentOnRateClick = new OnClickListenerImpl()) : mFragmentOnRateClick).setValue(Fragment));
                    contactClickListener = (((mFragmentOnContactClick == null) ? (mFragmentOnContactClick = new OnClickListenerImpl3()) : mFragmentOnContactClick).setValue(Fragment));
                    helpCenterClickListener = (((mFragmentOnHelpCenterClick == null) ? (mFragmentOnHelpCenterClick = new OnClickListenerImpl4()) : mFragmentOnHelpCenterClick).setValue(Fragment));
                    feedbackClickListener = (((mFragmentOnFeedbackClick == null) ? (mFragmentOnFeedbackClick = new OnClickListenerImpl5()) : mFragmentOnFeedbackClick).setValue(Fragment));
                    shareExperienceClickListener = (((mFragmentOnShareExperienceClick == null) ? (mFragmentOnShareExperienceClick = new OnClickListenerImpl6()) : mFragmentOnShareExperienceClick).setValue(Fragment));
                    privacyClickListener = (((mFragmentOnPrivacyClick == null) ? (mFragmentOnPrivacyClick = new OnClickListenerImpl2()) : mFragmentOnPrivacyClick).setValue(Fragment));
                }
        }
        // Uses the same mask as the block above, so the views are updated exactly when their
        // listeners were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Views map to handlers: 1 feedback, 2 share, 3 interests, 5 onTermsClick, 6 help, 7
            // rate, 8 contact, 9 privacy.
            this.mboundView1.setOnClickListener(feedbackClickListener);
            this.mboundView2.setOnClickListener(shareExperienceClickListener);
            this.mboundView3.setOnClickListener(interestedClickListener);
            this.mboundView5.setOnClickListener(questionAnswerClickListener);
            this.mboundView6.setOnClickListener(helpCenterClickListener);
            this.mboundView7.setOnClickListener(rateClickListener);
            this.mboundView8.setOnClickListener(contactClickListener);
            this.mboundView9.setOnClickListener(privacyClickListener);
        }
        // Only bit 1 writes the version text, because that text depends on no variable; the
        // constructor's invalidateAll makes it appear on the first pass.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionTV, "Version 1.6.5.1");
        }
    }
    /**
     * One instance serves every pass; executeBindings changes its target through setValue.
     * Installed on mboundView7.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.solbenex.fragments.AboutUsFragment Fragment;
        /**
         * Returns null for a null fragment, so the view would get no listener; otherwise returns
         * this so the call can be chained.
         */
        public OnClickListenerImpl setValue(com.solbenex.fragments.AboutUsFragment agr0) {
            this.Fragment = agr0;
            return agr0 == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setValue having received a non-null fragment; executeBindings calls
            // setValue only inside its non-null check.
            this.Fragment.onRateClick(arg0);
        }
    }
    /**
     * Same reuse-and-retarget pattern as OnClickListenerImpl; installed on mboundView3.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.solbenex.fragments.AboutUsFragment Fragment;
        public OnClickListenerImpl1 setValue(com.solbenex.fragments.AboutUsFragment agr0) {
            this.Fragment = agr0;
            return agr0 == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.Fragment.onInterestsClick(arg0);
        }
    }
    /**
     * Same pattern; installed on mboundView9.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.solbenex.fragments.AboutUsFragment Fragment;
        public OnClickListenerImpl2 setValue(com.solbenex.fragments.AboutUsFragment agr0) {
            this.Fragment = agr0;
            return agr0 == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.Fragment.onPrivacyClick(arg0);
        }
    }
    /**
     * Same pattern; installed on mboundView8.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.solbenex.fragments.AboutUsFragment Fragment;
        public OnClickListenerImpl3 setValue(com.solbenex.fragments.AboutUsFragment agr0) {
            this.Fragment = agr0;
            return agr0 == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.Fragment.onContactClick(arg0);
        }
    }
    /**
     * Same pattern; installed on mboundView6.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.solbenex.fragments.AboutUsFragment Fragment;
        public OnClickListenerImpl4 setValue(com.solbenex.fragments.AboutUsFragment agr0) {
            this.Fragment = agr0;
            return agr0 == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.Fragment.onHelpClick(arg0);
        }
    }
    /**
     * Same pattern; installed on mboundView1.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.solbenex.fragments.AboutUsFragment Fragment;
        public OnClickListenerImpl5 setValue(com.solbenex.fragments.AboutUsFragment agr0) {
            this.Fragment = agr0;
            return agr0 == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.Fragment.onFeedbackClick(arg0);
        }
    }
    /**
     * Same pattern; installed on mboundView2.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.solbenex.fragments.AboutUsFragment Fragment;
        public OnClickListenerImpl6 setValue(com.solbenex.fragments.AboutUsFragment agr0) {
            this.Fragment = agr0;
            return agr0 == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.Fragment.onShareClick(arg0);
        }
    }
    /**
     * Same pattern; installed on mboundView5, where the local variable named
     * questionAnswerClickListener holds it.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.solbenex.fragments.AboutUsFragment Fragment;
        public OnClickListenerImpl7 setValue(com.solbenex.fragments.AboutUsFragment agr0) {
            this.Fragment = agr0;
            return agr0 == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.Fragment.onTermsClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
