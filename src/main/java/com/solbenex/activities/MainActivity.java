/*
 * Hosts three fragments in a pager with swiping turned off, so the bottom navigation alone chooses
 * the page. The order in which pages are added (search, profile, about) must match the indices 0,
 * 1 and 2 that the navigation listener passes to setCurrentItem. onBackPressed also looks up the
 * same list by the pager's current item. Adding or reordering a page therefore means keeping all
 * three in step. The profile fragment is also kept in a field so that other code can reach it
 * through getEditProfileFragment.
 */
package com.solbenex.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.solbenex.R;
import com.solbenex.databinding.ActivityMainBinding;
import com.solbenex.defaultClasses.base.BaseProjectActivity;
import com.solbenex.defaultClasses.models.BeanViewPager;
import com.solbenex.fragments.AboutUsFragment;
import com.solbenex.fragments.EditProfileFragment;
import com.solbenex.fragments.SearchParentFragment;

import java.util.ArrayList;

/**
 * Home: search (people and jobs), own profile and about pages, switched by the bottom navigation.
 */
public class MainActivity extends BaseProjectActivity {

    ActivityMainBinding binding;
    private final ArrayList<BeanViewPager> pages = new ArrayList<>();
    private EditProfileFragment editProfileFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        editProfileFragment = new EditProfileFragment();
        pages.add(new BeanViewPager(new SearchParentFragment()));
        pages.add(new BeanViewPager(editProfileFragment));
        pages.add(new BeanViewPager(new AboutUsFragment()));
        // Paging is switched off before the pages are set up, so the only way to change page is
        // the listener below.
        binding.customViewPager.setPagingEnabled(false);
        setupPager(binding.customViewPager, pages);

        binding.bottomNavigationView.inflateMenu(R.menu.bottom_navigation_menu);
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.nav_search:
                    // The false argument turns off the smooth scroll, so the page switches at once
                    // instead of sliding past the pages in between.
                    binding.customViewPager.setCurrentItem(0, false);
                    return true;
                case R.id.nav_profile:
                    binding.customViewPager.setCurrentItem(1, false);
                    return true;
                case R.id.nav_about:
                    binding.customViewPager.setCurrentItem(2, false);
                    return true;
            }
            // Returning false for an item id not listed here tells the bottom navigation not to
            // show that item as selected.
            return false;
        });
    }

    public EditProfileFragment getEditProfileFragment() {
        return editProfileFragment;
    }

    @Override
    public void onBackPressed() {
        // A page that handles back itself (the profile in edit mode) consumes it.
        if (pages.get(binding.customViewPager.getCurrentItem()).getFragment().isBackEnabled()) {
            return;
        }
        super.onBackPressed();
    }
}
