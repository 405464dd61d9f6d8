/*
 * Adapts a list of BaseModel items to a RecyclerView, inflating one data binding layout per row
 * and setting its item, click listener and last-row flag. The adapter holds the caller's list
 * itself, not a copy. addItems and clearItems therefore change that list and send the matching
 * range notices.
 */
package com.solbenex.defaultClasses.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solbenex.BR;
import com.solbenex.R;
import com.solbenex.defaultClasses.callbacks.OnItemClickListener;
import com.solbenex.defaultClasses.models.BaseModel;

import java.util.List;

public class CommonAdapter<T extends BaseModel> extends RecyclerView.Adapter<CommonAdapter.GRViewHolder> {

    private final List<T> items;
    @LayoutRes
    private int layoutId;
    private OnItemClickListener clickListener;

    public CommonAdapter(@LayoutRes int layoutId, List<T> items) {
        this.items = items;
        this.layoutId = layoutId;
    }

    public CommonAdapter(@LayoutRes int layoutId, List<T> items, OnItemClickListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
        this.layoutId = layoutId;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull GRViewHolder viewHolder, int position) {
        // setVariable returns false for a variable the layout does not declare. Layouts without a
        // listener or last flag therefore still bind.
        viewHolder.binding.setVariable(BR.item, items.get(position));
        if (clickListener != null) {
            viewHolder.binding.setVariable(BR.onItemClickListener, clickListener);
        }
            // Example: with 5 items, only position 4 gets true.
            viewHolder.binding.setVariable(BR.last, position == items.size() - 1);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void addItems(List<T> list) {
        // Null or empty input changes nothing. Example: 3 items plus 2 new ones reports an insert
        // of 2 at position 3.
        if (list != null && !list.isEmpty()) {
            int originalSize = getItems().size();
            getItems().addAll(list);
            notifyItemRangeInserted(originalSize, list.size());
        }
    }

    @Override
    public CommonAdapter.GRViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int ind) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // 0 means no layout was given, so row_dummy is used instead.
        @LayoutRes int layoutId = this.layoutId == 0 ? R.layout.row_dummy : this.layoutId;
        View view = inflater.inflate(layoutId, viewGroup, false);
        return new GRViewHolder(view);
    }

    /**
     * Returns the live list, so edits made through it need their own notify calls.
     */
    public List<T> getItems() {
        return items;
    }

    public void clearItems() {
        if (items == null) return;
        int originalSize = getItems().size();
        getItems().clear();
        // Reports every earlier row as removed, starting from position 0.
        notifyItemRangeRemoved(0, originalSize);
    }

    public static class GRViewHolder extends RecyclerView.ViewHolder {

        public ViewDataBinding binding;

        GRViewHolder(View view) {
            super(view);
            // Holds the binding of the row view, which onBindViewHolder fills.
            binding = DataBindingUtil.bind(view);
        }
    }
}
