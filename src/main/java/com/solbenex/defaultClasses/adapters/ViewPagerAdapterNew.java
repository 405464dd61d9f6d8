/*
 * Feeds a pager from two parallel lists that addFragment fills in step, so the same index gives a
 * page and its title, and getCount uses the fragment list's size. Pages should be added before the
 * adapter is set on a pager, or notifyDataSetChanged called afterwards.
 */
package com.solbenex.defaultClasses.adapters;

import android.database.DataSetObserver;
import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.solbenex.defaultClasses.fragmentsBase.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapterNew extends FragmentStatePagerAdapter {

    private final List<BaseFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public ViewPagerAdapterNew(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Parcelable saveState() {
        // Returning null leaves the pages' saved fragment states out of the pager's saved instance
        // state.
        return null;
    }



    /**
     * Both lists grow together here, which keeps getItem and getPageTitle aligned for every
     * position.
     */
    public void addFragment(BaseFragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }


    // Null observers are ignored instead of being passed to the base adapter.
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    @Override
    public BaseFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
