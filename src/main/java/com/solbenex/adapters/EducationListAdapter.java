/*
 * Binds a list of education entries to rows showing the institute, the degree with its
 * specialization, and a year span, with a divider under every row but the last. The edit icon
 * reports the row's position to the supplied listener as a one-element Integer array. The adapter
 * reads the given list directly rather than a copy.
 */
package com.solbenex.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbenex.R;
import com.solbenex.defaultClasses.callbacks.OnItemClickListener;
import com.solbenex.models.EducationDetailsModel;

import java.util.ArrayList;

public class EducationListAdapter extends RecyclerView.Adapter<EducationListAdapter.MyViewHolder> {

    private ArrayList<EducationDetailsModel> educationList;
    private OnItemClickListener<Integer> itemClickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public View bottomLine;
        public ImageView schoolLogo, editButton;
        public TextView schoolName, degreeSpec, periodText;

        public MyViewHolder(View v) {
            super(v);
            schoolLogo = v.findViewById(R.id.schoolLogo);
            editButton = v.findViewById(R.id.editEduNew);
            degreeSpec = v.findViewById(R.id.degreenspec);
            periodText = v.findViewById(R.id.period);
            schoolName = v.findViewById(R.id.School);
            bottomLine = v.findViewById(R.id.botomline);
        }
    }

    public EducationListAdapter(ArrayList<EducationDetailsModel> dataSet, OnItemClickListener<Integer> listener) {
        this.educationList = dataSet;
        this.itemClickListener = listener;
    }

    @Override
    public EducationListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.education_history_layout, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(EducationListAdapter.MyViewHolder holder, final int i) {
        // Hides the divider on the last row; in a one-item list that row is position 0.
        if(educationList.size() == 1 || i == educationList.size()-1) holder.bottomLine.setVisibility(View.GONE);
        else holder.bottomLine.setVisibility(View.VISIBLE);
        EducationDetailsModel obj = educationList.get(i);
        holder.schoolName.setText(obj.getInstituteName());
        // The specialization is appended only when a degree exists, as "degree, specialization".
        // Without a degree the line is emptied and hidden.
        if(!TextUtils.isEmpty(obj.getDegree())) {
            holder.degreeSpec.setVisibility(View.VISIBLE);
            holder.degreeSpec.setText(obj.getDegree()+", "+obj.getSpecialization());
        }else {
            holder.degreeSpec.setText("");
            holder.degreeSpec.setVisibility(View.GONE);
        }

        // An end year of -1 shows "Present", and 0 leaves the end blank. With a start of 2015
        // these give "2015 - Present" and "2015 - ".
        String endYear = "";
        if (obj.getEdEndYear() == -1) {
            holder.periodText.setVisibility(View.GONE);
            endYear = "Present";
        } else if (obj.getEdEndYear() == 0) {
            holder.periodText.setVisibility(View.GONE);
        } else {
            endYear = obj.getEdEndYear() + "";
        }

        // The visibility set in the end-year branch is overwritten here, so only a zero start year
        // hides the period text.
        holder.periodText.setVisibility(View.VISIBLE);
        if (obj.getEdStartYear() == 0) {
            holder.periodText.setVisibility(View.GONE);
            holder.periodText.setText(obj.getEdStartYear() + " - " + endYear);
        } else {
            holder.periodText.setText(obj.getEdStartYear() + " - " + endYear);
        }

        // Passes the position captured at bind time, wrapped in a one-element array.
        holder.editButton.setOnClickListener(v -> {
            if(itemClickListener != null){
                itemClickListener.onItemClick(v,new Integer[]{i});
            }
        });

    }

    @Override
    public int getItemCount() {
        return educationList.size();
    }

    /**
     * Item ids are plain positions.
     */
    @Override
    public long getItemId(int id) {
        return id;
    }
}
