/*
 * Shows a list of contacts received as a parcelable array list under the "LIST" intent extra, with
 * the count in the toolbar title and a close icon for navigation. Row clicks reach one callback
 * that, depending on the clicked view and payload, shows a profile image dialog, opens a contact
 * profile, or opens another instance of this same screen for a nested contact list. A screen view
 * is logged each time the activity resumes.
 */
package com.solbenex.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.solbenex.R;
import com.solbenex.databinding.ActivityMutualContactBinding;
import com.solbenex.defaultClasses.adapters.CommonAdapter;
import com.solbenex.defaultClasses.base.BaseProjectActivity;
import com.solbenex.firebasetracking.FirebaseAnalyticsProject;
import com.solbenex.models.SolbenexContact;
import com.solbenex.models.ProfileDialogModel;
import com.solbenex.utilities.UtilProject;

import java.util.ArrayList;

public class ActivityMutualContact extends BaseProjectActivity {

    ActivityMutualContactBinding binding;
    ArrayList<SolbenexContact> contacts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mutual_contact);
        // Without the list there is nothing to show, so the screen closes; the return stops
        // onCreate from reading the missing extra.
        if (!getIntent().hasExtra("LIST")) {
            finish();
            return;
        }

        contacts = getIntent().getParcelableArrayListExtra("LIST");
        // The title shows the list size after the string, for example three contacts gives the
        // mutual contacts text followed by " (3)".
        binding.toolbarLayout.setTitle(getString(R.string.mutual_contacts_cap) + " (" + contacts.size() + ")");
        binding.toolbarLayout.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_close_white_36dp));

        CommonAdapter adapter = new CommonAdapter<SolbenexContact>(R.layout.row_people_search_result, contacts, (view, obj) -> {
            // Only single-object click payloads are handled; any other payload length does
            // nothing.
            if (obj.length == 1) {
                if (view.getId() == R.id.parentProfileLayout) {
                    SolbenexContact contact = (SolbenexContact) obj[0];
                    ProfileDialogModel profile = new ProfileDialogModel(contact.getFullName(), contact.getProfilePic());
                    UtilProject.getInstance().showProfileImageDialog(this, profile);
                } else {
                    // A payload holding a list opens a fresh copy of this activity with that list,
                    // so nested mutual contact lists stack as separate screens.
                    if (obj[0] instanceof SolbenexContact)
                        UtilProject.showContactProfile(this, ((SolbenexContact) obj[0]).getId(), "search");
                    else if (obj[0] instanceof ArrayList)
                        startActivity(new Intent(this, ActivityMutualContact.class)
                                .putExtra("LIST", (ArrayList<SolbenexContact>) obj[0]));
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalyticsProject.logScreen(this, "MutualContactsScreen");
    }
}
