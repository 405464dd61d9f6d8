/*
 * Lists education entries in a RecyclerView, each row showing institute, degree with
 * specialization, and a year range. Rows hide the separator on the last entry, hide the degree
 * line when no degree is given, and hide the period when the start year is 0. The edit button is
 * hidden on every bind. Its click handler asks MainActivity's edit-profile fragment to open the
 * education dialog for the row's position.
 */
package com.solbenex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbenex.R;
import com.solbenex.activities.MainActivity;
import com.solbenex.fragments.EditProfileFragment;
import com.solbenex.models.EducationDetailsModel;

import java.util.ArrayList;

public class UserProfileEducationListAdapter extends RecyclerView.Adapter<UserProfileEducationListAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView degreeSpec, period, school;
        public ImageView schoolLogo, editButton;
        public View  bottomLine;

        public MyViewHolder(View view) {
            super(view);
            schoolLogo = view.findViewById(R.id.schoolLogo);
            editButton = view.findViewById(R.id.editEduNew);
            degreeSpec = view.findViewById(R.id.degreenspec);
            period = view.findViewById(R.id.period);
            school = view.findViewById(R.id.School);
            bottomLine = view.findViewById(R.id.botomline);
        }
    }

    private ArrayList<EducationDetailsModel> educationList;

    private RecyclerView recyclerView;

    private Context context;

    final String[] months = {"", "January", "February", "March", "April",
            "May", "June", "July", "August", "September", "October",
            "November", "December"};

    public UserProfileEducationListAdapter(Context context, ArrayList<EducationDetailsModel> educationList, RecyclerView recyclerView) {
        this.context = context;
        this.educationList = educationList;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return educationList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an entry's id changes when entries before it move.
        return position;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The separator is drawn under every row except the last.
        if(educationList.size()==1 || (position==educationList.size()-1)){
            holder.bottomLine.setVisibility(View.GONE);
        }else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }

        holder.editButton.setVisibility(View.GONE);

        holder.school.setText(educationList.get(position).getInstituteName());

        if(educationList.get(position).getDegree()!=null && !educationList.get(position).getDegree().equalsIgnoreCase("")){
            // Shown as "degree, specialization"; otherwise the text is emptied and the view
            // hidden, so a recycled row keeps no old degree.
            holder.degreeSpec.setText(educationList.get(position).getDegree() + ", " + educationList.get(position).getSpecialization());
            holder.degreeSpec.setVisibility(View.VISIBLE);

        }else {
            holder.degreeSpec.setText("");
            holder.degreeSpec.setVisibility(View.GONE);
        }

        String endYear = "";

        // End year -1 is shown as Present, and 0 leaves the end text empty.
        if (educationList.get(position).getEdEndYear() == -1) {
            holder.period.setVisibility(View.GONE);
            endYear = "Present";
        } else if(educationList.get(position).getEdEndYear() == 0){
            holder.period.setVisibility(View.GONE);
        }else{
            endYear = educationList.get(position).getEdEndYear()+"";
        }

        // Visibility is decided here from the start year alone, after the end-year branches have
        // run.
        holder.period.setVisibility(View.VISIBLE);
        if (educationList.get(position).getEdStartYear() == 0) {
            holder.period.setVisibility(View.GONE);
        }

        // Text is the start year, " - ", then the end text, so a current course reads "start -
        // Present" and an end year of 0 leaves the text ending in " - ".
        holder.period.setText(educationList.get(position).getEdStartYear()+" - "+endYear);

        holder.editButton.setOnClickListener((v)->{
            // The context must be a MainActivity for this cast; when getEditProfileFragment
            // returns null, the tap does nothing.
            MainActivity mainActivity = (MainActivity) context;

            EditProfileFragment editProfileFragment = mainActivity.getEditProfileFragment();
            if(editProfileFragment!=null){
                // Passes the position captured when the row was bound.
                editProfileFragment.showEducationDialog("old", position, recyclerView);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.education_history_layout, parent, false);

        return new MyViewHolder(itemView);
    }
}
