/*
 * Provides the people-search form, whose inputs are bound to a SearchFilter held by the parent
 * fragment. A search click first checks the network and the READ_CONTACTS permission. If the
 * permission is missing, it is requested; once granted, a contact sync is started, and the search
 * runs only when that sync's result comes back through EventBus to onMessageEvent. If the
 * permission is already held, the search runs at once. performSearch copies the filter, adds a
 * place id for a matching location suggestion, logs an analytics event and opens
 * ActivityPeopleSearchResult with the copy.
 */
package com.solbenex.fragments;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbenex.R;
import com.solbenex.activities.ActivityPeopleSearchResult;
import com.solbenex.databinding.FragmentPeopleSearchBinding;
import com.solbenex.defaultClasses.fragmentsBase.BaseProjectFragment;
import com.solbenex.defaultClasses.utils.PrefSetup;
import com.solbenex.defaultClasses.utils.Utilities;
import com.solbenex.defaultClasses.utils.placeapi.PlacesAutoCompleteAdapter;
import com.solbenex.defaultClasses.utils.placeapi.models.PredictionsItem;
import com.solbenex.firebasetracking.FirebaseAnalyticsProject;
import com.solbenex.models.SearchFilter;
import com.solbenex.service.ContactSyncService;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PeopleSearchChildFragment extends BaseProjectFragment {

    /**
     * Holds the SearchFilter set in onCreateView. performSearch and trackSearchEvent both read the
     * filter back from here.
     */
    FragmentPeopleSearchBinding binding;

    @Override
    public void initViews() {
        super.initViews();
        setEnterActionButton(binding.organizationInput, binding.searchButton);
        setEnterActionButton(binding.jobTitleInput, binding.searchButton);
        setEnterActionButton(binding.locationInput, binding.searchButton);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPeopleSearchBinding.inflate(inflater, container, false);
        // Exposes this fragment to the layout's binding variables, next to the filter set below.
        binding.setPeopleSearchFragment(this);
        if (getParentFragment() != null) {
            // The binding gets the parent's own filter object, so input kept in it is shared with
            // SearchParentFragment. The cast requires the parent to be a SearchParentFragment.
            binding.setSearchFilter(((SearchParentFragment) getParentFragment()).getSearchFilter());
        }
        // Registration here is matched by the unregister in onDestroyView(). Without it, the contact-sync
        // result event would never reach onMessageEvent.
        EventBus.getDefault().register(this);
        initViews();
        return binding.getRoot();
    }

    public void onSearchClick(View view) {
        // With no network the click does nothing further, and no message is shown from here.
        if (Utilities.getInstance().isNetworkAvailable(requireContext())) {
            checkContactsAndSearch();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void performSearch() {
        SearchFilter filter = binding.getSearchFilter();
        // When all three criteria are empty, nothing happens: no analytics event and no
        // navigation.
        if (isStringEmpty(filter.getOrganization()) && isStringEmpty(filter.getJobTitle()) && isStringEmpty(filter.getLocation())) {
            return;
        }

        SearchFilter filterInput;
        try {
            // The copy takes the place id and goes into the intent, so the shared bound filter is
            // never given a place id. If cloning fails, the search stops after printing the stack
            // trace.
            filterInput = (SearchFilter) filter.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return;
        }


        String input = filterInput.getLocation();

        // Resolve the typed location to the place id of the matching suggestion
        if (!isStringEmpty(input)) {
            String id = null;
            // The cast requires the location input's adapter to be a PlacesAutoCompleteAdapter.
            // Matching uses exact, case-sensitive equals on the display text, and the first match
            // wins. For example, typed text with an extra trailing space matches nothing.
            List<PredictionsItem> predictionsItems = ((PlacesAutoCompleteAdapter) binding.locationInput.getAdapter()).getPredictions();
            for (PredictionsItem bean : predictionsItems) {
                if (bean.getDisplayText().equals(input)) {
                    id = bean.getPlaceId();
                    break;
                }
            }
            // Without a match, the copy keeps no place id and carries only the location text.
            if (!isStringEmpty(id))
                filterInput.setPlaceId(id);
        }

        trackSearchEvent();
        // The copy is sent under the key "FILTER", so SearchFilter has to be acceptable as an
        // intent extra.
        startActivity(new Intent(requireContext(), ActivityPeopleSearchResult.class).putExtra("FILTER", filterInput));
    }

    private void requestContactPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_CONTACTS)
                .subscribe(isGranted -> {
                    if (isGranted) {
                        getProjectActivity().showProgressWithText(getString(R.string.syncing_contacts));
                        Intent intent = new Intent(getActivity(), ContactSyncService.class)
                                .putExtra("FROM_CLASS", 1);
                        if (getActivity() != null)
                            getActivity().startService(intent);
                    } else {
                        Utilities.getInstance().showAlertDialog(getActivity(),
                                getString(R.string.contact_permission),
                                getString(R.string.msg_contact_permission_deny)).show();
                    }
                });
    }

    private synchronized void checkContactsAndSearch() {
        Utilities.getInstance().hideKeyboard(getProjectActivity());
        if (!getProjectActivity().hasPermissions(new String[]{Manifest.permission.READ_CONTACTS})) {
            requestContactPermission();
        } else {
            long lastSyncTime = PrefSetup.getInstance().getLong("LAST_CONTACT_SYNC_TIME");
            if (lastSyncTime == 0 || lastSyncTime == -1) {
            }
            // When the permission is already held, the search runs directly without starting a new
            // sync.
            performSearch();
        }
    }

    private void trackSearchEvent() {
        SearchFilter filter = binding.getSearchFilter();
        Bundle bundle = new Bundle();
        bundle.putString("location_search", filter.getLocation());
        bundle.putString("title_search", filter.getJobTitle());
        bundle.putString("organization_search", filter.getOrganization());

        // The three values come from the bound filter and are logged as they are, empty or not.
        FirebaseAnalyticsProject.logEvent(getActivity(), "search_people", bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, including each return from the result screen.
        FirebaseAnalyticsProject.logScreen(getActivity(), "PeopleSearchScreen");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ContactSyncService.EventStatus event) {
        // The progress hides for any sync result. The search runs only on SYNCED from this
        // screen's own request.
        if (event == null) return;
        hideProgress();
        if (event.getResultCode() == ContactSyncService.SYNCED && event.getFromClass() == 1) {
            performSearch();
        }
    }
}
