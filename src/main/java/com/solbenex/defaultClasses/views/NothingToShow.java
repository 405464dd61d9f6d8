package com.solbenex.defaultClasses.views;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

import com.solbenex.R;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Static helpers that toggle an empty-state layout (message, image, button and progress bar) which
 * must be part of the component's layout.
 */
public class NothingToShow {
    /**
     * Resolves the root view based on the component provided
     * @param component on which root view is to be resolved
     * @return root view
     */
    @Nullable
    public static View resolveView(Object component){
        // Checks the View case first; an unsupported type, or a fragment without a view yet, gives
        // null.
        if(component instanceof View)
            return (View)component;
        else if (component instanceof Activity)
            return ((Activity) component).findViewById(android.R.id.content);
        else if(component instanceof Fragment)
            return ((Fragment) component).getView();
        else if(component instanceof android.app.Fragment)
            return ((android.app.Fragment) component).getView();
        return null;
    }

    /**
     * Displays a view in which some text message and image are displayed
     * @param component on which the message is to be displayed
     * @param title to be displayed
     * @param message to be displayed
     * @param image drawable id
     */
    public static void showNothing(@Nonnull Object component,
                                   @Nullable String title,
                                   @Nullable String message,
                                   @DrawableRes int image){

        showNothingWithAction(component, title, message, image, null, null);
    }

    /**
     * Shows some text and image with an action item
     * @param component on which the message is to be displayed
     * @param title string
     * @param message string
     * @param image drawable resource
     * @param action string
     * @param onClickListener listener to handle action item click
     */
    public static void showNothingWithAction(@Nonnull Object component,
                                             @Nullable String title,
                                             @Nullable String message,
                                             @DrawableRes int image,
                                             @Nullable String action,
                                             @Nullable View.OnClickListener onClickListener){
        // Unlike the hide and progress helpers, this has no null check, so a component that
        // resolves to no view makes the ViewHolder throw.
        ViewHolder holder = new ViewHolder(resolveView(component));
        holder.linearParent.setVisibility(View.VISIBLE);
        holder.frameParent.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.GONE);
        // An empty title leaves whatever title text was shown before.
        if (!TextUtils.isEmpty(title)) {
            holder.titleText.setText(title);
        }
        if (TextUtils.isEmpty(message)) {
            holder.messageText.setVisibility(View.GONE);
        } else {
            holder.messageText.setVisibility(View.VISIBLE);
            holder.messageText.setText(message);
        }
        // Zero means no image, so the previous drawable stays.
        if(image != 0){
            holder.image.setImageResource(image);
        }
        if(!TextUtils.isEmpty(action)){
            holder.button.setVisibility(View.VISIBLE);
            holder.button.setText(action);
            // A null listener keeps any listener set by an earlier call, so an old action can
            // still fire.
            if(onClickListener != null) {
                holder.button.setOnClickListener(onClickListener);
            }
        } else {
            holder.button.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the layout which displays the message and image. this method is same as hideNothingView(Object).
     * @param component on which view is to be hidden
     */
    public static void hideNothing(Object component) {
        View view = resolveView(component);
        if(view == null)
            return;
        // Each call looks the views up again; nothing is cached between calls.
        ViewHolder holder = new ViewHolder(view);
        holder.linearParent.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
    }

    /**
     * Hides the layout which displays the message and image.
     * @param component on which view is to be hidden
     */
    public static void hideNothingView(Object component){
        View view = resolveView(component);
        if(view == null)
            return;
        ViewHolder holder = new ViewHolder(view);
        holder.linearParent.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
    }

    /**
     * Shows a progress bar in full view. But hides the message and image.
     * @param component on which view is to be shown
     */
    public static void showProgress(Object component){
        View view = resolveView(component);
        if(view == null)
            return;
        ViewHolder holder = new ViewHolder(view);
        // Hides the message block but keeps the outer layout visible so that the progress bar
        // shows across the full area.
        holder.frameParent.setVisibility(View.GONE);
        holder.linearParent.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * holds the references of the views.
     */
    public static class ViewHolder{
        ProgressBar progressBar;
        Button button;
        TextView messageText;
        TextView titleText;
        ImageView image;
        View frameParent;
        View linearParent;

        /**
         * Every id must exist under root; a missing one leaves its field null and the helpers
         * above then throw.
         */
        public ViewHolder(View root) {
            progressBar = root.findViewById(R.id.pbNothing);
            button = root.findViewById(R.id.btnNothing);
            messageText = root.findViewById(R.id.tvMsgNothing);
            this.titleText = root.findViewById(R.id.tvTitleNothing);
            image = root.findViewById(R.id.ivNothing);
            frameParent = root.findViewById(R.id.flParentNothing);
            linearParent = root.findViewById(R.id.llParentNothing);
        }
    }
}
