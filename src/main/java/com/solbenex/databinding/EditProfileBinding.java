/*
 * Holds typed references to 58 views of the edit_profile layout: name, job, organisation and
 * location text views, call and message buttons, two RecyclerViews, editable text and
 * auto-complete fields, save and cancel buttons, and the layouts and cards around them. Every
 * field is public and final and is set once by the constructor, which a subclass calls with views
 * it has already located. This class holds no variables and no update logic. The static inflate
 * methods inflate edit_profile through the data binding library and return the binding that the
 * library creates for that layout.
 */
package com.solbenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solbenex.R;
import com.solbenex.utilities.CircleImageView;

public abstract class EditProfileBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final AppCompatImageButton btnCall;

    @NonNull
    public final Button btnCancelEdit;

    @NonNull
    public final FloatingActionButton btnEdit;

    @NonNull
    public final AppCompatImageButton btnMessage;

    @NonNull
    public final Button btnSaveUserProfile;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout cardViewContent;

    @NonNull
    public final TextView colgTitle;

    /**
     * Located through the layout id cv_pro.
     */
    @NonNull
    public final CardView cvProfile;

    /**
     * Located through the layout id edit.
     */
    @NonNull
    public final ImageView editIcon;

    @NonNull
    public final ImageView editJobs;

    /**
     * Located through the layout id editedu.
     */
    @NonNull
    public final ImageView editEdu;

    /**
     * Located through id eduCv; expCard below comes from expCV.
     */
    @NonNull
    public final CardView eduCard;

    @NonNull
    public final CardView expCard;

    /**
     * These four icons come from ids icnJTitle, icnLocation, icnOrgName and icnUser, in that
     * order.
     */
    @NonNull
    public final AppCompatImageView jobTitleIcon;

    @NonNull
    public final AppCompatImageView locationIcon;

    @NonNull
    public final AppCompatImageView orgNameIcon;

    @NonNull
    public final AppCompatImageView userIcon;

    @NonNull
    public final LinearLayout imageLayout;

    /**
     * Comes from id imgUserProfilePic, while profilePicView comes from ivProfilePic; they are two
     * distinct views.
     */
    @NonNull
    public final CircleImageView profileImage;

    @NonNull
    public final CircleImageView profilePicView;

    @NonNull
    public final LinearLayout jobTitleLayout;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final LinearLayout linearLayout6;

    /**
     * Located through id ll_addEdu; addJobsLayout comes from ll_addJobs.
     */
    @NonNull
    public final LinearLayout addEduLayout;

    @NonNull
    public final LinearLayout addJobsLayout;

    @NonNull
    public final LinearLayout locationLayout;

    @NonNull
    public final LinearLayout nameInnerLayout;

    @NonNull
    public final LinearLayout nameLayout;

    @NonNull
    public final LinearLayout orgNameLayout;

    @NonNull
    public final LinearLayout primaryContactLayout;

    /**
     * Comes from id profile_img and is a RelativeLayout, not the image itself.
     */
    @NonNull
    public final RelativeLayout profileImageLayout;

    @NonNull
    public final TextView profileText;

    /**
     * Located through id rel_top.
     */
    @NonNull
    public final RelativeLayout relTop;

    /**
     * Has no id in the mapping; it is found by its binding tag at slot 1.
     */
    @NonNull
    public final CardView cardViewMain;

    @NonNull
    public final RelativeLayout rlProfileText;

    /**
     * Comes from id rootLayout; the binding's own root is a separate NestedScrollView that only
     * the subclass holds.
     */
    @NonNull
    public final LinearLayout rootLinearLayout;

    @NonNull
    public final RelativeLayout rootRelativeLayout;

    @NonNull
    public final LinearLayout rootSplitLayout;

    @NonNull
    public final RecyclerView rvEdu;

    @NonNull
    public final RecyclerView rvJobs;

    @NonNull
    public final TextView titleXp;

    @NonNull
    public final LinearLayout topBlueLayout;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final TextView tvUploadPic;

    @NonNull
    public final EditText txtFirstName;

    @NonNull
    public final EditText txtLastName;

    @NonNull
    public final AutoCompleteTextView txtLocation;

    @NonNull
    public final AutoCompleteTextView txtOrgName;

    @NonNull
    public final TextView txtViewFirstName;

    @NonNull
    public final TextView txtViewJobTitle;

    @NonNull
    public final TextView txtViewLastName;

    @NonNull
    public final TextView txtViewLocation;

    @NonNull
    public final TextView txtViewOrgName;

    /**
     * Has no id; it is found by binding tag at slot 2 and is the only view the subclass updates,
     * through BindingAdapterCustom.setTitleAdapter.
     */
    @NonNull
    public final AutoCompleteTextView autoCompleteName;

    @NonNull
    public final LinearLayout userInfoLayout;

    @NonNull
    public final TextView userPhone;

    /**
     * Views arrive in field order. Many neighbouring parameters share a type, so a subclass that
     * passes two of them swapped still compiles but wires each field to the wrong view.
     */
    protected EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomLayout
        , AppCompatImageButton btnCall
        , Button btnCancelEdit
        , FloatingActionButton btnEdit
        , AppCompatImageButton btnMessage
        , Button btnSaveUserProfile
        , CardView cardView
        , LinearLayout cardViewContent
        , TextView colgTitle
        , CardView cvProfile
        , ImageView editIcon
        , ImageView editJobs
        , ImageView editEdu
        , CardView eduCard
        , CardView expCard
        , AppCompatImageView jobTitleIcon
        , AppCompatImageView locationIcon
        , AppCompatImageView orgNameIcon
        , AppCompatImageView userIcon
        , LinearLayout imageLayout
        , CircleImageView profileImage
        , CircleImageView profilePicView
        , LinearLayout jobTitleLayout
        , LinearLayout linearLayout3
        , LinearLayout linearLayout6
        , LinearLayout addEduLayout
        , LinearLayout addJobsLayout
        , LinearLayout locationLayout
        , LinearLayout nameInnerLayout
        , LinearLayout nameLayout
        , LinearLayout orgNameLayout
        , LinearLayout primaryContactLayout
        , RelativeLayout profileImageLayout
        , TextView profileText
        , RelativeLayout relTop
        , CardView cardViewMain
        , RelativeLayout rlProfileText
        , LinearLayout rootLinearLayout
        , RelativeLayout rootRelativeLayout
        , LinearLayout rootSplitLayout
        , RecyclerView rvEdu
        , RecyclerView rvJobs
        , TextView titleXp
        , LinearLayout topBlueLayout
        , RelativeLayout topLayout
        , TextView tvUploadPic
        , EditText txtFirstName
        , EditText txtLastName
        , AutoCompleteTextView txtLocation
        , AutoCompleteTextView txtOrgName
        , TextView txtViewFirstName
        , TextView txtViewJobTitle
        , TextView txtViewLastName
        , TextView txtViewLocation
        , TextView txtViewOrgName
        , AutoCompleteTextView autoCompleteName
        , LinearLayout userInfoLayout
        , TextView userPhone
    ) {
        // _localFieldCount is the number of observable fields the subclass watches;
        // EditProfileBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.btnCall = btnCall;
        this.btnCancelEdit = btnCancelEdit;
        this.btnEdit = btnEdit;
        this.btnMessage = btnMessage;
        this.btnSaveUserProfile = btnSaveUserProfile;
        this.cardView = cardView;
        this.cardViewContent = cardViewContent;
        this.colgTitle = colgTitle;
        this.cvProfile = cvProfile;
        this.editIcon = editIcon;
        this.editJobs = editJobs;
        this.editEdu = editEdu;
        this.eduCard = eduCard;
        this.expCard = expCard;
        this.jobTitleIcon = jobTitleIcon;
        this.locationIcon = locationIcon;
        this.orgNameIcon = orgNameIcon;
        this.userIcon = userIcon;
        this.imageLayout = imageLayout;
        this.profileImage = profileImage;
        this.profilePicView = profilePicView;
        this.jobTitleLayout = jobTitleLayout;
        this.linearLayout3 = linearLayout3;
        this.linearLayout6 = linearLayout6;
        this.addEduLayout = addEduLayout;
        this.addJobsLayout = addJobsLayout;
        this.locationLayout = locationLayout;
        this.nameInnerLayout = nameInnerLayout;
        this.nameLayout = nameLayout;
        this.orgNameLayout = orgNameLayout;
        this.primaryContactLayout = primaryContactLayout;
        this.profileImageLayout = profileImageLayout;
        this.profileText = profileText;
        this.relTop = relTop;
        this.cardViewMain = cardViewMain;
        this.rlProfileText = rlProfileText;
        this.rootLinearLayout = rootLinearLayout;
        this.rootRelativeLayout = rootRelativeLayout;
        this.rootSplitLayout = rootSplitLayout;
        this.rvEdu = rvEdu;
        this.rvJobs = rvJobs;
        this.titleXp = titleXp;
        this.topBlueLayout = topBlueLayout;
        this.topLayout = topLayout;
        this.tvUploadPic = tvUploadPic;
        this.txtFirstName = txtFirstName;
        this.txtLastName = txtLastName;
        this.txtLocation = txtLocation;
        this.txtOrgName = txtOrgName;
        this.txtViewFirstName = txtViewFirstName;
        this.txtViewJobTitle = txtViewJobTitle;
        this.txtViewLastName = txtViewLastName;
        this.txtViewLocation = txtViewLocation;
        this.txtViewOrgName = txtViewOrgName;
        this.autoCompleteName = autoCompleteName;
        this.userInfoLayout = userInfoLayout;
        this.userPhone = userPhone;
    }

    /**
     * Uses the default component from DataBindingUtil; with attachToRoot false, root only supplies
     * layout parameters and the inflated view is not added to it.
     */
    @NonNull
    public static EditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup  root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both overloads end here, so the component passed in reaches whatever binding the library
     * builds.
     */
    @Deprecated
    @NonNull
    public static EditProfileBinding inflate(@NonNull LayoutInflater  inflater, @Nullable ViewGroup  root, boolean attachToRoot, @Nullable Object  bindingComponent) {
        // The cast holds because the library maps R.layout.edit_profile to a subclass of this
        // type, such as EditProfileBindingImpl.
        return (EditProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_profile, root, attachToRoot, bindingComponent);
    }

}
