/*
 * Shows one contact's profile in a dialog, built from a JSON string passed in the "response"
 * argument. onCreateView binds every view and gives each list its layout manager. It then parses
 * the JSON with Gson and hands the contact to showContact. showContact fills the text, avatar,
 * work and education lists and the call and message actions, and finishes with the mutual-contact
 * bubbles in showConnections. All images load through Glide with a bearer token header and no disk
 * cache. The view fields are set only in onCreateView, so every other method depends on that
 * binding having run first.
 */
package com.solbenex.fragments;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.solbenex.R;
import com.solbenex.adapters.UserProfileEducationListAdapter;
import com.solbenex.adapters.UserProfileWorkListAdapter;
import com.solbenex.defaultClasses.base.BaseProjectActivity;
import com.solbenex.models.EducationDetailsModel;
import com.solbenex.models.SolbenexContact;
import com.solbenex.models.ProfileDialogModel;
import com.solbenex.models.WorkHistoryModel;
import com.solbenex.preferences.AccessTokenPreference;
import com.solbenex.utilities.CircleImageView;
import com.solbenex.utilities.UtilProject;

import java.util.ArrayList;

public class UserProfileInfoFragment extends DialogFragment {

    private ImageView backButton;
    private CircleImageView profilePicView;
    private RecyclerView jobsRecyclerView, educationRecyclerView;
    private ImageView callButton;
    private ImageView messageButton;
    /**
     * Row holding the mutual-contact count and bubbles; it is shown only for secondary contacts.
     */
    private LinearLayout connectionInfoLayout;
    /**
     * Compact row of at most three bubbles: either every relation, or two relations plus an
     * overflow bubble.
     */
    private LinearLayout commonContactPicLayout;
    private LinearLayout primaryContactLayout;

    private TextView jobTitleView;
    private TextView orgNameView;
    private TextView firstNameView;
    private TextView lastNameView;
    private TextView locationView;
    private TextView nameView;
    private TextView connectionCountView;
    /**
     * Container for the initials avatar that stands in when the contact has no picture.
     */
    private RelativeLayout profileTextLayout;
    private TextView profileTextView;
    private ImageView moreSearchButton;
    /**
     * Expanded row holding a bubble for every relation; it is reached through the overflow bubble
     * and scrolls inside expandScrollView.
     */
    private LinearLayout expandViewLayout;
    private HorizontalScrollView expandScrollView;

    /**
     * Fills the whole profile from a parsed contact. When no list was sent, it writes a one-entry
     * education or work list back into the model, built from the top-level fields, so the adapters
     * below always have something to show.
     */
    private void showContact(final SolbenexContact contactModel) {

        firstNameView.setText(contactModel.getFirstName());
        lastNameView.setText(contactModel.getLastName());
        locationView.setText(contactModel.getLocationText());
        if (contactModel.getOrganization() == null || contactModel.getOrganization().equalsIgnoreCase("")) {
            orgNameView.setVisibility(View.GONE);
        } else {
            orgNameView.setVisibility(View.GONE);
            orgNameView.setText(" at " + contactModel.getOrganization());
        }

        showAvatar(contactModel);

        // The job title "Student", in any letter case, selects the education fallback; any other
        // title selects the work fallback. For example, title "student" with null education data
        // gives one entry whose institute name is the organization. A contact can still carry both
        // lists if both were sent.
        if (contactModel.getJobTitle().equalsIgnoreCase("Student")) {
            //Student Education
            if (contactModel.getEducationData() == null) {
                EducationDetailsModel educationModel = new EducationDetailsModel();
                educationModel.setInstituteName(contactModel.getOrganization());
                ArrayList<EducationDetailsModel> educationList = new ArrayList<>();
                educationList.add(educationModel);
                contactModel.setEducationData(educationList);
            }
        } else {
            //Professionals
            if (contactModel.getWorkHistory() == null) {
                //no Work history response
                WorkHistoryModel workHistoryModel = new WorkHistoryModel();
                workHistoryModel.setCity(contactModel.getLocationText());
                workHistoryModel.setOrg(contactModel.getOrganization());
                workHistoryModel.setOrgLogo(contactModel.getOrgLogo());
                workHistoryModel.setTitle(contactModel.getJobTitle());
                ArrayList<WorkHistoryModel> workHistoryList = new ArrayList<>();
                workHistoryList.add(workHistoryModel);
                contactModel.setWorkHistory(workHistoryList);
            }
        }


        // A list is attached and made visible only when it is non-empty; with an empty list the
        // recycler keeps the visibility set in the layout.
        if (contactModel.getWorkHistory() != null) {

            if (contactModel.getWorkHistory().size() > 0) {
                UserProfileWorkListAdapter workListAdapter = new UserProfileWorkListAdapter(getActivity(), contactModel.getWorkHistory(), jobsRecyclerView);
                jobsRecyclerView.setAdapter(workListAdapter);
                jobsRecyclerView.setVisibility(View.VISIBLE);
            }
        }
        if (contactModel.getEducationData() != null) {
            if (contactModel.getEducationData().size() > 0) {
                UserProfileEducationListAdapter educationListAdapter = new UserProfileEducationListAdapter(getActivity(), contactModel.getEducationData(), educationRecyclerView);
                educationRecyclerView.setAdapter(educationListAdapter);
                educationRecyclerView.setVisibility(View.VISIBLE);
            }
        }


        // First and last name are joined by one space, so an empty last name leaves a trailing
        // space: "Ann" and "" give "Ann ".
        nameView.setText(contactModel.getFirstName() + " " + contactModel.getLastName());
        jobTitleView.setText(contactModel.getJobTitle() + " at " + contactModel.getOrganization());

        // The host activity's title is taken from the same combined name.
        getActivity().setTitle(nameView.getText().toString());

        // The WhatsApp check runs once, and the click listener below captures the result, so the
        // button icon and the action it triggers always agree.
        final boolean isWhatsapp = UtilProject.getInstance().isWhatsappContact(contactModel.getPhone());
        if (isWhatsapp) {
            messageButton.setImageResource(R.drawable.ic_whatsapp_45dp);
        } else {
            messageButton.setImageResource(R.drawable.ic_chat_blue);
        }

        // The host activity is cast to AppCompatActivity, so this dialog must be shown from one.
        callButton.setOnClickListener(view -> UtilProject.getInstance().callPhone((AppCompatActivity) getActivity(), contactModel.getPhone()));

        messageButton.setOnClickListener(view -> {
            if (isWhatsapp)
                UtilProject.getInstance().shareToWhatsapp(getActivity(), contactModel.getPhone(), "Hello!");
            else
                UtilProject.getInstance().sendSms(getActivity(), contactModel.getPhone(), "Hello! I found your contact on Solbenex...");
        });

        // Tapping the avatar opens a dialog with the contact's full name and picture address.
        profilePicView.setOnClickListener(view -> UtilProject.getInstance().showProfileImageDialog(getActivity(), new ProfileDialogModel(contactModel.getFullName(), contactModel.getProfilePic())));

        showConnections(contactModel);
    }

    /**
     * Builds the mutual-contact UI from the contact's relations, for secondary contacts only. With
     * up to three relations, each gets a bubble. With more, the compact row shows the first two
     * plus an "N+" bubble where N is the size minus two, so 7 relations give two bubbles and "5+".
     * Every relation also goes into the expanded row.
     */
    private void showConnections(final SolbenexContact solbenexContact) {

        if (solbenexContact.isSecondary()) {
            ArrayList<SolbenexContact> relations = solbenexContact.getRelations();
            connectionInfoLayout.setVisibility(View.VISIBLE);
            // Plural only above one, so zero and one both read "contact", as in "0 mutual
            // contact".
            if (relations.size() > 1) {
                connectionCountView.setText("" + relations.size() + " mutual contacts");
            } else {
                connectionCountView.setText("" + relations.size() + " mutual contact");
            }

            // Both containers are cleared first, so a repeated call rebuilds the bubbles instead
            // of appending duplicates.
            commonContactPicLayout.removeAllViews();
            expandViewLayout.removeAllViews();
            if (relations.size() <= 3) {
                for (final SolbenexContact pc : relations) {
                    // Each bubble is inflated without a parent and added to a row later. With a
                    // picture, the image view is shown and clickable; without one, the initials
                    // circle is shown instead.
                    View v = LayoutInflater.from(getActivity()).inflate(R.layout.common_contact, null);
                    if (pc.getProfilePic() != null && !pc.getProfilePic().equalsIgnoreCase("")) {
                        v.findViewById(R.id.imgcontactPic).setOnClickListener(v1 -> openContactProfile(pc));
                        v.findViewById(R.id.imgcontactPic).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.common_number_layout).setVisibility(View.INVISIBLE);
                        loadProfilePic(v.findViewById(R.id.imgcontactPic), pc.getProfilePic());
                    } else {
                        v.findViewById(R.id.imgcontactPic).setVisibility(View.INVISIBLE);
                        v.findViewById(R.id.common_number_layout).setVisibility(View.VISIBLE);

                        GradientDrawable shape = new GradientDrawable();
                        shape.setColor(Color.rgb(128, 203, 196));
                        shape.setShape(GradientDrawable.OVAL);
                        shape.setCornerRadius(100);

                        v.findViewById(R.id.common_number_layout).setBackgroundDrawable(shape);

                        // Initials are the uppercased first letters of the first and last name:
                        // "bo" and "li" give "BL". With an empty last name, up to the first two
                        // letters of the first name are used: "ann" gives "AN", "j" gives "J".
                        if (pc.getLastName().length() >= 1) {
                            ((TextView) v.findViewById(R.id.common_number)).setText(pc.getFirstName().substring(0, 1).toUpperCase() +
                                    pc.getLastName().substring(0, 1).toUpperCase());
                        } else {
                            ((TextView) v.findViewById(R.id.common_number)).setText(pc.getFirstName().substring(0, Math.min(2, pc.getFirstName().length())).toUpperCase());
                        }

                        v.findViewById(R.id.common_number_layout).setOnClickListener(view -> openContactProfile(pc));

                    }
                    commonContactPicLayout.addView(v);
                }
            } else {

                // This branch runs only with four or more relations, so indices 0 and 1 always
                // exist.
                for (int i = 0; i < 2; i++) {
                    final SolbenexContact pc = relations.get(i);
                    View v = LayoutInflater.from(getActivity()).inflate(R.layout.common_contact, null);
                    if (pc.getProfilePic() != null && !pc.getProfilePic().equalsIgnoreCase("")) {
                        v.findViewById(R.id.imgcontactPic).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.imgcontactPic).setOnClickListener(view -> openContactProfile(pc));
                        v.findViewById(R.id.common_number_layout).setVisibility(View.INVISIBLE);
                        loadProfilePic(v.findViewById(R.id.imgcontactPic), pc.getProfilePic());
                    } else {
                        v.findViewById(R.id.imgcontactPic).setVisibility(View.INVISIBLE);
                        v.findViewById(R.id.common_number_layout).setVisibility(View.VISIBLE);

                        GradientDrawable shape = new GradientDrawable();
                        shape.setColor(Color.rgb(128, 203, 196));
                        shape.setShape(GradientDrawable.OVAL);
                        shape.setCornerRadius(100);

                        v.findViewById(R.id.common_number_layout).setBackgroundDrawable(shape);
                        if (pc.getLastName().length() >= 1) {
                            ((TextView) v.findViewById(R.id.common_number)).setText(pc.getFirstName().substring(0, 1).toUpperCase() +
                                    pc.getLastName().substring(0, 1).toUpperCase());
                        } else {
                            ((TextView) v.findViewById(R.id.common_number)).setText(pc.getFirstName().substring(0, Math.min(2, pc.getFirstName().length())).toUpperCase());
                        }
                        v.findViewById(R.id.common_number_layout).setOnClickListener(view -> openContactProfile(pc));
                    }
                    commonContactPicLayout.addView(v);
                }

                // The overflow bubble is a white circle with a 2-pixel black outline and black
                // text giving the count of relations not shown.
                View v = LayoutInflater.from(getActivity()).inflate(R.layout.common_contact, null);
                v.findViewById(R.id.imgcontactPic).setVisibility(View.INVISIBLE);
                v.findViewById(R.id.common_number_layout).setVisibility(View.VISIBLE);

                GradientDrawable shape = new GradientDrawable();
                shape.setColor(Color.rgb(255, 255, 255));
                shape.setShape(GradientDrawable.OVAL);
                shape.setStroke(2, Color.rgb(0, 0, 0));
                shape.setCornerRadius(100);

                v.findViewById(R.id.common_number_layout).setBackgroundDrawable(shape);

                ((TextView) v.findViewById(R.id.common_number)).setText((relations.size() - 2) + "+");
                ((TextView) v.findViewById(R.id.common_number)).setTextColor(Color.rgb(0, 0, 0));
                // Tapping the overflow bubble swaps the compact row for the expanded scroll row
                // and reveals the collapse button. The collapse listener is set here and restores
                // the compact row.
                v.setOnClickListener(view -> {
                    commonContactPicLayout.setVisibility(View.GONE);
                    moreSearchButton.setVisibility(View.VISIBLE);

                    expandScrollView.setVisibility(View.VISIBLE);
                    moreSearchButton.setOnClickListener(view1 -> {
                        commonContactPicLayout.setVisibility(View.VISIBLE);
                        moreSearchButton.setVisibility(View.GONE);
                        expandScrollView.setVisibility(View.GONE);
                    });
                });

                // The expanded row repeats every relation, including the two already shown in the
                // compact row.
                for (final SolbenexContact pc : relations) {
                    View v1 = LayoutInflater.from(getActivity()).inflate(R.layout.common_contact, null);

                    if (pc.getProfilePic() != null && !pc.getProfilePic().equalsIgnoreCase("")) {
                        v1.findViewById(R.id.imgcontactPic).setVisibility(View.VISIBLE);
                        v1.findViewById(R.id.imgcontactPic).setOnClickListener(view -> openContactProfile(pc));
                        v1.findViewById(R.id.common_number_layout).setVisibility(View.INVISIBLE);
                        loadProfilePic(v1.findViewById(R.id.imgcontactPic), pc.getProfilePic());
                    } else {
                        v1.findViewById(R.id.imgcontactPic).setVisibility(View.INVISIBLE);
                        v1.findViewById(R.id.common_number_layout).setVisibility(View.VISIBLE);

                        GradientDrawable shape1 = new GradientDrawable();
                        shape1.setColor(Color.rgb(128, 203, 196));
                        shape1.setShape(GradientDrawable.OVAL);
                        shape1.setCornerRadius(100);

                        v1.findViewById(R.id.common_number_layout).setBackgroundDrawable(shape1);
                        if (pc.getLastName().length() >= 1) {
                            ((TextView) v1.findViewById(R.id.common_number)).setText(pc.getFirstName().substring(0, 1).toUpperCase() + pc.getLastName().substring(0, 1).toUpperCase());
                        } else {
                            ((TextView) v1.findViewById(R.id.common_number)).setText(pc.getFirstName().substring(0, Math.min(2, pc.getFirstName().length())).toUpperCase());
                        }

                        v1.findViewById(R.id.common_number_layout).setOnClickListener(view -> openContactProfile(pc));
                    }

                    expandViewLayout.addView(v1);
                }

                // The overflow bubble is added after the loop above, so it sits third, after the
                // two relation bubbles.
                commonContactPicLayout.addView(v);
            }
            // For secondary contacts the primary-contact layout is always hidden.
            primaryContactLayout.setVisibility(View.GONE);
        } else {
            connectionInfoLayout.setVisibility(View.GONE);
        }

        // Together with the hide above, the primary-contact layout stays visible only for contacts
        // flagged primary.
        if (!solbenexContact.isSecondary() && !solbenexContact.isPrimary()) {
            primaryContactLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens another contact's profile by id, with "search" as the source. requireContext throws if
     * the fragment is detached, and the context must be a BaseProjectActivity.
     */
    private void openContactProfile(final SolbenexContact pc) {
        UtilProject.showContactProfile((BaseProjectActivity) requireContext(), pc.getId(), "search");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the dialog window holds it directly.
        View view = inflater.inflate(R.layout.show_user_profile, null);

        jobTitleView = view.findViewById(R.id.txtViewJobTitle);
        orgNameView = view.findViewById(R.id.txtViewOrgName);
        firstNameView = view.findViewById(R.id.txtViewFirstName);
        lastNameView = view.findViewById(R.id.txtViewLastName);
        locationView = view.findViewById(R.id.txtViewLocation);
        nameView = view.findViewById(R.id.name);
        profileTextView = view.findViewById(R.id.profile_text);
        profilePicView = view.findViewById(R.id.imgUserProfilePic);
        profileTextLayout = view.findViewById(R.id.rl_profileText);
        jobsRecyclerView = view.findViewById(R.id.rvJobs);
        educationRecyclerView = view.findViewById(R.id.rvEdu);

        backButton = view.findViewById(R.id.back);
        callButton = view.findViewById(R.id.btnCall);
        messageButton = view.findViewById(R.id.btnMessage);

        connectionInfoLayout = view.findViewById(R.id.layoutConnectionInfo);

        primaryContactLayout = view.findViewById(R.id.primaryContactLayout);
        connectionCountView = view.findViewById(R.id.txtconnection);
        commonContactPicLayout = view.findViewById(R.id.common_contact_pic);
        profileTextLayout = view.findViewById(R.id.rl_profileText);
        profileTextView = view.findViewById(R.id.profile_text);

        moreSearchButton = view.findViewById(R.id.more_search);
        expandViewLayout = view.findViewById(R.id.expand_view);

        expandScrollView = view.findViewById(R.id.expand_view_scroll);

        // Each RecyclerView gets its own LinearLayoutManager, since one manager cannot serve two
        // recyclers.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        LinearLayoutManager educationLayoutManager = new LinearLayoutManager(getActivity());
        jobsRecyclerView.setLayoutManager(layoutManager);
        educationRecyclerView.setLayoutManager(educationLayoutManager);

        backButton.setOnClickListener(view1 -> {
        });

        // Arguments must be set on the fragment. If "response" is absent, the views keep their
        // layout defaults and nothing is filled.
        String contactJson = getArguments().getString("response");
        if (contactJson != null) {
            showContact(new Gson().fromJson("" + contactJson, SolbenexContact.class));
        }
        return view;
    }

    /**
     * Loads an authorized image into the given view with disk caching off. On failure it hides
     * that view. Both listener methods return false, so Glide still applies its normal result
     * handling. Every call also makes the main initials container visible, including calls for
     * relation bubbles, so after showAvatar loads a picture the initials layout ends up visible
     * again.
     */
    public void loadProfilePic(final ImageView callerImageView, String profilePic) {

        profileTextLayout.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(getAuthorizedGlideUrl(profilePic)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                callerImageView.setVisibility(View.INVISIBLE);
                return false;
            }
        }).into(callerImageView);
    }

    /**
     * Builds the avatar initials without changing letter case, unlike the bubbles. An empty last
     * name gives the first one or two letters of the first name ("Maria" gives "Ma"); otherwise it
     * uses the first letter of each name. Only the picture handling sits inside the try, so an
     * exception there is printed and the initials stay set.
     */
    public void showAvatar(SolbenexContact solbenexContact) {
        String avatarText;
        String firstLetter;
        String lastLetter;
        if (solbenexContact.getLastName().equalsIgnoreCase("")) {
            if (solbenexContact.getFirstName().length() == 1) {
                firstLetter = solbenexContact.getFirstName().substring(0, 1);
                lastLetter = "";
                avatarText = firstLetter + lastLetter;
            } else {
                firstLetter = solbenexContact.getFirstName().substring(0, 1);
                lastLetter = solbenexContact.getFirstName().substring(1, 2);
                avatarText = firstLetter + lastLetter;
            }
        } else {
            firstLetter = solbenexContact.getFirstName().substring(0, 1);
            lastLetter = solbenexContact.getLastName().substring(0, 1);
            avatarText = firstLetter + lastLetter;
        }

        profileTextView.setText(avatarText);

        try {
            if (solbenexContact.getProfilePic() != null && !solbenexContact.getProfilePic().equalsIgnoreCase("")) {

                profileTextLayout.setVisibility(View.INVISIBLE);
                profilePicView.setVisibility(View.VISIBLE);
                loadProfilePic(profilePicView, solbenexContact.getProfilePic());
            } else {
                profileTextLayout.setVisibility(View.VISIBLE);
                profilePicView.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The access token is read again from preferences on every call. Glide sends it lazily as the
     * header "Authorization: Bearer " followed by the token.
     */
    public GlideUrl getAuthorizedGlideUrl(String url) {
        String token = AccessTokenPreference.getInstance().loadAccessToken(getActivity()).getAccess_token();
        return new GlideUrl(url, new LazyHeaders.Builder().addHeader("Authorization", "Bearer " + token).build());
    }


}
