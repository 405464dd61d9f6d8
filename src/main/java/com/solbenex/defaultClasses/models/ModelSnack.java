/*
 * Snackbar appearance data that stores colour and drawable resource ids, using 0 to mean unset.
 * Its getters resolve those ids through the application context and substitute defaults: white
 * text, a red background and a round white icon. The button background has no default and comes
 * back as null. Instances are built through ModelSnackBuilder.
 */
package com.solbenex.defaultClasses.models;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.solbenex.R;
import com.solbenex.application.ApplicationClass;

public class ModelSnack extends BaseModel {

    /**
     * Resource ids, not resolved colours; 0 means unset and triggers the defaults in the getters.
     */
    @ColorRes
    private int textColorRes = 0, backgroundColorRes = 0;
    @DrawableRes
    private int iconRes = 0;
    @ColorRes
    private int buttonTextColorRes;
    @DrawableRes
    private int buttonBackgroundRes;
    private String title, message, buttonText;
    private int duration;

    /**
     * 0 means unset and falls back to white, as on the default red background.
     */
    public int getTextColor() {
        return ContextCompat.getColor(ApplicationClass.getInstance(), textColorRes == 0 ? R.color.white : textColorRes);
    }

    public void setTextColor(@ColorRes int textColorRes) {
        this.textColorRes = textColorRes;
    }

    public String getTitle() {
        return title;
    }

    /**
     * An unset icon (0) falls back to bg_button_round_white, so getIcon always has a drawable to
     * load.
     */
    public int getIconRes() {
        if (iconRes == 0) {
            return R.drawable.bg_button_round_white;
        }
        return iconRes;
    }

    public Drawable getIcon() {
        return ContextCompat.getDrawable(ApplicationClass.getInstance(), getIconRes());
    }

    public int getBackgroundColor() {
        // Unlike the other getters, this writes the default back into the field, so after the
        // first call an unset background stays red.
        if (backgroundColorRes == 0) {
            backgroundColorRes = R.color.red;
        }
        return ContextCompat.getColor(ApplicationClass.getInstance(), backgroundColorRes);
    }

    /**
     * Returned as stored, with no default; an unset duration is 0.
     */
    public int getDuration() {
        return duration;
    }

    public String getMessage() {
        return message;
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getButtonTextColor() {
        // Same rule as the text colour: 0 resolves to white.
        return ContextCompat.getColor(ApplicationClass.getInstance(), buttonTextColorRes == 0 ? R.color.white : buttonTextColorRes);
    }

    public Drawable getButtonBackground() {
        // Returns null when unset, so the caller must keep its own default button background.
        return buttonBackgroundRes == 0 ? null : ContextCompat.getDrawable(ApplicationClass.getInstance(), buttonBackgroundRes);
    }

    /**
     * ModelSnackBuilder passes its action text, action text colour and action background into
     * buttonText, buttonTextColorRes and buttonBackgroundRes.
     */
    public ModelSnack(int textColorRes, int backgroundColorRes, int iconRes, String title, String message, int duration,
                     String buttonText, int buttonTextColorRes, int buttonBackgroundRes) {
        this.textColorRes = textColorRes;
        this.backgroundColorRes = backgroundColorRes;
        this.iconRes = iconRes;
        this.title = title;
        this.message = message;
        this.duration = duration;
        this.buttonText = buttonText;
        this.buttonTextColorRes = buttonTextColorRes;
        this.buttonBackgroundRes = buttonBackgroundRes;
    }
}
