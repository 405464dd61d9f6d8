/*
 * Shows one tab of people-search results, and the tab number picks the data source. Tab 0 pages
 * through searchUsers ten rows at a time, loading the next page when the outer scroll view reaches
 * its bottom. Other tabs fetch the whole contact list once through searchContacts, keep primary
 * (tab 1) or secondary (tab 2) contacts and sort them by first name. Results are appended to the
 * adapter, the tab count is pushed to the host ActivityPeopleSearchResult, and an empty-state view
 * is shown when nothing is listed. setSearchFilter and setTabNumber must be called before
 * onCreateView, which starts the first load. An Integer EventBus event of 108 resets and reloads.
 */
package com.solbenex.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.solbenex.R;
import com.solbenex.activities.ActivityMutualContact;
import com.solbenex.activities.ActivityPeopleSearchResult;
import com.solbenex.activities.ServerErrorActivity;
import com.solbenex.application.ApplicationClass;
import com.solbenex.databinding.FragmentSearchResultChildBinding;
import com.solbenex.databinding.RowPeopleSearchResultBinding;
import com.solbenex.defaultClasses.adapters.CommonAdapter;
import com.solbenex.defaultClasses.base.BaseRateActivity;
import com.solbenex.defaultClasses.fragmentsBase.BaseProjectFragment;
import com.solbenex.defaultClasses.utils.Snack;
import com.solbenex.defaultClasses.views.NothingToShow;
import com.solbenex.models.FindUserResult;
import com.solbenex.models.SolbenexContact;
import com.solbenex.models.ProfileDialogModel;
import com.solbenex.models.SearchFilter;
import com.solbenex.utilities.UtilProject;
import com.solbenex.webserviceRetro.RetroService;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class PeopleSearchResultFragment extends BaseProjectFragment {
    FragmentSearchResultChildBinding binding;
    private final String TAG = PeopleSearchResultFragment.class.getSimpleName() + "***";
    private CommonAdapter<SolbenexContact> adapter;
    private SearchFilter searchFilter;
    /**
     * This is the next page to request. It is set from the server's page index plus one, not
     * counted up locally.
     */
    private int pageIndex = 0;
    /**
     * These two flags gate tab 0 paging. A page is requested only when no request is in flight and
     * the last response reported more results.
     */
    private boolean hasMoreResults = true, isLoading;
    /**
     * For tab 0 this is the server's total from the first response. For the other tabs it is the
     * size of the filtered list.
     */
    private int tabNumber, totalResults = 0;
    private String continuationToken = null;

    private void loadResults() {
        // Only tab 0 checks isLoading and hasMoreResults; the contact tabs fetch each time this is
        // called.
        if (tabNumber == 0) {
            if (!isLoading && hasMoreResults) loadPage(searchFilter);
        } else {
            fetchContacts(searchFilter);
        }
    }

    private void setupRecyclerView() {
        final ViewBinderHelper binderHelper = new ViewBinderHelper();
        // Opening one row's swipe layout closes any other open row.
        binderHelper.setOpenOnlyOne(true);

        adapter = new CommonAdapter<SolbenexContact>(R.layout.row_people_search_result, new ArrayList<>(),
                (view, data) -> {
                    // Click callbacks with anything other than exactly one payload are ignored.
                    if (data.length != 1) return;
                    if (data[0] instanceof SolbenexContact) {
                        SolbenexContact contact = (SolbenexContact) data[0];
                        // Three view ids are handled and return. Any other clicked view falls
                        // through and opens the contact's profile with the source "search".
                        switch (view.getId()) {
                            case R.id.ivCall:
                                UtilProject.getInstance().callPhone((AppCompatActivity) getActivity(), contact.getPhone());
                                return;
                            case R.id.parentProfileLayout:
                                UtilProject.getInstance().showProfileImageDialog(getActivity(),
                                        new ProfileDialogModel(contact.getFullName(), contact.getProfilePic()));
                                return;

                            case R.id.ivMessage:
                                // WhatsApp is used with a greeting when the contact has it;
                                // otherwise an SMS is started with a null body.
                                if (contact.hasWhatsApp()) {
                                    UtilProject.getInstance().shareToWhatsapp(getActivity(), contact.getPhone(), getString(R.string.hello));
                                } else {
                                    UtilProject.getInstance().sendSms(requireContext(), contact.getPhone(), null);
                                }
                                return;
                        }
                        UtilProject.showContactProfile(getProjectActivity(), contact.getId(), "search");
                    } else {
                        // A list payload is taken as mutual contacts and opened in
                        // ActivityMutualContact under the key "LIST".
                        if (data[0] instanceof ArrayList) {
                            startActivity(new Intent(getActivity(), ActivityMutualContact.class).putExtra("LIST", (ArrayList<SolbenexContact>) data[0]));
                        }
                    }
                }) {
            @Override
            public void onBindViewHolder(@NonNull GRViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                // The key is the row position, so the binder tracks each row's swipe state by
                // position rather than by contact.
                binderHelper.bind(((RowPeopleSearchResultBinding) holder.binding).swipeLayout, "" + position);
            }
        };
        binding.recyclerView.setAdapter(adapter);
        // With nested scrolling off, the list scrolls inside the outer scroll view. That is why
        // paging watches the scroll view and not the RecyclerView.
        binding.recyclerView.setNestedScrollingEnabled(false);

        // Load the next page once the scroll view reaches its bottom
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            View view = binding.scrollView.getChildAt(0);
            // diff is the content's bottom minus the visible bottom. For example, content bottom
            // 2000, height 800 and scrollY 1200 give 0, which triggers a load. Repeated triggers
            // at the bottom are filtered by isLoading in loadResults.
            int diff = (view.getBottom() - (binding.scrollView.getHeight() + binding.scrollView
                    .getScrollY()));

            if (diff <= 0) {
                if (getActivity() == null) return;
                // loadMore acts only on tab 0, so scrolling never refetches the contact tabs.
                loadMore();
            }
        });
    }

    private void updateEmptyState() {
        if (adapter.getItemCount() == 0) {

            // The message and image depend on the tab: 1 is primary, 0 is all users, and any other
            // value is secondary. The action button calls BaseRateActivity.rateApp.
            NothingToShow.showNothingWithAction(binding.getRoot(),
                    getString(R.string.we_are_sorry),
                    getString(tabNumber == 1 ? R.string.msg_no_primary_contact: tabNumber== 0?R.string.msg_no_all_user_result: R.string.msg_no_secondary_contact),
                    tabNumber == 1 ? R.drawable.img_no_primary :tabNumber == 0?R.drawable.img_no_all_user_search: R.drawable.img_no_secondary,
                    getString(R.string.invite_your_contacts), view -> {
                        BaseRateActivity.rateApp(getActivity());
                    });
        } else
            NothingToShow.hideNothing(binding.getRoot());
    }

    private ArrayList<SolbenexContact> filterAndSortContacts(ArrayList<SolbenexContact> list, boolean isSecondary) {
        ArrayList<SolbenexContact> filteredList = new ArrayList<>();
        for (SolbenexContact contact : list) {
            // The primary flag is set on every input item, kept or not, to the opposite of its
            // secondary flag.
            contact.setPrimary(!contact.isSecondary());
            // Passing true keeps secondary contacts (tab 2); passing false keeps primary ones (tab
            // 1).
            if (isSecondary == contact.isSecondary()) {
                try {
                    // The adapter receives clones. A contact whose clone fails is left out of the
                    // list.
                    filteredList.add((SolbenexContact) contact.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        // String.compareTo is case-sensitive, so upper case sorts before lower case; for example,
        // "Zoe" comes before "adam".
        Collections.sort(filteredList, (p1, p2) -> p1.getFirstName().compareTo(p2.getFirstName()));
        return filteredList;
    }

    private void loadPage(SearchFilter filter) {
        // The null check is on the field, but the request uses the parameter after trimming. If
        // trimLocationToCity returns null, nothing is sent and isLoading stays unchanged.
        if (this.searchFilter == null) return;
        filter = UtilProject.trimLocationToCity(filter);
        if (filter == null) {
            return;
        }

        Log.d(TAG, "index = [" + pageIndex + "], defaultLimitPaging = [" + 10 + "], filterInput = [" + filter.toString() + "]");
        // This is set before the call so that scroll triggers during the request are ignored by
        // loadResults.
        isLoading = true;
        Call<FindUserResult> call = ApplicationClass.getInstance().getApiServices().searchUsers(pageIndex, 10, filter);
        RetroService retroService = new RetroService();
        // The error path clears isLoading so a later scroll can retry. It opens
        // ServerErrorActivity only while the fragment is attached.
        retroService.setOnErrorListener(errorType -> {
            isLoading = false;
            if (getActivity() == null) return;
            ServerErrorActivity.start(requireContext());
        });
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
        retroService.enqueue(this, call, result -> {
            if (getActivity() == null) return;
            if (result == null) {
                // A null response clears isLoading too, so a later scroll can ask again.
                isLoading = false;
                new Snack(getActivity()).showError(getString(R.string.error));
                return;
            }

            Log.d(TAG, "continueToken = " + result.getContinuationToken());
            Log.d(TAG, "hasMoreResult = " + result.isHasMoreResults());
            isLoading = false;
            // For example, a response with page index 2 makes the next request ask for page 3.
            pageIndex = (result.getPageIndex() + 1);
            ArrayList<SolbenexContact> list = result.getUsers();
            hasMoreResults = result.isHasMoreResults();

            // Only the first page's total is kept, so the count shown stays stable across pages. A
            // refresh through onMessage resets it.
            if (totalResults == 0)
                totalResults = result.getTotalResults();

            // The cast requires the host activity to be ActivityPeopleSearchResult.
            ActivityPeopleSearchResult activity = (ActivityPeopleSearchResult) getActivity();
            activity.setResultsVisibility(totalResults > 0 ? View.VISIBLE : View.GONE);
            activity.updateResultCount();
            showContacts(list);
        });

    }

    private void fetchContacts(SearchFilter filter) {
        if (this.searchFilter == null) return;
        filter = UtilProject.trimLocationToCity(filter);
        if (filter == null) {
            return;
        }

        isLoading = true;
        Call<ArrayList<SolbenexContact>> call = ApplicationClass.getInstance().getApiServices().searchContacts( filter);
        RetroService retroService = new RetroService();
        retroService.setOnErrorListener(errorType -> {
            isLoading = false;
            if (getActivity() == null) return;
            ServerErrorActivity.start(getActivity());
        });
        retroService.enqueue(this, call, result -> {
            if (getActivity() == null) return;
            // A null result counts as an empty list, so the tab shows 0 and the empty state.
            ArrayList<SolbenexContact> filteredContacts = new ArrayList<>();
            isLoading = false;
            if (result != null) {
                filteredContacts = filterAndSortContacts(result, tabNumber == 2);
            }
            // The count for contact tabs is the number left after filtering by tab.
            totalResults = filteredContacts.size();
            showContacts(filteredContacts);
        });
    }


    private void showContacts(ArrayList<SolbenexContact> list) {
        // An empty page skips the adapter but still updates the tab count and the empty state.
        if (!isCollectionEmpty(list)) {
            Log.d(TAG, "got list of size = " + list.size());
            displayContacts(list);
        }
        if (getActivity() != null) {
            // Tab 0 shows the server total, which can exceed the loaded rows; for example, 37
            // after a first page of 10. Other tabs show the adapter's row count.
            int count = tabNumber == 0 ? totalResults : adapter.getItemCount();
            ((ActivityPeopleSearchResult) getActivity()).updateTabCount(tabNumber, count);
        }
        updateEmptyState();
    }

    /**
     * Stays 0 until a first response sets it.
     */
    public int getTotalResults() {
        return totalResults;
    }

    public void loadMore() {
        if (tabNumber == 0) {
            loadResults();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchResultChildBinding.inflate(inflater, container, false);
        setupRecyclerView();
        // The first load starts here, so the filter and tab number must already be set. Without a
        // filter, both loaders return at once.
        loadResults();
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public void setSearchFilter(SearchFilter searchFilter) {
        this.searchFilter = searchFilter;
    }

    public void displayContacts(ArrayList<SolbenexContact> list) {
        for (SolbenexContact contact : list) {
            // Mutual contacts are flagged only for secondary contacts outside tab 1. For example,
            // a secondary contact shows them in tab 0 and in tab 2.
            contact.setTabNumber(tabNumber);
            contact.setShowMutualContacts(contact.isSecondary() && tabNumber != 1);

        }
        // Items are appended, never replaced; onMessage clears the adapter before a reload.
        adapter.addItems(list);
        updateEmptyState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, which is longer than the view's lifetime.
        EventBus.getDefault().register(this);
    }

    public void setTabNumber(int tabNumber) {
        this.tabNumber = tabNumber;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void hideProgress() {
        NothingToShow.hideNothingView(binding.getRoot());
    }

    @Override
    public void showProgress() {
        if (binding != null)
            NothingToShow.showProgress(binding.getRoot());
    }

    /**
     * With no thread mode given, EventBus delivers on the posting thread.
     */
    @Subscribe
    public void onMessage(Integer data) {
        // Event 108 restarts tab 0 from the first page. Contact tabs refetch into the cleared list.
        if (data == 108) {
            pageIndex = 0;
            totalResults = 0;
            hasMoreResults = true;
            adapter.clearItems();
            continuationToken = null;
            loadResults();
        }
    }
}
