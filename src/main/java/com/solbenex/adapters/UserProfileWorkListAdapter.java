/*
 * Lists work-history entries in a RecyclerView, each row showing company, title, city, logo and a
 * month-and-year range. Logos load through Picasso. When no logo URL is given, any pending request
 * is cancelled and a building placeholder is shown. The range is built from the months table, with
 * -1 as the end year meaning Present. The edit button is hidden on every bind; its click handler
 * asks MainActivity's edit-profile fragment to open the work dialog for the row's position.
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
import com.solbenex.activities.MainActivity;
import com.solbenex.fragments.EditProfileFragment;
import com.solbenex.models.WorkHistoryModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class UserProfileWorkListAdapter extends RecyclerView.Adapter<UserProfileWorkListAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView companyName, jobTitle, experience, totalMonths, location;
        public ImageView companyLogo, editButton;
        public View bottomLine;

        public MyViewHolder(View view) {
            super(view);
            companyLogo = view.findViewById(R.id.companyLogo);
            editButton = view.findViewById(R.id.editJobnew);
            companyName = view.findViewById(R.id.companyName);
            jobTitle = view.findViewById(R.id.jTitle);
            experience = view.findViewById(R.id.experience);
            totalMonths = view.findViewById(R.id.totalmonths);
            location = view.findViewById(R.id.location);
            bottomLine = view.findViewById(R.id.botomline);
        }
    }

    private ArrayList<WorkHistoryModel> workList;

    private Context context;

    private RecyclerView recyclerView;

    /**
     * Index 0 is an empty entry, so month numbers 1 to 12 index the names directly.
     */
    final String[] months = {"", "January", "February", "March", "April",
            "May", "June", "July", "August", "September", "October",
            "November", "December"};

    public UserProfileWorkListAdapter(Context context, ArrayList<WorkHistoryModel> workList, RecyclerView recyclerView) {
        this.context = context;
        this.workList = workList;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return workList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an entry's id changes when entries before it move.
        return position;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The separator is drawn under every row except the last.
        if (workList.size() == 1 || (position == workList.size() - 1)) {
            holder.bottomLine.setVisibility(View.GONE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }

        holder.editButton.setVisibility(View.GONE);

        // The model gives "" for a missing logo; a recycled holder then goes back to the
        // placeholder.
        if (!workList.get(position).getOrgLogo().equalsIgnoreCase("")) {
            Picasso.with(context).load(workList.get(position).getOrgLogo()).into(holder.companyLogo);
            holder.companyLogo.setBackgroundResource(0);
        } else {
            // Cancelling keeps an earlier load for another entry from filling this recycled view
            // later.
            Picasso.with(context).cancelRequest(holder.companyLogo);
            holder.companyLogo.setImageDrawable(null);
            holder.companyLogo.setBackgroundResource(R.drawable.building);
        }
        String endDate = "";

        // End year -1 means the job is current. An end month above 12 leaves the end empty.
        if (workList.get(position).getJobEndYear() == -1) {
            endDate = "Present";
        } else if (workList.get(position).getJobEndYear() == 0) {
            endDate = "";
        } else if (workList.get(position).getJobEndMonth() > 12) {
            endDate = "";
        } else {
            // End month 3 with year Y gives "March, Y".
            endDate = months[workList.get(position).getJobEndMonth()] + ", " + workList.get(position).getJobEndYear();
        }

        // Start year 0 hides the range; otherwise it reads "start month, start year - end", for
        // example "January, Y - Present" for a current job.
        if (workList.get(position).getJobStartYear() == 0) {
            holder.experience.setText("");
            holder.experience.setVisibility(View.GONE);
        } else {
            String startTime = months[workList.get(position).getJobStartMonth()];
            holder.experience.setText(startTime + ", " + workList.get(position).getJobStartYear() + " - " + endDate);
            holder.experience.setVisibility(View.VISIBLE);
        }
        holder.totalMonths.setVisibility(View.GONE);
        holder.companyName.setText(workList.get(position).getOrg());
        // Location is hidden when the city is null or empty; the text is set either way.
        if(TextUtils.isEmpty(workList.get(position).getCity())){
            holder.location.setVisibility(View.GONE);
        }else {
            holder.location.setVisibility(View.VISIBLE);
        }
        holder.location.setText(workList.get(position).getCity());
        holder.jobTitle.setText(workList.get(position).getTitle());

        holder.editButton.setOnClickListener((v) -> {
            // The context must be a MainActivity for this cast; when getEditProfileFragment
            // returns null, the tap does nothing.
            MainActivity mainActivity = (MainActivity) context;

            EditProfileFragment editProfileFragment = mainActivity.getEditProfileFragment();
            if (editProfileFragment != null) {
                // Passes the position captured when the row was bound.
                editProfileFragment.showWorkDialog("old", position, recyclerView);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.work_history_layout, parent, false);

        return new MyViewHolder(itemView);
    }
}
