/*
 * Shows an error snackbar styled from a ModelSnack. The builder supplies the model's colours and
 * duration, and the snackbar is attached under the activity's content view.
 */
package com.solbenex.defaultClasses.utils;

import android.app.Activity;

import com.google.android.material.snackbar.Snackbar;
import com.solbenex.R;
import com.solbenex.defaultClasses.models.ModelSnack;
import com.solbenex.defaultClasses.models.ModelSnackBuilder;

/**
 * Plain snackbars over the activity's content.
 */
public class Snack {
    private final Activity activity;

    public Snack(Activity activity) {
        this.activity = activity;
    }

    /**
     * White text on the model's default red background, for the default duration (long).
     */
    public void showError(String message) {
        ModelSnack snack = new ModelSnackBuilder().setMessage(message).setTextColor(R.color.white).build();
        // android.R.id.content requires the activity's content view to be set; Snackbar.make walks
        // up from it to a suitable parent.
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), snack.getMessage(), snack.getDuration());
        // The background is set on the snackbar's own view, which covers its whole area.
        snackbar.getView().setBackgroundColor(snack.getBackgroundColor());
        snackbar.setTextColor(snack.getTextColor());
        snackbar.show();
    }
}
