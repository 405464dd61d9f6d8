/*
 * Provides static view helpers for data binding layouts to call. They cover visibility, setting
 * and loading images, an IME next-key shortcut and attaching a CommonAdapter. The generated tour
 * bindings call setVisible and setImageResourceId from executeBindings.
 */
package com.solbenex.defaultClasses.adapters;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestListener;
import com.solbenex.defaultClasses.callbacks.OnItemClickListener;
import com.solbenex.utilities.UtilProject;

import java.util.ArrayList;

import javax.annotation.Nullable;

public class BindingAdapterCommon {

    //<editor-fold desc="ViewBinding">

    public static void setViewVisibilityByText(View view, String text) {
        // Empty or null text hides the view and frees its space.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * INVISIBLE keeps the view's space in the layout, unlike setVisible, which uses GONE.
     */
    public static void setVisibleOrInvisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public static void bindImeActionClick(EditText editText, View targetView) {
        // Only the Next key clicks targetView and consumes the event. Other actions return false,
        // so the editor's default handling runs.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                targetView.performClick();
                return true;
            } else {
                return false;
            }
        });
    }

    public static void setImageResourceId(ImageView view, int id) {
        view.setImageResource(id);
    }

    public static void setImageDrawable(ImageView view, Drawable id) {
        view.setImageDrawable(id);
    }

    public static void loadImageOrHide(ImageView imageView, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            // No placeholder, error drawable, center crop or listener is used on this path.
            loadImage(imageView, imageUrl, null, null, false, null);
        }
    }

    public static void loadImage(ImageView view, String imageUrl, @Nullable Drawable placeholder, @Nullable Drawable
            error, boolean centerCrop, RequestListener<Drawable> listener) {
        // With an empty URL, the error drawable is shown if one is given. If it is null as well,
        // the view keeps whatever it already showed.
        if (!TextUtils.isEmpty(imageUrl)) {
            UtilProject.loadImage(view, imageUrl, placeholder, error, centerCrop, listener);
        } else if (error != null) {
            view.setImageDrawable(error);
        }
    }

    public static void setRecyclerAdapter(RecyclerView view, int layout, ArrayList items, OnItemClickListener event) {
        // Each call replaces any earlier adapter with a fresh one that holds the given list and
        // listener.
        CommonAdapter adapter = new CommonAdapter(layout, items, event);
        view.setAdapter(adapter);
    }

    public static void setVisible (View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    //</editor-fold>

}
