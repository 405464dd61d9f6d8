/*
 * Shows a snackbar whose standard content is replaced by the data-bound layout_snackbar_dialog.
 * setSnackModel must be called before showSnack, because the duration and the bound item come from
 * the model. The layout gets the model as BR.item and a click handler as BR.onItemClickListener.
 * When that handler fires it dismisses the snackbar first, then forwards the click to the optional
 * action listener.
 */
package com.solbenex.defaultClasses.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.solbenex.BR;
import com.solbenex.R;
import com.solbenex.databinding.LayoutSnackbarDialogBinding;
import com.solbenex.defaultClasses.callbacks.OnItemClickListener;
import com.solbenex.defaultClasses.models.ModelSnack;

/**
 * A snackbar showing layout_snackbar_dialog bound to a ModelSnack; its action button dismisses it
 * and calls the action listener.
 */
public class SnackDialog {
    private final Activity activity;
    /**
     * Must be set before showSnack, which reads its duration straight away.
     */
    private ModelSnack snackModel;
    /**
     * Optional; read when the click happens, so a listener set after showSnack still receives it.
     */
    private OnItemClickListener onActionClickListener;

    public SnackDialog(Activity activity) {
        this.activity = activity;
    }

    public void setOnActionClickListener(OnItemClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    public void setSnackModel(ModelSnack snackModel) {
        this.snackModel = snackModel;
    }

    @SuppressWarnings("unchecked")
    public void showSnack() {
        // The empty text is never seen, because the default content is hidden below.
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "", snackModel.getDuration());
        ViewGroup snackView = (ViewGroup) snackbar.getView();
        // A transparent background with no padding lets the inflated layout define the snackbar's
        // whole look.
        snackView.setBackgroundColor(Color.TRANSPARENT);
        snackView.setPadding(0, 0, 0, 0);
        // Child 0 is the snackbar's built-in text and action layout; hiding it leaves only the
        // custom view.
        snackView.getChildAt(0).setVisibility(View.GONE);
        // attachToRoot is false so the root can be added to snackView explicitly below.
        LayoutSnackbarDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.layout_snackbar_dialog, snackView, false);
        binding.setVariable(BR.item, snackModel);
        binding.setVariable(BR.onItemClickListener, (OnItemClickListener<Object>) (view, args) -> {
            snackbar.dismiss();
            if (onActionClickListener != null) onActionClickListener.onItemClick(view, args);
        });
        // Binds at once so the layout shows its values when it first appears, not a frame later.
        binding.executePendingBindings();
        snackView.addView(binding.getRoot());
        snackbar.show();
    }
}
