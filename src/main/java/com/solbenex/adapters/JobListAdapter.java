/*
 * Binds work-history entries to rows showing a company logo, job title, company, city and a
 * month-year span, with the divider hidden under the last row. Logos load through Picasso from the
 * entry's URL, and entries without one show a building drawable. The edit icon calls the owning
 * EditProfileFragment's showWorkDialog with "old", the row position and the RecyclerView.
 */
package com.solbenex.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbenex.R;
import com.solbenex.fragments.EditProfileFragment;
import com.solbenex.models.WorkHistoryModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class JobListAdapter extends RecyclerView.Adapter<JobListAdapter.MyViewHolder> {

    private ArrayList<WorkHistoryModel> jobList;
    private RecyclerView recyclerView;
    private Context context;
    private EditProfileFragment editProfileFragment;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public View bottomLine;
        public ImageView companyLogo, editButton;
        public TextView companyName, jobTitle, location, experienceText, totalMonths;

        public MyViewHolder(View v) {
            super(v);
            companyLogo=  v.findViewById(R.id.companyLogo);
            editButton = v.findViewById(R.id.editJobnew);
            companyName = v.findViewById(R.id.companyName);
            jobTitle = v.findViewById(R.id.jTitle);
            experienceText = v.findViewById(R.id.experience);
            totalMonths =  v.findViewById(R.id.totalmonths);
            location = v.findViewById(R.id.location);
            bottomLine = v.findViewById(R.id.botomline);
        }
    }

    public JobListAdapter(Context context, ArrayList<WorkHistoryModel> dataSet, RecyclerView recyclerView, EditProfileFragment editProfileFragment){
        this.context = context;
        this.jobList = dataSet;
        this.recyclerView = recyclerView;
        this.editProfileFragment = editProfileFragment;
    }

    /**
     * Index 0 is blank so month numbers 1 to 12 index the array directly; for example, 3 gives
     * March.
     */
    final String[] monthNames = {"", "January", "February", "March", "April", "May", "June", "July", "August",
            "September", "October", "November", "December"};

    @Override
    public JobListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.work_history_layout, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(JobListAdapter.MyViewHolder holder, final int i) {
        if(jobList.size() == 1 || i == jobList.size()-1) holder.bottomLine.setVisibility(View.GONE);
        else holder.bottomLine.setVisibility(View.VISIBLE);
        WorkHistoryModel obj = jobList.get(i);

        // The logo URL must be non-null, since equalsIgnoreCase is called on it. For an empty URL,
        // any pending load into this recycled view is cancelled first so a previous row's image
        // cannot land on it. A real logo clears the placeholder background.
        if (!obj.getOrgLogo().equalsIgnoreCase("")) {
            Picasso.with(context).load(obj.getOrgLogo()).into(holder.companyLogo);
            holder.companyLogo.setBackgroundResource(0);
        } else {
            Picasso.with(context).cancelRequest(holder.companyLogo);
            holder.companyLogo.setImageDrawable(null);
            holder.companyLogo.setBackgroundResource(R.drawable.building);
        }
        String endyear = "";
        // An end year of -1 shows "Present", and a zero year or a month above 12 leaves the end
        // blank. Otherwise month 3 of year 2020 gives "March, 2020".
        if(obj.getJobEndYear() == -1){
            endyear = "Present";
        } else if (obj.getJobEndYear() == 0 || obj.getJobEndMonth() > 12) {
            endyear = "";
        } else endyear = monthNames[obj.getJobEndMonth()] + ", " + obj.getJobEndYear();

        // A zero start year hides the whole span. Otherwise, start month 6 of 2018 with an ongoing
        // end gives "June, 2018 - Present".
        if (obj.getJobStartYear() == 0) {
            holder.experienceText.setText("");
            holder.experienceText.setVisibility(View.GONE);
        } else {
            String monthName = monthNames[obj.getJobStartMonth()];
            holder.experienceText.setText(monthName + ", " + obj.getJobStartYear() + " - " + endyear);
            holder.experienceText.setVisibility(View.VISIBLE);
        }
        // The total-months view is hidden on every row.
        holder.totalMonths.setVisibility(View.GONE);

        holder.companyName.setText(obj.getOrg());
        // The city text is set even when it is hidden, so a recycled row never keeps a previous
        // row's city.
        if(TextUtils.isEmpty(obj.getCity())) {
            holder.location.setVisibility(View.GONE);
        }else holder.location.setVisibility(View.VISIBLE);
        holder.location.setText(obj.getCity());
        holder.jobTitle.setText(obj.getTitle());

        // Passes the position captured at bind time.
        holder.editButton.setOnClickListener(v -> editProfileFragment.showWorkDialog("old", i, recyclerView));
    }

    @Override
    public int getItemCount() {
        return jobList.size();
    }

    /**
     * Item ids are plain positions.
     */
    @Override
    public long getItemId(int id) {
        return id;
    }
}
