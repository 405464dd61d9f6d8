package com.solbenex.defaultClasses.models;

/**
 * A builder whose unset ints stay 0, which ModelSnack treats as the default for the icon and
 * background.
 */
public class ModelSnackBuilder {
    private int textColorRes, backgroundColorRes, iconRes, duration;
    private String title, message;

    public ModelSnack build() {
        return new ModelSnack(textColorRes, backgroundColorRes, iconRes, title, message, duration);
    }

    /**
     * The argument is a colour resource id, not a resolved colour value.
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

    /**
     * @return This Builder
     */
    public ModelSnackBuilder setDuration(int duration) {
        this.duration = duration;
        return this;
    }


}
