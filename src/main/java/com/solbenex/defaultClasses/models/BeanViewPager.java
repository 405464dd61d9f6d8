/*
 * Pairs a page fragment with an optional tab title for the view pager adapter.
 */
package com.solbenex.defaultClasses.models;

import com.solbenex.defaultClasses.fragmentsBase.BaseProjectFragment;

public class BeanViewPager {
    private BaseProjectFragment fragment;
    private String title;

    public BeanViewPager(String title, BaseProjectFragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    /**
     * The title stays null with this constructor, so a linked tab layout gets no text for this
     * page.
     */
    public BeanViewPager(BaseProjectFragment fragment) {
        this.fragment = fragment;
    }

    public BaseProjectFragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }
}
