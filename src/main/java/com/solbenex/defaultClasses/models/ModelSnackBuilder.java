/*
 * Collects snack settings through chained setters, each of which stores one value and returns this
 * builder. build() then passes all the values in a single constructor call to ModelSnack, which
 * resolves the resource ids later. Strings that are never set reach ModelSnack as null.
 */
package com.solbenex.defaultClasses.models;

/**
 * A builder whose unset ints stay 0, which ModelSnack treats as the default for the icon,
 * background and text colours.
 */
public class ModelSnackBuilder {
    /**
     * The action fields become ModelSnack's button fields when the snack is built.
     */
    private int textColorRes, backgroundColorRes, iconRes, duration, actionTextColorRes, actionBackgroundRes;
    private String title, message, actionText;

    /**
     * Each call creates a new ModelSnack from the current values, so the builder can be adjusted
     * and reused for further snacks.
     */
    public ModelSnack build() {
        return new ModelSnack(textColorRes, backgroundColorRes, iconRes, title, message, duration,
                actionText, actionTextColorRes, actionBackgroundRes);
    }

    /**
     * Expects a colour resource id, not a resolved colour, because ModelSnack later passes it to
     * ContextCompat.getColor.
     */
    public ModelSnackBuilder setTextColor(int textColor) {
        this.textColorRes = textColor;
        return this;
    }

    public ModelSnackBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ModelSnackBuilder setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public ModelSnackBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public ModelSnackBuilder setBackgroundColor(int backgroundColor) {
        this.backgroundColorRes = backgroundColor;
        return this;
    }

    public ModelSnackBuilder setActionText(String actionText) {
        this.actionText = actionText;
        return this;
    }

    public ModelSnackBuilder setActionTextColor(int actionTextColor) {
        this.actionTextColorRes = actionTextColor;
        return this;
    }

    public ModelSnackBuilder setActionBackground(int actionBackground) {
        this.actionBackgroundRes = actionBackground;
        return this;
    }

    /**
     * @return This Builder
     */
    public ModelSnackBuilder setDuration(int duration) {
        // Passed through unchanged; ModelSnack applies no default, so leaving it unset gives a
        // duration of 0.
        this.duration = duration;
        return this;
    }


}
