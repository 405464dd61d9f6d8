/*
 * Binds each job post in the list to one row of a RecyclerView, turning salary and experience
 * numbers into readable ranges, mapping status and visibility strings to icons, and showing the
 * posted time in the device's local format. Images go through two loaders: Glide for the poster's
 * profile picture, with a bearer token header, and Picasso for the organization logo. Taps leave
 * the list in three ways: the description's trailing span opens a read-more dialog, each
 * interest-count group opens candidate review filtered by status, and the "view more" icon records
 * the chosen job in static fields on ManagePostsFragment and toggles a bottom sheet that the
 * hosting screen passes in.
 */
package com.solbenex.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.solbenex.R;
import com.solbenex.activities.CandidateReviewActivity;
import com.solbenex.activities.DialogActivity;
import com.solbenex.enums.JobInterestStatus;
import com.solbenex.fragments.ManagePostsFragment;
import com.solbenex.models.ManageJobPostModel;
import com.solbenex.preferences.AccessTokenPreference;
import com.solbenex.preferences.UserProfilePreferences;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class ManagePostAdapter extends RecyclerView.Adapter<ManagePostAdapter.MyViewHolder> {

    /**
     * Held by reference, so the adapter shows whatever the caller later puts in this list;
     * getItemCount and every click handler read it directly.
     */
    private ArrayList<ManageJobPostModel> jobPosts;
    private Context context;
    /**
     * The sheet behavior, its view and its container all come from the hosting screen; the adapter
     * only toggles them from the view-more click.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private View bottomSheetView;
    private LinearLayout bottomSheetContainer;

    public ManagePostAdapter(Context context, ArrayList<ManageJobPostModel> jobPosts, BottomSheetBehavior bottomSheetBehavior,
                             View bottomSheetView, LinearLayout bottomSheetContainer) {
        this.context = context;
        this.jobPosts = jobPosts;
        this.bottomSheetBehavior = bottomSheetBehavior;
        this.bottomSheetView = bottomSheetView;
        this.bottomSheetContainer = bottomSheetContainer;
    }

    /**
     * Sends the post's URL, title and organization to DialogActivity; the "read_more" screen name
     * selects what that activity displays.
     */
    private void openReadMore(String url, String title, String company) {

        Intent readMoreDialog = new Intent(context, DialogActivity.class);
        readMoreDialog.putExtra("screenName", "read_more");
        readMoreDialog.putExtra("url", url);
        readMoreDialog.putExtra("title", title);
        readMoreDialog.putExtra("company", company);
        context.startActivity(readMoreDialog);
    }

    @Override
    public int getItemCount() {
        return jobPosts.size();
    }

    /**
     * Reads the access token from preferences on every call, so each image request carries the
     * token current at bind time as an "Authorization: Bearer <token>" header.
     */
    public GlideUrl buildGlideUrl(String url) {
        String accessToken = AccessTokenPreference.getInstance().loadAccessToken(context).getAccess_token();
        return new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("Authorization", "Bearer " + accessToken)
                .build());
    }

    public void loadImage(ImageView imageView, String url) {
        Glide.with(context).load(buildGlideUrl(url)).into(imageView);
    }

    @Override
    public void onBindViewHolder(final ManagePostAdapter.MyViewHolder holder, final int position) {
        // Every view is set on each bind, because recycled holders still carry the previous post's
        // text, icons and visibility.
        ManageJobPostModel managePost = jobPosts.get(position);

        holder.jobTitle.setText(managePost.getJobTitle());
        // minimum salary
        String minSal = "";
        // Whole numbers drop the decimal part, so 3.0 becomes "3" while 3.5 stays "3.5"; the zero
        // and equality checks below compare these strings, so they depend on this form.
        if ((managePost.getMinSalary()) == Math.round(managePost.getMinSalary())) {
            minSal = Math.round(managePost.getMinSalary()) + "";
        } else {
            minSal = managePost.getMinSalary() + "";
        }
        // maximum salary
        String maxSal = "";
        if ((managePost.getMaxSalary()) == Math.round(managePost.getMaxSalary())) {
            maxSal = Math.round(managePost.getMaxSalary()) + "";
        } else {
            maxSal = managePost.getMaxSalary() + "";
        }
        // minimum experience
        String minExp = "";
        if ((managePost.getMinExperience()) == Math.round(managePost.getMinExperience())) {
            minExp = Math.round(managePost.getMinExperience()) + "";
        } else {
            minExp = managePost.getMinExperience() + "";
        }
        // maximum experience
        String maxExp = "";
        if ((managePost.getMaxExperience()) == Math.round(managePost.getMaxExperience())) {
            maxExp = Math.round(managePost.getMaxExperience()) + "";
        } else {
            maxExp = managePost.getMaxExperience() + "";
        }
        // Zero on a bound means that bound is open: min 0 and max 0 gives "Not disclosed", min 0
        // and max 3 gives "Less than 3 years", min 2 and max 0 gives "More than 2 years".
        if (minExp.equalsIgnoreCase("0") && maxExp.equalsIgnoreCase("0")) {
            holder.experienceText.setText("Not disclosed");
        } else {
            if (minExp.equalsIgnoreCase("0") || maxExp.equalsIgnoreCase("0")) {
                if (minExp.equalsIgnoreCase("0")) {
                    minExp = "Less than " + maxExp;
                    // The singular form is chosen by the number shown, so max 1 reads "Less than 1
                    // year".
                    minExp += (maxExp.equalsIgnoreCase("1")) ? " year" : " years";
                    holder.experienceText.setText(minExp);
                }
                if (maxExp.equalsIgnoreCase("0")) {
                    minExp = "More than " + minExp + ((minExp.equalsIgnoreCase("1")) ? " year" : " years");
                    holder.experienceText.setText(minExp);
                }
            } else {
                // Equal bounds collapse to one value, so 2 and 2 read "2 years" and 1 and 1 read
                // "1 year"; unequal bounds such as 2 and 5 read "2 - 5 years".
                if (minExp.equalsIgnoreCase(maxExp)) {

                    String suffix = (maxExp.equalsIgnoreCase("1")) ? " year" : " years";
                    holder.experienceText.setText(maxExp + suffix);
                } else {
                    String maximum = maxExp + " years";
                    holder.experienceText.setText(minExp + " - " + maximum);
                }
            }
        }
        // Salary follows the same rules as experience, measured in lakhs: min 0 and max 4 gives
        // "Less than 4 lakhs", min 6 and max 0 gives "More than 6 lakhs", and 5 and 8 gives "5 - 8
        // lakhs".
        if (minSal.equalsIgnoreCase("0") && maxSal.equalsIgnoreCase("0")) {
            holder.salaryText.setText("Not disclosed");
        } else {
            if (minSal.equalsIgnoreCase("0") || maxSal.equalsIgnoreCase("0")) {
                if (minSal.equalsIgnoreCase("0")) {
                    minSal = "Less than " + maxSal;
                    minSal += (maxSal.equalsIgnoreCase("1")) ? " lakh" : " lakhs";
                    holder.salaryText.setText(minSal);
                }
                if (maxSal.equalsIgnoreCase("0")) {
                    minSal = "More than " + minSal + ((minSal.equalsIgnoreCase("1")) ? " lakh" : " lakhs");
                    holder.salaryText.setText(minSal);
                }
            } else {

                /**
                 * Both minimum salary and maximum salary are not zero
                 */

                if (maxSal.equalsIgnoreCase(minSal)) {
                    String maximum = maxSal;
                    String suffix = !maximum.equalsIgnoreCase("1") ? " lakhs" : " lakh";
                    holder.salaryText.setText(minSal + suffix);
                } else {
                    String maximum = maxSal;
                    maximum += " lakhs";
                    holder.salaryText.setText(minSal + " - " + maximum);
                }

            }
        }

        // Made visible first so a row hidden by the fallback branch for one post shows again when
        // the holder is reused for a post with a known status.
        holder.statusIcon.setVisibility(View.VISIBLE);
        // Matching ignores case; any status other than these four strings hides the icon entirely.
        if (managePost.getJobStatus().equalsIgnoreCase("OnHold")) {
            holder.statusIcon.setImageResource(R.drawable.hold_inactive);
        } else if (managePost.getJobStatus().equalsIgnoreCase("EnoughInterestsReceived")) {
            holder.statusIcon.setImageResource(R.drawable.interestdisable);
        } else if (managePost.getJobStatus().equalsIgnoreCase("Filled")) {
            holder.statusIcon.setImageResource(R.drawable.filled_inactive);
        } else if (managePost.getJobStatus().equalsIgnoreCase("Expired")) {
            holder.statusIcon.setImageResource(R.drawable.expired_inactive);
        } else {
            holder.statusIcon.setImageResource(0);
            holder.statusIcon.setVisibility(View.GONE);
        }

        holder.jobDescription.setText(managePost.getJobDescription());
        holder.jobLocation.setText(managePost.getJobLocation());
        holder.organization.setText(managePost.getOrganization());
        // The name and picture belong to the signed-in user from local preferences, not to the
        // post, so every row shows the same poster.
        holder.userName.setText(UserProfilePreferences.getInstance().loadUserProfile(context).getFirstName() + " " +
                UserProfilePreferences.getInstance().loadUserProfile(context).getLastName());

        // Clearing the background before loading lets the downloaded picture replace the
        // placeholder background.
        if (!UserProfilePreferences.getInstance().loadUserProfile(context).getProfilePic().equalsIgnoreCase("")) {
            holder.userImage.setBackgroundResource(0);
            loadImage(holder.userImage, UserProfilePreferences.getInstance().loadUserProfile(context).getProfilePic());
        }
        holder.totalValue.setText(managePost.getJobInterestSummary().getTotal() + "");
        holder.pendingValue.setText(managePost.getJobInterestSummary().getPending() + "");
        holder.shortListValue.setText(managePost.getJobInterestSummary().getShortlisted() + "");
        holder.hireValue.setText(managePost.getJobInterestSummary().getHired() + "");
        holder.rejectedValue.setText(managePost.getJobInterestSummary().getRejected() + "");

        // An empty logo URL clears the image, the background and the drawable and hides the view,
        // so a reused row cannot keep showing the previous post's logo.
        if (!managePost.getOrgLogo().equalsIgnoreCase("")) {
            Picasso.with(context).load(managePost.getOrgLogo()).into(holder.organizationLogo);
            holder.organizationLogo.setVisibility(View.VISIBLE);
        } else {
            holder.organizationLogo.setImageResource(0);
            holder.organizationLogo.setBackgroundResource(0);
            holder.organizationLogo.setImageDrawable(null);
            holder.organizationLogo.setVisibility(View.GONE);
        }

        // "All" and "PrimaryOnly" get their own icons; any other value falls back to the "me"
        // drawable.
        if (managePost.getJobVisibility().equalsIgnoreCase("All")) {
            holder.visibilityIcon.setBackgroundResource(R.drawable.all_conn_disable);
        } else if (managePost.getJobVisibility().equalsIgnoreCase("PrimaryOnly")) {
            holder.visibilityIcon.setBackgroundResource(R.drawable.primary_conn_disable);
        } else {
            holder.visibilityIcon.setBackgroundResource(R.drawable.me);
        }
        try {
            // Everything from the first "Z" on is dropped, so the pattern can parse the rest; the
            // zone set below reads it as the UTC time that the "Z" marked.
            String dt1 = managePost.getPostedOn().split("Z")[0];
            // The pattern carries no zone, so the UTC zone set next decides how the parsed text
            // maps to an instant.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = sdf.parse(dt1);
            sdf.format(date);
            // This formatter keeps the device's default zone, so the UTC instant is shown in local
            // time as day, full month name, year and 12-hour clock with AM/PM.
            SimpleDateFormat desiredFormat = new SimpleDateFormat("dd MMMM yyyy, hh:mm a");
            String date1 = (desiredFormat.format(date));
            holder.dateTime.setText(date1);
        } catch (Exception e) {
        }

        // Created on every bind so that it captures this row's post; clicking opens the read-more
        // dialog for that post.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                openReadMore(managePost.getJobUrl(), managePost.getJobTitle(), managePost.getOrganization());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.text_blue));
            }
        };

        // The link is attached only when there is both text to hold it and a URL to open;
        // otherwise the plain description set earlier stays.
        if (!managePost.getJobDescription().equalsIgnoreCase("") && !managePost.getJobUrl().equalsIgnoreCase("")) {
            SpannableString spannable = new SpannableString(managePost.getJobDescription());
            // The span covers everything from the last "R" in the description to its end, so the
            // clickable part is the trailing text that begins with that letter.
            spannable.setSpan(clickableSpan, spannable.toString().lastIndexOf("R"), spannable.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.jobDescription.setText(spannable);
            // LinkMovementMethod is needed for the TextView to pass taps to the ClickableSpan; the
            // highlight color tints the span while it is pressed.
            holder.jobDescription.setMovementMethod(LinkMovementMethod.getInstance());
            holder.jobDescription.setHighlightColor(context.getResources().getColor(R.color.lightgrey));
        }

        managePost.getJobDescription().equalsIgnoreCase("");
        holder.jobDescription.setVisibility(View.VISIBLE);

        // Uses the position captured at bind time, not the holder's current adapter position.
        holder.viewMore.setOnClickListener(view -> {
            // Static fields on the fragment are how the bottom sheet learns which post was chosen,
            // so they are set before the sheet is shown.
            ManagePostsFragment.selectedPosition = position;
            ManagePostsFragment.selectedJobId = jobPosts.get(position).getJobId();
            // The icon toggles the sheet: any state other than expanded expands it, makes its view
            // visible and brings its container in front of the list, and a second tap hides it and
            // its view.
            if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetView.setVisibility(View.VISIBLE);
                bottomSheetContainer.bringToFront();
            } else {

                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                bottomSheetView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Open candidate review
     *
     * @param jobId     - id of the job
     * @param jobStatus - interest status id to show
     */
    public void openCandidateReview(String jobId, int jobStatus) {
        // CandidateReviewActivity receives the job id and the numeric interest status under the
        // keys "JOB_ID" and "JOB_STATUS".
        Intent intent = new Intent(context, CandidateReviewActivity.class);
        intent.putExtra("JOB_ID", jobId);
        intent.putExtra("JOB_STATUS", jobStatus);
        context.startActivity(intent);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached (false), because RecyclerView attaches item
        // views itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.manage_posts_itemview, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * An inner class, not static, so its click handlers can reach the adapter's list and
     * openCandidateReview.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView organization, jobLocation, jobTitle, experienceText, salaryText, jobDescription, userName, dateTime;
        public ImageView organizationLogo, userImage, visibilityIcon, statusIcon;
        public ImageView viewMore;
        public RelativeLayout interestedLayout;

        /**
         * Text Labels
         **/
        public TextView totalText, pendingText, hireText, shortListText, rejectedText;

        /**
         * Text values
         **/
        public TextView totalValue, pendingValue, shortListValue, hireValue, rejectedValue;

        /**
         * Layout groups
         **/
        public LinearLayout totalLayout, shortListLayout, pendingLayout, hireLayout, rejectedLayout;


        public MyViewHolder(View view) {
            super(view);
            organization = itemView.findViewById(R.id.Organization);
            jobLocation = itemView.findViewById(R.id.JobLocation);
            jobTitle = itemView.findViewById(R.id.JobTitle);
            experienceText = itemView.findViewById(R.id.experienceReq);
            salaryText = itemView.findViewById(R.id.packageRs);
            jobDescription = itemView.findViewById(R.id.jobDesc);
            userName = itemView.findViewById(R.id.userName);
            dateTime = itemView.findViewById(R.id.dateTime);
            organizationLogo = itemView.findViewById(R.id.OrganizationLogo);
            userImage = itemView.findViewById(R.id.userImg);
            viewMore = itemView.findViewById(R.id.viewMore);
            interestedLayout = itemView.findViewById(R.id.interested);

            // The label views are looked up but this class never changes them.
            totalText = itemView.findViewById(R.id.totalText);
            pendingText = itemView.findViewById(R.id.pendingText);
            hireText = itemView.findViewById(R.id.hireText);
            shortListText = itemView.findViewById(R.id.shortListText);
            rejectedText = itemView.findViewById(R.id.rejectedText);

            totalValue = itemView.findViewById(R.id.totalValue);
            pendingValue = itemView.findViewById(R.id.pendingValue);
            shortListValue = itemView.findViewById(R.id.shortListValue);
            hireValue = itemView.findViewById(R.id.hireValue);
            rejectedValue = itemView.findViewById(R.id.rejectedValue);
            visibilityIcon = itemView.findViewById(R.id.visibilityIcon);
            statusIcon = itemView.findViewById(R.id.status);

            totalLayout = itemView.findViewById(R.id.totalLL);
            shortListLayout = itemView.findViewById(R.id.shortListLL);
            pendingLayout = itemView.findViewById(R.id.pendingLL);
            hireLayout = itemView.findViewById(R.id.HireLL);
            rejectedLayout = itemView.findViewById(R.id.rejectedLL);

            // Each group reads getAdapterPosition() at click time, so the job id matches the row
            // as it stands when tapped; each group maps to one JobInterestStatus, so the review
            // screen opens filtered to that status, or to all interests for the total.
            totalLayout.setOnClickListener(v -> {
                openCandidateReview(jobPosts.get(getAdapterPosition()).getJobId(), JobInterestStatus.All.getId());
            });

            pendingLayout.setOnClickListener(v -> {
                openCandidateReview(jobPosts.get(getAdapterPosition()).getJobId(), JobInterestStatus.Pending.getId());
            });

            shortListLayout.setOnClickListener(v -> {
                openCandidateReview(jobPosts.get(getAdapterPosition()).getJobId(), JobInterestStatus.Shortlisted.getId());
            });

            hireLayout.setOnClickListener(v -> {
                openCandidateReview(jobPosts.get(getAdapterPosition()).getJobId(), JobInterestStatus.Hired.getId());
            });

            rejectedLayout.setOnClickListener(v -> {
                openCandidateReview(jobPosts.get(getAdapterPosition()).getJobId(), JobInterestStatus.Rejected.getId());
            });

        }
    }
}
