/*
 * Feeds a RecyclerView with the user's job interests, where each entry is either a full job card
 * or a loading row, chosen by the model's type. Binding a card turns the model's numbers, status
 * strings and UTC timestamps into display text, colours and icons. The poster's picture loads
 * through Glide with the stored access token, and the organization logo loads through Picasso.
 * Paging runs on shared flags: binding the last position raises isLoading and asks the listener
 * for more, then updateJobs swaps in the new list and lowers the flag so the next end of the list
 * can trigger again.
 */
package com.solbenex.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.solbenex.R;
import com.solbenex.activities.DialogActivity;
import com.solbenex.models.JobsModel;
import com.solbenex.preferences.AccessTokenPreference;
import com.solbenex.utilities.CircleImageView;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class MyJobInterestsAdapter extends RecyclerView.Adapter {

    /**
     * View type for job cards, returned when the model's type is 0.
     */
    private final int itemViewType = 0;

    /**
     * View type for the loading row, returned for any other model type; onBindViewHolder puts no
     * data into it.
     */
    private final int loadingViewType = 1;

    /**
     * Called when binding reaches the last position while hasMore is true and no load is in
     * progress.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Holds every view of one job card. They are looked up once when the card is inflated, so
     * rebinding does not search the layout again.
     */
    public class ResultItemView extends RecyclerView.ViewHolder {

        public TextView organization, jobLocation, jobTitle, experience, interestSentDate, packageSalary, jobDescription, userName, dateTime, moreUsers;
        public ImageView organizationLogo, visibilityIcon, statusIcon;
        public CircleImageView statusDot, userImage;

        public ResultItemView(View view) {

            super(view);

            organization = view.findViewById(R.id.Organization);
            jobLocation = view.findViewById(R.id.JobLocation);
            jobTitle = view.findViewById(R.id.JobTitle);
            experience = view.findViewById(R.id.experienceReq);
            interestSentDate = view.findViewById(R.id.interestSentDate);
            packageSalary = view.findViewById(R.id.packageRs);
            jobDescription = view.findViewById(R.id.jobDesc);
            userName = view.findViewById(R.id.userName);
            dateTime = view.findViewById(R.id.dateTime);
            moreUsers = view.findViewById(R.id.moreUsers);
            organizationLogo = view.findViewById(R.id.OrganizationLogo);
            statusDot = view.findViewById(R.id.statusdot);
            visibilityIcon = view.findViewById(R.id.visibilityIcon);
            statusIcon = view.findViewById(R.id.status);
            userImage = view.findViewById(R.id.userImg);

        }
    }

    /**
     * Holder for the loading row; only the progress bar is looked up.
     */
    public class LoadingHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Backing list, replaced as a whole by updateJobs; it may be null, which getItemCount reports
     * as zero items.
     */
    private List<JobsModel> jobs;

    private Context context;
    /**
     * Package-visible and read at bind time; while it is null, reaching the end requests nothing
     * and isLoading stays false.
     */
    OnLoadMoreListener onLoadMoreListener;

    /**
     * isLoading blocks repeat requests until updateJobs clears it; a caller sets hasMore to false
     * to stop paging.
     */
    public boolean isLoading = false, hasMore = true;

    private int visibleThreshold = 5;

    private RecyclerView recyclerView;

    public MyJobInterestsAdapter(Context context, List<JobsModel> jobs, RecyclerView recyclerView) {

        this.jobs = jobs;

        this.context = context;

        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return jobs == null ? 0 : jobs.size();
    }

    /**
     * Reads the saved access token on every call and attaches it to the image request as a bearer
     * Authorization header.
     */
    public GlideUrl buildGlideUrl(String url) {
        String accessToken = AccessTokenPreference.getInstance().loadAccessToken(context).getAccess_token();
        return new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("Authorization", "Bearer " + accessToken)
                .build());
    }

    /**
     * Loads the poster's picture through the authorized URL; with DiskCacheStrategy.NONE, Glide
     * neither writes the image to its disk cache nor reads it from there.
     */
    public void loadProfilePic(ImageView imageView, JobsModel job) {

        GlideUrl glideUrl = buildGlideUrl(job.getPostedBy().getProfilePic());
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with(context)
                .load(glideUrl)
                .apply(options)
                .into(imageView);
    }

    /**
     * Fills one card from the model; most branches set both content and visibility because the
     * holder may be recycled from another job.
     */
    public void bindResultItem(final JobsModel job, ResultItemView resultItemView) {

        // Status is matched case-insensitively, and each of the four known values gets its own dot
        // colour; any other status leaves the dot transparent.
        int color = Color.TRANSPARENT;

        if (job.getCandidateStatus().equalsIgnoreCase("Pending")) {
            color = Color.parseColor("#329EB6");
        } else if (job.getCandidateStatus().equalsIgnoreCase("Shortlisted")) {
            color = Color.parseColor("#EBD035");
        } else if (job.getCandidateStatus().equalsIgnoreCase("Hired")) {
            color = Color.parseColor("#77C26A");
        } else if (job.getCandidateStatus().equalsIgnoreCase("Rejected")) {
            color = Color.parseColor("#E83F3F");
        }

        resultItemView.jobTitle.setText(job.getJobTitle());
        String min, max,expmin,expmax;

        // Whole numbers drop the decimal part, so 5.0 becomes "5" while 5.5 stays "5.5". The
        // checks below compare these strings with "0" and "1", so a zero must come out as "0" for
        // them to match.
        if (job.getMinSalary() == Math.round(job.getMinSalary())) {
            min = Math.round(job.getMinSalary()) + "";
        }else {
            min = job.getMinSalary() + "";
        }

        if (job.getMaxSalary() == Math.round(job.getMaxSalary())) {
            max = Math.round(job.getMaxSalary()) + "";
        }else {
            max = job.getMaxSalary() + "";
        }

        if (job.getMinExperience() == Math.round(job.getMinExperience())) {
            expmin = Math.round(job.getMinExperience()) + "";
        }else {
            expmin = job.getMinExperience() + "";
        }

        if (job.getMaxExperience() == Math.round(job.getMaxExperience())) {
            expmax = Math.round(job.getMaxExperience()) + "";
        }else {
            expmax = job.getMaxExperience() + "";
        }

        // Both bounds 0 gives Not disclosed; 2 and 5 give "2 - 5 years"; equal bounds of 1 give "1
        // year"; min 0 with max 3 gives "Less than 3 years"; min 2 with max 0 gives "More than 2
        // years".
        if(expmin.equalsIgnoreCase("0")&&expmax.equalsIgnoreCase("0")) {
            resultItemView.experience.setText("Not disclosed");
        }else {

            if (!(expmin.equalsIgnoreCase("0")) && !(expmax.equalsIgnoreCase("0"))) {
                if (!expmin.equalsIgnoreCase(expmax)) {
                    expmax = expmax + " years";
                    resultItemView.experience.setText(expmin + " - " + expmax);
                } else {
                    if (expmax.equalsIgnoreCase("1")) {
                        expmax = expmax + " year";
                    } else {
                        expmax = expmax + " years";
                    }
                    resultItemView.experience.setText(expmax);
                }

            } else {
                // Exactly one bound is "0" here, so only one of the next two blocks sets the text.
                if (expmin.equalsIgnoreCase("0")) {
                    if (expmax.equalsIgnoreCase("1")) {
                        expmin = "Less than "+expmax+" year";
                    } else {
                        expmin =  "Less than "+expmax+" years";
                    }
                    resultItemView.experience.setText(expmin);
                }

                if (expmax.equalsIgnoreCase("0")) {
                    if (expmin.equalsIgnoreCase("1")) {
                        expmin = "More than "+expmin+" year";
                    } else {
                        expmin = "More than "+expmin+" years";
                    }
                    resultItemView.experience.setText(expmin);
                }
            }
        }


        // Salary follows the same rules in lakhs: 3 and 7 give "3 - 7 lakhs", equal bounds of 1
        // give "1 lakh", min 0 with max 4 gives "Less than 4 lakhs", and min 6 with max 0 gives
        // "More than 6 lakhs".
        if (min.equalsIgnoreCase("0") && (max.equalsIgnoreCase("0"))) {
            resultItemView.packageSalary.setText("Not disclosed");
        } else {

            if (!(min.equalsIgnoreCase("0")) && !(max.equalsIgnoreCase("0"))) {
                if (!max.equalsIgnoreCase(min)) {
                    max = max + " lakhs";
                    resultItemView.packageSalary.setText(min + " - " + max);
                } else {
                    if (max.equalsIgnoreCase("1")) {
                        max = max + " lakh";
                    } else {
                        max = max + " lakhs";
                    }
                    resultItemView.packageSalary.setText(max);
                }

            } else {
                if (min.equalsIgnoreCase("0")) {
                    if (max.equalsIgnoreCase("1")) {
                        max = "Less than "+max+" lakh";
                    } else {
                        max =  "Less than "+max+" lakhs";
                    }
                    resultItemView.packageSalary.setText(max);
                }

                if (max.equalsIgnoreCase("0")) {
                    if (min.equalsIgnoreCase("1")) {
                        min = "More than "+min+" lakh";
                    } else {
                        min = "More than "+min+" lakhs";
                    }
                    resultItemView.packageSalary.setText(min);
                }
            }
        }

        resultItemView.jobDescription.setText(job.getJobDescription());
        resultItemView.jobLocation.setText(job.getFormattedLocation());
        resultItemView.organization.setText(job.getOrganization());
        resultItemView.statusDot.setCircleBackgroundColor(color);
        // Shown as first and last name joined by one space.
        resultItemView.userName.setText(job.getPostedBy().getFirstName() + " " + job.getPostedBy().getLastName());

        // Without a picture a recycled holder is cleared back to the placeholder.
        if (job.getPostedBy().getProfilePic() != null && !job.getPostedBy().getProfilePic().equalsIgnoreCase("")) {
            loadProfilePic(resultItemView.userImage, job);
            resultItemView.userImage.setBackgroundColor(Color.TRANSPARENT);
        } else {
            Glide.with(context).clear(resultItemView.userImage);
            resultItemView.userImage.setBackgroundResource(R.drawable.ic_user_circle);
        }

        try {
            // The trailing "Z" is cut off and the rest is read as the UTC time it marked; any
            // parse failure leaves the previous text in the recycled view.
            String date = job.getPostedOn().split("Z")[0];
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date1 = dateFormat.parse(date);
            date = dateFormat.format(date1);
            // The output uses the device's default time zone: day, full month name, year, then
            // 12-hour time with an AM/PM marker.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy, hh:mm a");
            String date2 = sdf.format(date1);

            resultItemView.dateTime.setText(date2);
        } catch (Exception e) {

        }

        // Made visible first because a recycled holder may have hidden it for a job without a
        // status icon.
        resultItemView.statusIcon.setVisibility(View.VISIBLE);

        // Four job statuses get an icon, matched case-insensitively; any other status clears the
        // image and hides the view.
        if (job.getJobStatus().equalsIgnoreCase("OnHold")) {
            resultItemView.statusIcon.setImageResource(R.drawable.hold_inactive);
        } else if (job.getJobStatus().equalsIgnoreCase("EnoughInterestsReceived")) {
            resultItemView.statusIcon.setImageResource(R.drawable.interestdisable);
        } else if (job.getJobStatus().equalsIgnoreCase("Filled")) {
            resultItemView.statusIcon.setImageResource(R.drawable.filled_inactive);
        } else if (job.getJobStatus().equalsIgnoreCase("Expired")) {
            resultItemView.statusIcon.setImageResource(R.drawable.expired_inactive);
        } else {
            resultItemView.statusIcon.setImageResource(0);
            resultItemView.statusIcon.setVisibility(View.GONE);
        }

        // All and PrimaryOnly each get their own background; any other visibility value shows the
        // me drawable.
        if (job.getJobVisibility().equalsIgnoreCase("All")) {
            resultItemView.visibilityIcon.setBackgroundResource(R.drawable.all_conn_disable);
        } else if (job.getJobVisibility().equalsIgnoreCase("PrimaryOnly")) {
            resultItemView.visibilityIcon.setBackgroundResource(R.drawable.primary_conn_disable);
        } else {
            resultItemView.visibilityIcon.setBackgroundResource(R.drawable.me);
        }

        try {
            // Same UTC parsing as the posted date, but here a null or unparseable value hides the
            // line instead of leaving old text.
            String date = job.getInterestSentOn().split("Z")[0];
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date1 = dateFormat.parse(date);
            date = dateFormat.format(date1);
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy, hh:mm a");
            String date2 = sdf.format(date1);
            resultItemView.interestSentDate.setVisibility(View.VISIBLE);
            resultItemView.interestSentDate.setText("Interest shown on " + date2);
        } catch (Exception e) {
            resultItemView.interestSentDate.setVisibility(View.GONE);
        }

        // The link drops the underline and takes the text_blue colour; a tap opens the job through
        // openReadMore with its apply URL, title and organization.
        ClickableSpan readMore = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                openReadMore(job.getApplyUrl(), job.getJobTitle(), job.getOrganization());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.text_blue));
            }
        };

        // Runs only when both a description and an apply URL exist; otherwise the plain text set
        // above stays.
        if(!TextUtils.isEmpty(job.getJobDescription()) && !TextUtils.isEmpty(job.getApplyUrl())){
            try {
                // the text from the last "R" to the end becomes the read-more link
                SpannableString s = new SpannableString(job.getJobDescription());
                // A description with no "R" makes lastIndexOf return -1, so setSpan throws and the
                // catch below shows the plain description.
                s.setSpan(readMore, s.toString().lastIndexOf("R"), s.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if(!TextUtils.isEmpty(s)){
                    resultItemView.jobDescription.setText(s);
                    // LinkMovementMethod is what routes taps on the span to its onClick; the
                    // highlight colour tints the link while it is pressed.
                    resultItemView.jobDescription.setMovementMethod(LinkMovementMethod.getInstance());
                    resultItemView.jobDescription.setHighlightColor(context.getResources().getColor(R.color.lightgrey));
                }else {
                    resultItemView.jobDescription.setText(job.getJobDescription());
                }
            }catch (Exception e){
                resultItemView.jobDescription.setText(job.getJobDescription());
            }
        }

        // An empty description hides the view, so it takes no space in the card.
        if (!TextUtils.isEmpty(job.getJobDescription())) {
            resultItemView.jobDescription.setVisibility(View.VISIBLE);
        } else {
            resultItemView.jobDescription.setVisibility(View.GONE);
        }

        if (!job.getPostedBy().isSecondary()) {
            job.isInterestSent();
        }

        // With a logo URL, Picasso loads it and the view is shown; otherwise the image, background
        // and drawable are cleared and the view is hidden.
        if (job.getOrgLogo() != null && !job.getOrgLogo().equalsIgnoreCase("")) {
            Picasso.with(context).load(job.getOrgLogo()).into(resultItemView.organizationLogo);
            resultItemView.organizationLogo.setVisibility(View.VISIBLE);
        } else {
            resultItemView.organizationLogo.setImageResource(0);
            resultItemView.organizationLogo.setBackgroundResource(0);
            resultItemView.organizationLogo.setImageDrawable(null);
            resultItemView.organizationLogo.setVisibility(View.GONE);
        }
    }

    /**
     * Starts DialogActivity in its read_more mode, passing the apply URL, job title and company as
     * extras under the keys url, title and company.
     */
    public void openReadMore(String url, String title, String company) {
        Intent intent = new Intent(context, DialogActivity.class);
        intent.putExtra("screenName", "read_more");
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("company", company);
        context.startActivity(intent);
    }

    /**
     * Keeps the given list reference, redraws every row and then clears isLoading, so the next
     * bind of the last position can ask for another page.
     */
    public void updateJobs(List<JobsModel> jobs) {
        this.jobs = jobs;
        notifyDataSetChanged();
        isLoading = false;
    }

    @Override
    public int getItemViewType(int position) {
        return jobs.get(position).getType() == 0 ? itemViewType : loadingViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null only for a type other than the two above, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        if (viewType == itemViewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_interest_itemview, parent, false);
            viewHolder = new ResultItemView(view);
        } else if (viewType == loadingViewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_loading, parent, false);
            viewHolder = new LoadingHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // With 5 items, binding position 4 triggers the request. isLoading is set before the
        // listener runs, so a bind during that call does not request again.
        if (position >= getItemCount() - 1 && hasMore && !isLoading) {
            OnLoadMoreListener onLoadMoreListener = MyJobInterestsAdapter.this.onLoadMoreListener;
            if (onLoadMoreListener != null) {
                isLoading = true;
                onLoadMoreListener.onLoadMore();
            }
        }

        // Loading rows match no case and are left as inflated.
        switch (getItemViewType(position)) {
            case itemViewType:
                bindResultItem(jobs.get(position), (ResultItemView) holder);
                break;
        }
    }

    /**
     * Creates and stores an empty list when none is set, so callers always get a non-null list
     * that is the one the adapter shows.
     */
    public List<JobsModel> getJobs() {
        if (jobs == null) jobs = new ArrayList<>();
        return jobs;
    }
}
