/*
 * Drives the OTP verification screen from a VerifyOtpBindingModel and an incorrectOtp flag.
 * Setters and model property callbacks OR bits into dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, and it updates only the views
 * whose inputs changed. The model's current view code selects the titles, the subtitles and which
 * panels show. The OTP length gates the hint and the Verify button, and incorrectOtp with the
 * phone number controls the delete icon and subtitleText. Typing in the PinView flows back to the
 * model through an inverse listener, which is attached on a full rebind.
 */
package com.solbenex.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.chaos.view.PinView;
import com.solbenex.BR;
import com.solbenex.defaultClasses.adapters.BindingAdapterCommon;
import com.solbenex.models.VerifyOtpBindingModel;

/**
 * Binds the OTP verification screen, with dirty bits 0x1 model, 0x2 incorrectOtp, 0x4 and 0x8 model
 * fields, and 0x10 full rebind.
 */
public class ActivityVerifyAccountNewBindingImpl extends ActivityVerifyAccountNewBinding {

    /**
     * Null because the layout has no include tags to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        // Views with no binding expressions get fixed slots 12 to 14 in the bindings array, so the
        // constructor can cast them to their types.
        viewIds = new SparseIntArray();
        viewIds.put(com.solbenex.R.id.otpProgressBar, 12);
        viewIds.put(com.solbenex.R.id.txtTimer, 13);
        viewIds.put(com.solbenex.R.id.tvRedirecting, 14);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    // Pushes the PinView text back into the model
    private InverseBindingListener otpInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the PinView text as a String on each change; when no model is set the typed
            // value is not stored anywhere.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(pinView);
            VerifyOtpBindingModel model = verifyOtpModel;
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setOTP(((String) (callbackArg_0)));
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10 before the
     * first pass.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout progressLayout;

    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final TextView subtitleText;

    public ActivityVerifyAccountNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 15 covers indexes 0 to 14, the highest being tvRedirecting from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIds));
    }
    private ActivityVerifyAccountNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which setVerifyOtpModel uses as field 0;
        // each cast must match the view type at that slot in the layout.
        super(bindingComponent, root, 1
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (Button) bindings[9]
                , (AppCompatImageView) bindings[6]
                , (ProgressBar) bindings[12]
                , (PinView) bindings[5]
                , (TextView) bindings[14]
                , (TextView) bindings[3]
                , (TextView) bindings[13]
                , (TextView) bindings[4]
                );
        // Clears the tags that mapBindings used to locate each bound view.
        this.tvHint.setTag(null);
        this.tvTitle.setTag(null);
        this.btnVerify.setTag(null);
        this.ivDelete.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.progressLayout = (LinearLayout) bindings[11];
        this.progressLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.subtitleText = (TextView) bindings[7];
        this.subtitleText.setTag(null);
        this.pinView.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvPhone.setTag(null);
        setRootTag(root);
        // Marks a full rebind, so the first executeBindings fills every view and installs the
        // PinView text watcher.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Any remaining bit means views are out of date, including a bit set while a pass
                // was running.
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough because every mask tested in executeBindings includes it.
                dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setVerifyOtpModel((VerifyOtpBindingModel) variable);
        }
        else if (BR.incorrectOtp == variableId) {
            // Unboxes the value, so the variable passed for this id must be a non-null Boolean.
            setIncorrectOtp((boolean) variable);
        }
        else {
            // An unknown id returns false, so the caller knows the variable is not part of this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVerifyOtpModel(@Nullable VerifyOtpBindingModel VerifyOtpModel) {
        // Registering as local field 0 routes this model's property-change events to onFieldChange
        // and replaces the listener on any previously set model.
        updateRegistration(0, VerifyOtpModel);
        this.verifyOtpModel = VerifyOtpModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setIncorrectOtp(boolean IncorrectOtp) {
        this.incorrectOtp = IncorrectOtp;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.incorrectOtp);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, the model registered in setVerifyOtpModel.
                return onModelChanged((VerifyOtpBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(VerifyOtpBindingModel verifyOtpModel
            , int fieldId) {
        // 0 means all properties changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.currentView) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.oTP) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other field id is ignored, so tvPhone refreshes only when bit 0x1 or 0x10 is set.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step, so a change arriving mid-pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VerifyOtpBindingModel model = verifyOtpModel;
        boolean isIncorrectOtp = incorrectOtp;
        boolean otpComplete;
        boolean otpNotEmpty;
        int currentView;
        boolean isVerified;
        boolean notVerified;
        boolean isVerifying;
        String phone;
        String phoneText;
        String otp;
        boolean viewNotInitial;
        boolean notVerifying;
        // Each mask groups the inputs of a set of views: 0x1b for the Verify button, 0x1d for the
        // hint, 0x15 for screen state, 0x13 for the phone-dependent views, 0x11 for tvPhone and
        // 0x19 for the PinView text.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (model != null) {
                otp = model.getOTP();
            } else {
                otp = null;
            }
            int otpLength;
            if (otp != null) {
                otpLength = otp.length();
            } else {
                otpLength = 0;
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                // Exactly six characters count as complete; with five or seven the button stays
                // disabled.
                otpComplete = otpLength == 6;
                if ((dirtyFlags & 0x1bL) != 0) {
                    if (otpComplete) {
                        // Bits above 0x10 live only in this local copy and record which branch a
                        // derived value took, so later steps compute only what that branch needs.
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                otpComplete = false;
            }
            if ((dirtyFlags & 0x1dL) != 0) {
                otpNotEmpty = otpLength > 0;
                if ((dirtyFlags & 0x1dL) != 0) {
                    if (otpNotEmpty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                otpNotEmpty = false;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (model != null) {
                    // Codes seen here: 0 keeps rootLayout hidden, 1 means verifying, 2 verified,
                    // and 3 picks the resend subtitle further down; a null model counts as 0.
                    currentView = model.getCurrentView();
                } else {
                    currentView = 0;
                }
                isVerified = currentView == 2;
                notVerified = currentView != 2;
                viewNotInitial = currentView != 0;
                isVerifying = currentView == 1;
                notVerifying = currentView != 1;
                if ((dirtyFlags & 0x20L) != 0) {
                    dirtyFlags |= isVerified ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (isVerifying) {
                        dirtyFlags = dirtyFlags | 0x40L | 0x40000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x20L | 0x20000L;
                    }
                }
            } else {
                isVerified = false;
                notVerified = false;
                currentView = 0;
                viewNotInitial = false;
                isVerifying = false;
                notVerifying = false;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (model != null) {
                    phone = model.getPhone();
                } else {
                    phone = null;
                }
                // For a phone of 12345 the text is +91-12345.
                phoneText = "+91-" + phone;
            } else {
                phone = null;
                phoneText = null;
            }
        } else {
            viewNotInitial = false;
            otpNotEmpty = false;
            isVerified = false;
            notVerified = false;
            otpComplete = false;
            phone = null;
            otp = null;
            phoneText = null;
            currentView = 0;
            isVerifying = false;
            notVerifying = false;
        }
        if ((dirtyFlags & 0x13L) != 0) {
            if (isIncorrectOtp) {
                // 0x400 marks an incorrect code, the only case in which the phone is checked to
                // decide the delete icon.
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
        }
        boolean notIncorrectOtp;
        if ((dirtyFlags & 0x1000L) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
                if (isIncorrectOtp) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Needed only when the code is complete, since the button is disabled otherwise
            // regardless of this flag.
            notIncorrectOtp = !isIncorrectOtp;
        } else {
            notIncorrectOtp = false;
        }
        String titleString;
        if ((dirtyFlags & 0x20L) != 0) {
            Resources resources;
            int resId;
            // Title chosen when not verifying: verification_done for code 2, enter_otp otherwise;
            // the verifying case overrides it below.
            if (isVerified) {
                resources = titleText.getResources();
                resId = com.solbenex.R.string.verification_done;
            } else {
                resources = titleText.getResources();
                resId = com.solbenex.R.string.enter_otp;
            }
            titleString = resources.getString(resId);
        } else {
            titleString = null;
        }
        String subtitleString;
        boolean hasPhone;
        if ((dirtyFlags & 0x20100L) != 0) {
            if (model != null) {
                // Re-reads the view code because when only the OTP changed, the 0x15 block was
                // skipped and currentView still holds the default 0.
                currentView = model.getCurrentView();
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                // For code 3 the subtitle asks for the code that was sent; any other non-verifying
                // code gets an empty subtitle.
                boolean isResend = currentView == 3;
                if ((dirtyFlags & 0x20000L) != 0) {
                    dirtyFlags |= isResend ? 0x10000L : 0x8000L;
                }
                if (isResend) {
                    subtitleString = tvSubtitle.getResources().getString(com.solbenex.R.string.enter_the_code_that_was_sent_to);
                } else {
                    subtitleString = "";
                }
            } else {
                subtitleString = null;
            }
            if ((dirtyFlags & 0x100L) != 0) {
                hasPhone = true;
                notVerifying = currentView != 1;
            } else {
                hasPhone = true;
            }
        } else {
            hasPhone = true;
            subtitleString = null;
        }
        if ((dirtyFlags & 0x15L) != 0) {
            if (isVerifying) {
                // While verifying, both texts become the requesting and verifying messages,
                // overriding what was chosen above.
                titleString = titleText.getResources().getString(com.solbenex.R.string.requesting_confirmation);
            }
            if (isVerifying) {
                subtitleString = tvSubtitle.getResources().getString(com.solbenex.R.string.verifying_the_code_that_was_sent_to);
            }
        } else {
            titleString = null;
            subtitleString = null;
        }
        // Example: OTP 12 with view code 0 gives true, while the same OTP during verifying (code
        // 1) gives false.
        boolean hintVisible = (dirtyFlags & 0x1dL) != 0 && otpNotEmpty ? notVerifying : false;
        // Verify is enabled only when six characters are typed and the code is not marked wrong.
        boolean verifyEnabled = (dirtyFlags & 0x1bL) != 0 ? (otpComplete ? notIncorrectOtp : false) : false;
        if ((dirtyFlags & 0x400L) != 0) {
            if (model != null) {
                // Re-read here because phone is still null from the earlier block unless the model
                // itself or a full rebind was flagged.
                phone = model.getPhone();
            }
            // A null or empty phone hides the delete icon and subtitleText, even for a wrong code.
            if ((phone != null ? phone.length() : 0) <= 0) {
                hasPhone = false;
            }
        } else {
            hasPhone = false;
        }
        boolean showPhoneViews;
        if ((dirtyFlags & 0x13L) != 0) {
            // These views show only while the code is marked incorrect and a phone is present.
            showPhoneViews = isIncorrectOtp ? hasPhone : false;
        } else {
            showPhoneViews = false;
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            BindingAdapterCommon.setVisibleOrInvisible(tvHint, hintVisible);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Example for code 2: tvTitle and btnVerify stay visible, progressLayout shows,
            // scrollView hides and the title reads verification_done.
            BindingAdapterCommon.setVisible(tvTitle, notVerifying);
            BindingAdapterCommon.setVisible(btnVerify, notVerifying);
            BindingAdapterCommon.setVisible(rootLayout, viewNotInitial);
            TextViewBindingAdapter.setText(titleText, titleString);
            BindingAdapterCommon.setVisible(progressLayout, isVerified);
            BindingAdapterCommon.setVisible(scrollView, notVerified);
            // PinView input is blocked only while verifying (code 1).
            pinView.setEnabled(notVerifying);
            TextViewBindingAdapter.setText(tvSubtitle, subtitleString);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            btnVerify.setEnabled(verifyEnabled);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            BindingAdapterCommon.setVisible(ivDelete, showPhoneViews);
            BindingAdapterCommon.setVisibleOrInvisible(subtitleText, showPhoneViews);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Skipped when only incorrectOtp or the view code changes, so those updates leave the
            // typed text alone.
            TextViewBindingAdapter.setText(pinView, otp);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full rebind and attaches otpInverseListener, so each edit in the
            // PinView calls model.setOTP.
            TextViewBindingAdapter.setTextWatcher(pinView, null, null, null, otpInverseListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(tvPhone, phoneText);
        }
    }
}
