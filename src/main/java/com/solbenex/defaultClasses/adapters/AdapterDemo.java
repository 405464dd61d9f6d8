/*
 * Shows a RecyclerView list in which every row inflates layout_nothing_to_display and nothing is
 * bound into it. The row count follows the items list.
 */
package com.solbenex.defaultClasses.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solbenex.R;

import java.util.ArrayList;

public class AdapterDemo  extends RecyclerView.Adapter<AdapterDemo.MyViewHolder>{

    private ArrayList<String> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        // items starts empty and is never filled here, so no rows are shown.
        return items.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the default, so all rows share one view type.
        return super.getItemViewType(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false, because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_nothing_to_display, viewGroup, false);
        return new MyViewHolder(view);
    }
    /**
     * Holds only the inflated row view.
     */
    class MyViewHolder  extends RecyclerView.ViewHolder{

        MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
