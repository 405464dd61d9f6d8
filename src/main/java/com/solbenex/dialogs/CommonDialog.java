/*
 * Shows a full-screen dialog whose content is any data-binding layout given by id. The layout is
 * inflated in onCreate, and the optional data object and click listener are bound to its
 * variables. A layout without the matching variables simply ignores them.
 */
package com.solbenex.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbenex.BR;
import com.solbenex.R;
import com.solbenex.defaultClasses.callbacks.OnItemClickListener;

public class CommonDialog extends Dialog {
    /**
     * Assigning this after onCreate has no effect on the binding, because it is read only once
     * there.
     */
    public OnItemClickListener itemClickListener;
    private ViewDataBinding binding;
    @LayoutRes private int layoutId;
    private Object data;

    public CommonDialog(@NonNull Context context, @LayoutRes int layoutId, OnItemClickListener itemClickListener) {
        // For layouts that show no item data, so BR.item is never set.
        this(context, layoutId, null, itemClickListener);
    }

    public CommonDialog(@NonNull Context context, @LayoutRes int layoutId, Object data, OnItemClickListener itemClickListener) {
        super(context, R.style.FullScreenDialogTheme);
        this.itemClickListener = itemClickListener;
        this.layoutId = layoutId;
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation waits until onCreate, so the constructor only stores the layout id, data and
        // listener.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layoutId, null, false);
        setContentView(binding.getRoot());
        // BR.item takes the data and BR.onItemClickListener the listener
        if(data != null) {
            // Skipped for null, so the layout keeps its default value for that variable.
            binding.setVariable(BR.item, data);
        }

        if(itemClickListener != null) {
            binding.setVariable(BR.onItemClickListener, itemClickListener);
        }
    }
}
