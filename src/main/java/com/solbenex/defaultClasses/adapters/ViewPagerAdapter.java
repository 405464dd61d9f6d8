/*
 * Feeds a pager with fragments and titles taken from a list of BeanViewPager entries passed in at
 * construction, where each pager position indexes that list directly; the list is kept as given
 * rather than copied.
 */
package com.solbenex.defaultClasses.adapters;

import android.database.DataSetObserver;
import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.solbenex.defaultClasses.fragmentsBase.BaseProjectFragment;
import com.solbenex.defaultClasses.models.BeanViewPager;

import java.util.ArrayList;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<BeanViewPager> pages;


    public ViewPagerAdapter(FragmentManager fm, ArrayList<BeanViewPager> pages) {
        super(fm);
        this.pages = pages;
    }


    @Override
    public Parcelable saveState() {
        // Returning null leaves the pages' saved fragment states out of the pager's saved instance
        // state.
        return null;
    }


    // Null observers are ignored instead of being passed to the base adapter.
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    @Override
    public BaseProjectFragment getItem(int position) {
        // Valid positions run from 0 to size minus 1; anything else makes get throw
        // IndexOutOfBoundsException.
        return pages.get(position).getFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
