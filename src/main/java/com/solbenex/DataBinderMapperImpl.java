/*
 * Builds the binding object for an inflated view from a layout id and the string tag on the view's
 * root, as the DataBinderMapper the androidx data binding library calls. getDataBinder turns the
 * caller's layout id into a 1-based code through layoutCodes and reads the root view's tag. It
 * then passes control to one of two creation methods, split by code range, which check the tag
 * against that layout's "layout/<name>_0" string before constructing its binding. getLayoutId goes
 * the other way, from tag string back to layout id. convertBrIdToString turns a numeric
 * binding-variable id into its name. The three lookup tables are static and filled once:
 * layoutCodes when this class loads, the two nested tables when the method that reads them is
 * first called.
 */
package com.solbenex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solbenex.databinding.ActivityCandidateReviewBindingImpl;
import com.solbenex.databinding.ActivityHomeMainBindingImpl;
import com.solbenex.databinding.ActivityJobSearchResultBindingImpl;
import com.solbenex.databinding.ActivityMainBindingImpl;
import com.solbenex.databinding.ActivityMutualContactBindingImpl;
import com.solbenex.databinding.ActivityOtpFailBindingImpl;
import com.solbenex.databinding.ActivityPeopleSearchResultBindingImpl;
import com.solbenex.databinding.ActivityPermissionInfoBindingImpl;
import com.solbenex.databinding.ActivityPostJobBindingImpl;
import com.solbenex.databinding.ActivityResendCodeBindingImpl;
import com.solbenex.databinding.ActivityServerErrorBindingImpl;
import com.solbenex.databinding.ActivityUserProfileFillBindingImpl;
import com.solbenex.databinding.ActivityVerifyAccountNewBindingImpl;
import com.solbenex.databinding.ActivityWaitBindingImpl;
import com.solbenex.databinding.DialogEditProfileBindingImpl;
import com.solbenex.databinding.DialogJobDescBindingImpl;
import com.solbenex.databinding.DialogProfileImageBindingImpl;
import com.solbenex.databinding.DialogReviewEducateBindingImpl;
import com.solbenex.databinding.DialogSwipeEducateBindingImpl;
import com.solbenex.databinding.EditProfileBindingImpl;
import com.solbenex.databinding.EduEntryDialogLayoutBindingImpl;
import com.solbenex.databinding.FragmentAboutBindingImpl;
import com.solbenex.databinding.FragmentAllSearchBindingImpl;
import com.solbenex.databinding.FragmentContactsChildBindingImpl;
import com.solbenex.databinding.FragmentJobsSearchBindingImpl;
import com.solbenex.databinding.FragmentMyJobInterestBindingImpl;
import com.solbenex.databinding.FragmentMyNetworkParentBindingImpl;
import com.solbenex.databinding.FragmentPeopleSearchBindingImpl;
import com.solbenex.databinding.FragmentReviewCandidateBindingImpl;
import com.solbenex.databinding.FragmentSearchParentBindingImpl;
import com.solbenex.databinding.FragmentSearchResultChildBindingImpl;
import com.solbenex.databinding.JobEntryDialogBindingImpl;
import com.solbenex.databinding.LayoutNothingToDisplayBindingImpl;
import com.solbenex.databinding.LayoutPostedByJobBindingImpl;
import com.solbenex.databinding.LayoutProfileFirstNameBindingImpl;
import com.solbenex.databinding.LayoutProfileJobTitleNewBindingImpl;
import com.solbenex.databinding.LayoutProfileLastNameBindingImpl;
import com.solbenex.databinding.LayoutProfileLocationBindingImpl;
import com.solbenex.databinding.LayoutProfileMediumBindingImpl;
import com.solbenex.databinding.LayoutProfileOrganizationBindingImpl;
import com.solbenex.databinding.LayoutProfileSmallBindingImpl;
import com.solbenex.databinding.LayoutProfileUserTypeBindingImpl;
import com.solbenex.databinding.LayoutRecyclerViewDefaultBindingImpl;
import com.solbenex.databinding.LayoutSnackbarDialogBindingImpl;
import com.solbenex.databinding.LayoutToolbarDefaultBindingImpl;
import com.solbenex.databinding.RowDummyBindingImpl;
import com.solbenex.databinding.RowEducationBindingImpl;
import com.solbenex.databinding.RowExperienceBindingImpl;
import com.solbenex.databinding.RowJobsBindingImpl;
import com.solbenex.databinding.RowNetworkChildBindingImpl;
import com.solbenex.databinding.RowNetworkParentBindingImpl;
import com.solbenex.databinding.RowPeopleSearchResultBindingImpl;
import com.solbenex.databinding.RowReviewEducateBindingImpl;
import com.solbenex.databinding.TourActivityBindingImpl;
import com.solbenex.databinding.TourFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookups here are static, so every instance gives the same answers and holds no state of its
 * own; the only work done per call is building a new binding. Adding a layout takes three matching
 * edits: a code in layoutCodes, a tag key in InnerLayoutIdLookup, and a case in the creation
 * method that owns the code's range.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are the layoutId values callers pass in; values are the codes 1 to 55. SparseIntArray.get
   * returns 0 for a missing key, so no layout may be given code 0, or it would read as unknown.
   * The initial capacity of 55 holds every entry without growing. The field is declared before the
   * static block that fills it, and Java runs static initializers in textual order, so the array
   * exists before the first put.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(55);

  /**
   * Nested holder class, so its static table is built only when the JVM first initializes it. That
   * happens on the first convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The index is the numeric binding-variable id and the value is that variable's name as the
     * layouts spell it. Ids are filled from 0 upward with no gaps.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(39);

    static {
      // In androidx data binding, id 0 with the name "_all" is the id used when every property of
      // an observable is reported changed. The named variables begin at 1.
      brNames.put(0, "_all");
      brNames.put(1, "imageText");
      brNames.put(2, "onClick");
      brNames.put(3, "frag");
      brNames.put(4, "jobStatus");
      brNames.put(5, "activity");
      brNames.put(6, "incorrectOtp");
      brNames.put(7, "dotVisible");
      brNames.put(8, "backVisibility");
      brNames.put(9, "jobTitle");
      brNames.put(10, "toolbarSubtitle");
      brNames.put(11, "validData");
      brNames.put(12, "title");
      brNames.put(13, "onItemClickListener");
      brNames.put(14, "dialog");
      brNames.put(15, "imageUrl");
      brNames.put(16, "expended");
      brNames.put(17, "checked");
      brNames.put(18, "model");
      brNames.put(19, "progressVisibility");
      brNames.put(20, "locationEnabled");
      brNames.put(21, "image");
      brNames.put(22, "item");
      brNames.put(23, "isCurrentLocation");
      brNames.put(24, "last");
      brNames.put(25, "backIcon");
      brNames.put(26, "currentView");
      brNames.put(27, "interestSent");
      brNames.put(28, "oTP");
      // Differs from id 10 only in the case of one letter. The two are separate entries and
      // SparseArray lookup is by number, so each id keeps its own exact spelling.
      brNames.put(29, "toolbarSubTitle");
      brNames.put(30, "message");
      brNames.put(31, "layoutId");
      brNames.put(32, "url");
      brNames.put(33, "filterEnable");
      brNames.put(34, "fragment");
      brNames.put(35, "toolbarTitle");
      // The highest id is 37, so convertBrIdToString returns null for 38 and above, as well as for
      // any negative id.
      brNames.put(36, "organization");
      brNames.put(37, "location");
    }
  }

  /**
   * Nested holder for the tag-to-layout table. Like InnerBrLookup, it is initialized on first
   * access, which here is the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are exactly the tag strings that the creation methods compare against, so getLayoutId
     * and getDataBinder agree on which tag belongs to which layout. The trailing "_0" is part of
     * each key and must appear exactly as written in a view's tag.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(55);

    static {
      // Example: a root view tagged "layout/activity_candidate_review_0" makes getLayoutId return
      // R.layout.activity_candidate_review. layoutCodes then maps that id to code 1, and
      // createBindingGroupOne checks the same string in case 1.
      layoutIds.put("layout/activity_candidate_review_0", R.layout.activity_candidate_review);
      layoutIds.put("layout/activity_home_main_0", R.layout.activity_home_main);
      layoutIds.put("layout/activity_job_search_result_0", R.layout.activity_job_search_result);
      layoutIds.put("layout/activity_main_0", R.layout.activity_main);
      layoutIds.put("layout/activity_mutual_contact_0", R.layout.activity_mutual_contact);
      layoutIds.put("layout/activity_otp_fail_0", R.layout.activity_otp_fail);
      layoutIds.put("layout/activity_people_search_result_0", R.layout.activity_people_search_result);
      layoutIds.put("layout/activity_permission_info_0", R.layout.activity_permission_info);
      layoutIds.put("layout/activity_post_job_0", R.layout.activity_post_job);
      layoutIds.put("layout/activity_resend_code_0", R.layout.activity_resend_code);
      layoutIds.put("layout/activity_server_error_0", R.layout.activity_server_error);
      layoutIds.put("layout/activity_user_profile_fill_0", R.layout.activity_user_profile_fill);
      layoutIds.put("layout/activity_verify_account_new_0", R.layout.activity_verify_account_new);
      layoutIds.put("layout/activity_wait_0", R.layout.activity_wait);
      layoutIds.put("layout/dialog_edit_profile_0", R.layout.dialog_edit_profile);
      layoutIds.put("layout/dialog_job_desc_0", R.layout.dialog_job_desc);
      layoutIds.put("layout/dialog_profile_image_0", R.layout.dialog_profile_image);
      layoutIds.put("layout/dialog_review_educate_0", R.layout.dialog_review_educate);
      layoutIds.put("layout/dialog_swipe_educate_0", R.layout.dialog_swipe_educate);
      layoutIds.put("layout/edit_profile_0", R.layout.edit_profile);
      layoutIds.put("layout/edu_entry_dialog_layout_0", R.layout.edu_entry_dialog_layout);
      layoutIds.put("layout/fragment_about_0", R.layout.fragment_about);
      layoutIds.put("layout/fragment_all_search_0", R.layout.fragment_all_search);
      layoutIds.put("layout/fragment_contacts_child_0", R.layout.fragment_contacts_child);
      layoutIds.put("layout/fragment_jobs_search_0", R.layout.fragment_jobs_search);
      layoutIds.put("layout/fragment_my_job_interest_0", R.layout.fragment_my_job_interest);
      layoutIds.put("layout/fragment_my_network_parent_0", R.layout.fragment_my_network_parent);
      layoutIds.put("layout/fragment_people_search_0", R.layout.fragment_people_search);
      layoutIds.put("layout/fragment_review_candidate_0", R.layout.fragment_review_candidate);
      layoutIds.put("layout/fragment_search_parent_0", R.layout.fragment_search_parent);
      layoutIds.put("layout/fragment_search_result_child_0", R.layout.fragment_search_result_child);
      layoutIds.put("layout/job_entry_dialog_0", R.layout.job_entry_dialog);
      layoutIds.put("layout/layout_nothing_to_display_0", R.layout.layout_nothing_to_display);
      layoutIds.put("layout/layout_posted_by_job_0", R.layout.layout_posted_by_job);
      layoutIds.put("layout/layout_profile_first_name_0", R.layout.layout_profile_first_name);
      layoutIds.put("layout/layout_profile_job_title_new_0", R.layout.layout_profile_job_title_new);
      layoutIds.put("layout/layout_profile_last_name_0", R.layout.layout_profile_last_name);
      layoutIds.put("layout/layout_profile_location_0", R.layout.layout_profile_location);
      layoutIds.put("layout/layout_profile_medium_0", R.layout.layout_profile_medium);
      layoutIds.put("layout/layout_profile_organization_0", R.layout.layout_profile_organization);
      layoutIds.put("layout/layout_profile_small_0", R.layout.layout_profile_small);
      layoutIds.put("layout/layout_profile_user_type_0", R.layout.layout_profile_user_type);
      layoutIds.put("layout/layout_recycler_view_default_0", R.layout.layout_recycler_view_default);
      layoutIds.put("layout/layout_snackbar_dialog_0", R.layout.layout_snackbar_dialog);
      layoutIds.put("layout/layout_toolbar_default_0", R.layout.layout_toolbar_default);
      layoutIds.put("layout/row_dummy_0", R.layout.row_dummy);
      layoutIds.put("layout/row_education_0", R.layout.row_education);
      layoutIds.put("layout/row_experience_0", R.layout.row_experience);
      layoutIds.put("layout/row_jobs_0", R.layout.row_jobs);
      layoutIds.put("layout/row_network_child_0", R.layout.row_network_child);
      layoutIds.put("layout/row_network_parent_0", R.layout.row_network_parent);
      layoutIds.put("layout/row_people_search_result_0", R.layout.row_people_search_result);
      layoutIds.put("layout/row_review_educate_0", R.layout.row_review_educate);
      layoutIds.put("layout/tour_activity_0", R.layout.tour_activity);
      // Last tag key. The layouts listed here and in layoutCodes are the same 55, so each code has
      // exactly one tag string.
      layoutIds.put("layout/tour_fragment_0", R.layout.tour_fragment);
    }
  }

  static {
    // Runs when the outer class is initialized, so layoutCodes is full before any getDataBinder
    // call can read it. Codes follow the alphabetical order of layout names and must match the
    // case labels: 1 to 50 are handled in createBindingGroupOne and 51 to 55 in
    // createBindingGroupTwo.
    layoutCodes.put(R.layout.activity_candidate_review, 1);
    layoutCodes.put(R.layout.activity_home_main, 2);
    layoutCodes.put(R.layout.activity_job_search_result, 3);
    layoutCodes.put(R.layout.activity_main, 4);
    layoutCodes.put(R.layout.activity_mutual_contact, 5);
    layoutCodes.put(R.layout.activity_otp_fail, 6);
    layoutCodes.put(R.layout.activity_people_search_result, 7);
    layoutCodes.put(R.layout.activity_permission_info, 8);
    layoutCodes.put(R.layout.activity_post_job, 9);
    layoutCodes.put(R.layout.activity_resend_code, 10);
    layoutCodes.put(R.layout.activity_server_error, 11);
    layoutCodes.put(R.layout.activity_user_profile_fill, 12);
    layoutCodes.put(R.layout.activity_verify_account_new, 13);
    layoutCodes.put(R.layout.activity_wait, 14);
    layoutCodes.put(R.layout.dialog_edit_profile, 15);
    layoutCodes.put(R.layout.dialog_job_desc, 16);
    layoutCodes.put(R.layout.dialog_profile_image, 17);
    layoutCodes.put(R.layout.dialog_review_educate, 18);
    layoutCodes.put(R.layout.dialog_swipe_educate, 19);
    layoutCodes.put(R.layout.edit_profile, 20);
    layoutCodes.put(R.layout.edu_entry_dialog_layout, 21);
    layoutCodes.put(R.layout.fragment_about, 22);
    layoutCodes.put(R.layout.fragment_all_search, 23);
    layoutCodes.put(R.layout.fragment_contacts_child, 24);
    layoutCodes.put(R.layout.fragment_jobs_search, 25);
    layoutCodes.put(R.layout.fragment_my_job_interest, 26);
    layoutCodes.put(R.layout.fragment_my_network_parent, 27);
    layoutCodes.put(R.layout.fragment_people_search, 28);
    layoutCodes.put(R.layout.fragment_review_candidate, 29);
    layoutCodes.put(R.layout.fragment_search_parent, 30);
    layoutCodes.put(R.layout.fragment_search_result_child, 31);
    layoutCodes.put(R.layout.job_entry_dialog, 32);
    layoutCodes.put(R.layout.layout_nothing_to_display, 33);
    layoutCodes.put(R.layout.layout_posted_by_job, 34);
    layoutCodes.put(R.layout.layout_profile_first_name, 35);
    layoutCodes.put(R.layout.layout_profile_job_title_new, 36);
    layoutCodes.put(R.layout.layout_profile_last_name, 37);
    layoutCodes.put(R.layout.layout_profile_location, 38);
    layoutCodes.put(R.layout.layout_profile_medium, 39);
    layoutCodes.put(R.layout.layout_profile_organization, 40);
    layoutCodes.put(R.layout.layout_profile_small, 41);
    layoutCodes.put(R.layout.layout_profile_user_type, 42);
    layoutCodes.put(R.layout.layout_recycler_view_default, 43);
    layoutCodes.put(R.layout.layout_snackbar_dialog, 44);
    layoutCodes.put(R.layout.layout_toolbar_default, 45);
    layoutCodes.put(R.layout.row_dummy, 46);
    layoutCodes.put(R.layout.row_education, 47);
    layoutCodes.put(R.layout.row_experience, 48);
    layoutCodes.put(R.layout.row_jobs, 49);
    layoutCodes.put(R.layout.row_network_child, 50);
    // Code 51 is the first in the second group: (51 - 1) / 50 = 1, so getDataBinder sends it to
    // createBindingGroupTwo.
    layoutCodes.put(R.layout.row_network_parent, 51);
    layoutCodes.put(R.layout.row_people_search_result, 52);
    layoutCodes.put(R.layout.row_review_educate, 53);
    layoutCodes.put(R.layout.tour_activity, 54);
    // The highest code is 55. (55 - 1) / 50 = 1 by integer division, so it still lands in the
    // second group.
    layoutCodes.put(R.layout.tour_fragment, 55);
  }

  /**
   * Builds the binding for a single root view. It returns a new binding when the layout is listed
   * in layoutCodes and the tag matches, and null when layoutId is not listed. It throws when the
   * layout is listed but its tag is missing or wrong.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Turns the caller's layout id into this class's 1-based code; an unlisted id comes back as 0.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Zero means the layout is not one of this mapper's, so the tag is never read. The method
    // falls through to null, and that null tells the caller this mapper has no binding for the
    // layout.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be listed here, and it must be the exact
      // tag string recorded for that layout.
      final Object tag = view.getTag();
      // A listed layout whose root view has no tag fails here, before a group method is chosen.
      if(tag == null) {
        // This message does not name the layout, unlike the per-layout IllegalArgumentException
        // thrown for a tag that is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Codes are split into groups of 50, one creation method per group
      switch((localizedLayoutId-1) / 50) {
        // Example: code 50 (row_network_child) gives 49 / 50 = 0 by integer division, so it stays
        // in this group, as does code 1 with 0 / 50 = 0.
        case 0:  {
          return createBindingGroupOne(component, view, localizedLayoutId, tag);
        }
        // Codes 51 to 100 would map here, for example 52 gives 51 / 50 = 1; only 51 to 55 are
        // assigned.
        case 1:  {
          return createBindingGroupTwo(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unlisted layout id. It would also be reached if the group index matched no
    // case: a code above 100 gives index 2 or more, and there are only cases 0 and 1.
    return null;
  }

  // Cases are the localized codes assigned in layoutCodes, not the R.layout ids
  private final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Each case first checks that the tag equals the exact string for its layout, then builds that
    // layout's binding from the given component and view. The check calls String.equals on the
    // literal, so a tag that is not a String, or that differs in any character, goes to that
    // case's IllegalArgumentException.
    switch(localizedLayoutId) {
      case  1: {
        // This literal must stay equal to the activity_candidate_review key in
        // InnerLayoutIdLookup. Changing one without the other makes getLayoutId and this check
        // disagree about the same view.
        if ("layout/activity_candidate_review_0".equals(tag)) {
          // A new binding object is built on every call; nothing is cached or reused here.
          return new ActivityCandidateReviewBindingImpl(component, view);
        }
        // The received tag is joined into the message through string concatenation, so the wrong
        // value shows in the exception text, including when it is not a String.
        throw new IllegalArgumentException("The tag for activity_candidate_review is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_home_main_0".equals(tag)) {
          return new ActivityHomeMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_main is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_job_search_result_0".equals(tag)) {
          return new ActivityJobSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_job_search_result is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_mutual_contact_0".equals(tag)) {
          return new ActivityMutualContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mutual_contact is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_otp_fail_0".equals(tag)) {
          return new ActivityOtpFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_otp_fail is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_people_search_result_0".equals(tag)) {
          return new ActivityPeopleSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_people_search_result is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_permission_info_0".equals(tag)) {
          return new ActivityPermissionInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_info is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_post_job_0".equals(tag)) {
          return new ActivityPostJobBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_job is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_resend_code_0".equals(tag)) {
          return new ActivityResendCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_resend_code is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_server_error_0".equals(tag)) {
          return new ActivityServerErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_server_error is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_user_profile_fill_0".equals(tag)) {
          return new ActivityUserProfileFillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_profile_fill is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_verify_account_new_0".equals(tag)) {
          return new ActivityVerifyAccountNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_account_new is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_wait_0".equals(tag)) {
          return new ActivityWaitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wait is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/dialog_edit_profile_0".equals(tag)) {
          return new DialogEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_profile is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/dialog_job_desc_0".equals(tag)) {
          return new DialogJobDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_job_desc is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/dialog_profile_image_0".equals(tag)) {
          return new DialogProfileImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_profile_image is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/dialog_review_educate_0".equals(tag)) {
          return new DialogReviewEducateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_review_educate is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/dialog_swipe_educate_0".equals(tag)) {
          return new DialogSwipeEducateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_swipe_educate is invalid. Received: " + tag);
      }
      case  20: {
        // Exact matching keeps this tag apart from "layout/dialog_edit_profile_0" in case 15, even
        // though that tag ends with the same text.
        if ("layout/edit_profile_0".equals(tag)) {
          return new EditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_profile is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/edu_entry_dialog_layout_0".equals(tag)) {
          return new EduEntryDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edu_entry_dialog_layout is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/fragment_about_0".equals(tag)) {
          return new FragmentAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/fragment_all_search_0".equals(tag)) {
          return new FragmentAllSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_search is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/fragment_contacts_child_0".equals(tag)) {
          return new FragmentContactsChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contacts_child is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/fragment_jobs_search_0".equals(tag)) {
          return new FragmentJobsSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_jobs_search is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/fragment_my_job_interest_0".equals(tag)) {
          return new FragmentMyJobInterestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_job_interest is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/fragment_my_network_parent_0".equals(tag)) {
          return new FragmentMyNetworkParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_network_parent is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/fragment_people_search_0".equals(tag)) {
          return new FragmentPeopleSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_people_search is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/fragment_review_candidate_0".equals(tag)) {
          return new FragmentReviewCandidateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_review_candidate is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/fragment_search_parent_0".equals(tag)) {
          return new FragmentSearchParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_parent is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/fragment_search_result_child_0".equals(tag)) {
          return new FragmentSearchResultChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result_child is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/job_entry_dialog_0".equals(tag)) {
          return new JobEntryDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for job_entry_dialog is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/layout_nothing_to_display_0".equals(tag)) {
          return new LayoutNothingToDisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_nothing_to_display is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/layout_posted_by_job_0".equals(tag)) {
          return new LayoutPostedByJobBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_posted_by_job is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/layout_profile_first_name_0".equals(tag)) {
          return new LayoutProfileFirstNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_first_name is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/layout_profile_job_title_new_0".equals(tag)) {
          return new LayoutProfileJobTitleNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_job_title_new is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/layout_profile_last_name_0".equals(tag)) {
          return new LayoutProfileLastNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_last_name is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/layout_profile_location_0".equals(tag)) {
          return new LayoutProfileLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_location is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/layout_profile_medium_0".equals(tag)) {
          return new LayoutProfileMediumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_medium is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/layout_profile_organization_0".equals(tag)) {
          return new LayoutProfileOrganizationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_organization is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/layout_profile_small_0".equals(tag)) {
          return new LayoutProfileSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_small is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/layout_profile_user_type_0".equals(tag)) {
          return new LayoutProfileUserTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_user_type is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/layout_recycler_view_default_0".equals(tag)) {
          return new LayoutRecyclerViewDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recycler_view_default is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/layout_snackbar_dialog_0".equals(tag)) {
          return new LayoutSnackbarDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_snackbar_dialog is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/layout_toolbar_default_0".equals(tag)) {
          return new LayoutToolbarDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_default is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/row_dummy_0".equals(tag)) {
          return new RowDummyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_dummy is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/row_education_0".equals(tag)) {
          return new RowEducationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_education is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/row_experience_0".equals(tag)) {
          return new RowExperienceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_experience is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/row_jobs_0".equals(tag)) {
          return new RowJobsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_jobs is invalid. Received: " + tag);
      }
      // Code 50 is the last case in this method; codes 51 and above go to createBindingGroupTwo.
      case  50: {
        if ("layout/row_network_child_0".equals(tag)) {
          return new RowNetworkChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_network_child is invalid. Received: " + tag);
      }
    }
    // Not reached with the present tables. Every code from 1 to 50 has a case above, and
    // getDataBinder only sends codes 1 to 50 here. This return is the fallback if a code in that
    // range is added to layoutCodes without a case.
    return null;
  }

  /**
   * Same tag check and construction as createBindingGroupOne, for codes 51 to 55.
   */
  private final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Example: R.layout.row_network_parent maps to 51 in layoutCodes, and (51 - 1) / 50 = 1
      // routes it here.
      case  51: {
        if ("layout/row_network_parent_0".equals(tag)) {
          return new RowNetworkParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_network_parent is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/row_people_search_result_0".equals(tag)) {
          return new RowPeopleSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_people_search_result is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/row_review_educate_0".equals(tag)) {
          return new RowReviewEducateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_review_educate is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/tour_activity_0".equals(tag)) {
          return new TourActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tour_activity is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/tour_fragment_0".equals(tag)) {
          // Code 55 is the highest assigned code, and so the last case the group arithmetic can
          // reach.
          return new TourFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tour_fragment is invalid. Received: " + tag);
      }
    }
    // As in the first group, every code from 51 to 55 has a case. This return is only hit for a
    // code that is assigned without one.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views. Only the first view's tag is
   * checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] access below cannot go
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same code lookup as the single-view method; 0 means the layout is not listed here.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check applies to views[0] only; the other views' tags are never read.
      final Object tag = views[0].getTag();
      // A listed layout whose first view has no tag throws, just as in the single-view path.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. For every layout in layoutCodes, the call ends at the null
      // return below once the tag check passes, so only the single-view getDataBinder builds
      // bindings.
      switch(localizedLayoutId) {
      }
    }
    // Null for unlisted layouts, and also for listed ones after their tag check passes.
    return null;
  }

  /**
   * Reverse lookup from a view's tag string to its layout id, the same id that getDataBinder takes
   * as layoutId.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away without touching the table, so InnerLayoutIdLookup is not
    // initialized for such a call.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup here runs its static block on the first call. The lookup is
    // exact: "layout/row_jobs_0" finds R.layout.row_jobs, while "layout/row_jobs" or any other
    // string gets null from the map.
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so a missing entry is turned
    // into 0 first. 0 is the same not-found result the null-tag path returns.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Example: 22 gives "item" and 0 gives "_all", while 38 or a negative id gives null, because
   * SparseArray.get returns null for a key it does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup, which fills brNames before this get runs.
    return InnerBrLookup.brNames.get(localId);
  }

  /**
   * Lists the other mappers this one relies on: here only the base adapters mapper from the
   * androidx data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance and a new list are created on every call; nothing is shared between
    // calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

}
