/*
 * Immutable holder for one page of the tour: the constructor sets every field once and the class
 * only reads them back, so a page's content cannot change after it is built.
 */
package com.solbenex.models;

import androidx.annotation.DrawableRes;

import com.solbenex.defaultClasses.models.BaseModel;

/**
 * One tour page: title, subtitle and image for the page, message for the footer, and its pager
 * position.
 */
public class ModelTour extends BaseModel {
    private String title, subtitle, message;
    /**
     * Holds a drawable resource id, not a bitmap; the annotation lets lint check that callers pass
     * a drawable resource.
     */
    @DrawableRes
    private int image;
    /**
     * Stored as given; nothing here checks it against the pager's page count.
     */
    private int position;

    public ModelTour(String title, String subtitle, String message, @DrawableRes int image, int position) {
        this.title = title;
        this.subtitle = subtitle;
        this.message = message;
        this.image = image;
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getMessage() {
        return message;
    }

    public int getImage() {
        return image;
    }

    public int getPosition() {
        return position;
    }
}
