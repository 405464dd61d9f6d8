/*
 * Runs a three-page introductory tour, each page a FragmentTour built with its own texts, image
 * and index, shown in a ViewPager with a dots indicator. The binding's tour model follows the
 * visible page through a page-change listener, and it is also set for page 0 at start. A floating
 * button moves forward one page, and the next button only acts on the last page, where it leaves
 * the tour for either the login screen or the permission info screen depending on whether the
 * required permissions are already granted.
 */
package com.solbenex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.solbenex.R;
import com.solbenex.databinding.TourActivityBinding;
import com.solbenex.defaultClasses.base.BaseProjectActivity;
import com.solbenex.defaultClasses.models.BeanViewPager;
import com.solbenex.fragments.FragmentTour;
import com.solbenex.models.ModelTour;

import java.util.ArrayList;

public class ActivityTour extends BaseProjectActivity {

    TourActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.tour_activity);
        ArrayList<BeanViewPager> pages = new ArrayList<>();

        FragmentTour fragmentTour = new FragmentTour();
        // The final argument of each ModelTour (0, 1, 2) matches that page's position in the
        // pager.
        fragmentTour.setTour(new ModelTour(getString(R.string.discover_people),
                getString(R.string.msg_tour_1),
                getString(R.string.connect_with_new_opportunities),
                R.drawable.img_tour_1, 0));

        FragmentTour fragmentTour1 = new FragmentTour();
        fragmentTour1.setTour(new ModelTour(getString(R.string.find_jobs_get_referral),
                getString(R.string.find_jobs_in_your_network),
                getString(R.string.one_stop_platform_for_all_jobs),
                R.drawable.img_tour_2, 1));

        FragmentTour fragmentTour2 = new FragmentTour();
        // The last page passes null for its third text.
        fragmentTour2.setTour(new ModelTour(getString(R.string.be_digital),
                getString(R.string.communicate_your_professional_identity_and_accomplishments),
                null, R.drawable.img_tour_3, 2));

        pages.add(new BeanViewPager(fragmentTour));
        pages.add(new BeanViewPager(fragmentTour1));
        pages.add(new BeanViewPager(fragmentTour2));
        setupPager(binding.viewPager, pages);
        binding.dotsIndicator.setViewPager(binding.viewPager);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The listener only reacts to page changes, so the first page's model is bound
                // separately after the listener is added.
                binding.setTour(((FragmentTour) pages.get(position).getFragment()).getTour());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.setTour(fragmentTour.getTour());
        binding.nextButton.setOnClickListener(this::onButtonClick);
        binding.fab.setOnClickListener(this::onFabClick);
    }

    public void onFabClick(View view) {
        // ViewPager clamps the index, so pressing this on the last page leaves the user there.
        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
    }

    public void onButtonClick(View v) {
        // Index 2 is the last of the three pages; on earlier pages the button does nothing.
        if (binding.viewPager.getCurrentItem() == 2) {
            // LoginActivity opens only when every permission in PermissionInfoActivity.permissions
            // is granted; otherwise the permission explanation screen comes first.
            startActivity(hasPermissions(PermissionInfoActivity.permissions) ? new Intent(this, LoginActivity.class) : new Intent(this, PermissionInfoActivity.class));
            finish();
        }
    }
}
