/*
 * Presents people search results for a SearchFilter read from the "FILTER" extra, split into three
 * PeopleSearchResultFragment tabs numbered 0 to 2 that all share that filter. The activity keeps
 * references to the three fragments and forwards progress calls to them, while the fragments call
 * back to update tab counts, the result count text and the filter bar visibility. A filter icon
 * toggles a selection mode stored in the binding, which also decides whether the count and the
 * filter bar are shown. A one-time swipe hint dialog is shown based on a stored preference, and an
 * EventBus subscription registered in onCreate and removed in onDestroy lets an Integer event
 * close the screen.
 */
package com.solbenex.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.solbenex.R;
import com.solbenex.databinding.ActivityPeopleSearchResultBinding;
import com.solbenex.defaultClasses.adapters.ViewPagerAdapterNew;
import com.solbenex.defaultClasses.base.BaseProjectActivity;
import com.solbenex.defaultClasses.utils.PrefSetup;
import com.solbenex.dialogs.CommonDialog;
import com.solbenex.firebasetracking.FirebaseAnalyticsProject;
import com.solbenex.fragments.PeopleSearchResultFragment;
import com.solbenex.models.SearchFilter;
import com.solbenex.utilities.UtilProject;

import java.text.NumberFormat;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityPeopleSearchResult extends BaseProjectActivity {

    public final String logTag = ActivityPeopleSearchResult.class.getSimpleName() + "***";
    ActivityPeopleSearchResultBinding binding;
    ViewPagerAdapterNew pagerAdapter;
    PeopleSearchResultFragment allFragment, primaryFragment, secondaryFragment;
    SearchFilter filter;
    CommonDialog dialog = null;

    /**
     * Formats the count with US digit grouping and no space before the parenthesis, for example
     * ("X", 1234) gives "X(1,234)".
     */
    private String formatTabTitle(String tabTitle, int totalResults) {
        return tabTitle + "(" + NumberFormat.getNumberInstance(Locale.US).format(totalResults) + ")";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_people_search_result);
        // The results depend entirely on the filter, so the screen closes without one and the
        // return skips the rest of setup.
        if (!getIntent().hasExtra("FILTER")) {
            finish();
            return;
        }


        filter = (SearchFilter) getIntent().getSerializableExtra("FILTER");
        binding.setFilterText(UtilProject.getInstance().describeFilter(filter));

        // The fragments must exist before onSetupComplete installs a click listener that reads
        // allFragment.
        setupViewPager();
        showSwipeHintIfNeeded();
        onSetupComplete();

        // Registered after setup and unregistered in onDestroy, so events can only arrive while
        // the fragments exist.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) dialog.dismiss();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessage(Integer message) {
        // The Integer is unboxed for comparison; only the value 109 closes the screen, and other
        // values are ignored.
        if (message == 109) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalyticsProject.logScreen(this, "PeopleSearchResultsScreen");
    }

    @Override
    public void onSetupComplete() {


        binding.rlFilter.setOnClickListener(v -> {
            // Toggling is ignored while the All tab has no results.
            if (allFragment.getTotalResults() <= 0)
                return;
            setSelectionMode(!binding.isFilterApplied());

        });
    }

    private void setSelectionMode(boolean selectionApplied) {
        binding.setFilterApplied(selectionApplied);
        binding.ivFilter.setSelected(selectionApplied);
        // The filter bar shows only on tab 1 or 2 and only while selection mode is off; on tab 1
        // with selection off it is visible, and turning selection on hides it.
        binding.setFilterVisible(binding.viewPager.getCurrentItem() != 0 && !selectionApplied);
        updateResultCount();
    }

    private void setupViewPager() {
        allFragment = new PeopleSearchResultFragment();
        allFragment.setTabNumber(0);
        allFragment.setSearchFilter(filter);

        primaryFragment = new PeopleSearchResultFragment();
        primaryFragment.setTabNumber(1);
        primaryFragment.setSearchFilter(filter);

        secondaryFragment = new PeopleSearchResultFragment();
        secondaryFragment.setTabNumber(2);
        secondaryFragment.setSearchFilter(filter);

        pagerAdapter = new ViewPagerAdapterNew(getSupportFragmentManager());
        pagerAdapter.addFragment(allFragment, getString(R.string.all));
        pagerAdapter.addFragment(primaryFragment, getString(R.string.primary));
        pagerAdapter.addFragment(secondaryFragment, getString(R.string.secondary));

        // A limit of 3 is at least the page count minus one, so all three fragments stay alive and
        // keep their counts while the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setPagingEnabled(false);
        binding.viewPager.setAdapter(pagerAdapter);
        // Each tab is an inflated custom layout whose customTab TextView holds the title;
        // updateTabCount later finds that same view by id.
        binding.tabLayout.setCustomTabView((container, position, adapter) -> {
            View rootView = LayoutInflater.from(this).inflate(R.layout.custom_smarttab,
                    container, false);
            TextView customTab = rootView.findViewById(R.id.customTab);
            customTab.setText(adapter.getPageTitle(position));
            return rootView;
        });
        binding.tabLayout.setViewPager(binding.viewPager);
    }

    private void showSwipeHintIfNeeded() {
        // The hint appears until the preference holds true; the dialog callback stores the boolean
        // it passes as object[0], so a false value brings the hint back on the next visit.
        if (!PrefSetup.getInstance().getBoolean("PEOPLE_SEARCH_HINT_SEEN")) {
            dialog = new CommonDialog(this, R.layout.dialog_swipe_educate, (view, object) -> {
                PrefSetup.getInstance().setBoolean("PEOPLE_SEARCH_HINT_SEEN",
                        (boolean) object[0]);
                dialog.dismiss();
            });
            dialog.show();
            // The full-screen window size is applied after show().
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void updateTabCount(int position, int totalResult) {
        View rootView = binding.tabLayout.getTabAt(position);
        TextView customTab = rootView.findViewById(R.id.customTab);
        // The title is rebuilt from the adapter's page title each time rather than from the
        // current tab text, so repeated updates replace the count instead of appending a second
        // one.
        customTab.setText(formatTabTitle("" + pagerAdapter.getPageTitle(position), totalResult));
    }

    public void updateResultCount() {
        // In selection mode the count text is cleared.
        if (binding.isFilterApplied()) {
            binding.setQuery(null);
            return;
        } else {
            PeopleSearchResultFragment searchResultFragment =
                    (PeopleSearchResultFragment) pagerAdapter.getItem(binding.viewPager.getCurrentItem());
            String resultText = NumberFormat.getNumberInstance(Locale.US).format(searchResultFragment.getTotalResults());
            // The plural suffix is added only above one, so 0 and 1 give the bare result word,
            // while 1500 gives "1,500 " plus the result word and the suffix string.
            binding.setQuery(resultText + " " + getString(R.string.result) +
                    (searchResultFragment.getTotalResults() <= 1 ? "" : getString(R.string.s)));
        }
    }

    public void setResultsVisibility(int visibility) {
        binding.rlFilter.setVisibility(visibility);
    }

    @Override
    public void hideProgress() {
        allFragment.hideProgress();
        primaryFragment.hideProgress();
        secondaryFragment.hideProgress();
    }

    @Override
    public void showProgress() {
        // Progress is shown on all three fragments or on none; if any fragment is not yet
        // attached, the call does nothing.
        if (!allFragment.isAdded() || !primaryFragment.isAdded() || !secondaryFragment.isAdded())
            return;
        allFragment.showProgress();
        primaryFragment.showProgress();
        secondaryFragment.showProgress();
    }
}
