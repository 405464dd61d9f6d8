/*
 * Hosts two pages in a ViewPager, people search and jobs search, and owns the SearchFilter that
 * the people page binds to. onCreateView creates a fresh filter before initViews builds the pages,
 * so the filter exists by the time the people page asks for it through getSearchFilter.
 */
package com.solbenex.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbenex.R;
import com.solbenex.databinding.FragmentSearchParentBinding;
import com.solbenex.defaultClasses.fragmentsBase.BaseProjectFragmentParent;
import com.solbenex.defaultClasses.models.BeanViewPager;
import com.solbenex.models.SearchFilter;

import java.util.ArrayList;

public class SearchParentFragment extends BaseProjectFragmentParent {
    FragmentSearchParentBinding binding;
    SearchFilter searchFilter;

    @Override
    public void initViews() {
        super.initViews();
        ArrayList<BeanViewPager> list=new ArrayList<>();
        list.add(new BeanViewPager(getString(R.string.people), new PeopleSearchChildFragment()));
        list.add(new BeanViewPager(getString(R.string.jobs), new JobsSearchFragment()));

        setupViewPager(binding.viewPager, binding.tabLayout, list);
        // The pager opens on the second page, the jobs tab.
        binding.viewPager.setCurrentItem(1);
    }

    /**
     * Returns the shared instance itself, which is null before onCreateView runs.
     */
    public SearchFilter getSearchFilter() {
        return searchFilter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchParentBinding.inflate(inflater, container, false);
        // A new filter is made on each view creation, so earlier input in the form starts empty
        // again.
        searchFilter = new SearchFilter();
        initViews();
        return binding.getRoot();
    }
}
