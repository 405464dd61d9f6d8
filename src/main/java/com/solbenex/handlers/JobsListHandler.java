/*
 * Routes clicks from a job list to their actions, choosing the action by how many arguments arrive
 * and the runtime type of the first one. Job rows expand or collapse, open a read-more screen,
 * fetch a description, or send an interest. Contacts, contact lists and clicked text open profile
 * or mutual-contact screens. The adapter and activity passed at construction are shared by all
 * handlers: the adapter's item list drives expansion and row refresh, and the activity starts
 * screens and owns the network calls and snack.
 */
package com.solbenex.handlers;

import android.content.Intent;

import com.google.android.material.snackbar.Snackbar;
import com.solbenex.R;
import com.solbenex.activities.ActivityMutualContact;
import com.solbenex.activities.ContainerActivity;
import com.solbenex.activities.DialogActivity;
import com.solbenex.application.ApplicationClass;
import com.solbenex.defaultClasses.adapters.CommonAdapter;
import com.solbenex.defaultClasses.base.BaseProjectActivity;
import com.solbenex.defaultClasses.callbacks.OnItemClickListener;
import com.solbenex.defaultClasses.models.ModelSnack;
import com.solbenex.defaultClasses.models.ModelSnackBuilder;
import com.solbenex.defaultClasses.utils.SnackDialog;
import com.solbenex.dialogs.JobDescDialog;
import com.solbenex.models.JobsModel;
import com.solbenex.models.SolbenexContact;
import com.solbenex.models.ProfileDialogModel;
import com.solbenex.utilities.UtilProject;
import com.solbenex.webserviceRetro.RetroService;

import java.util.ArrayList;

import retrofit2.Call;

public class JobsListHandler {
    /**
     * Its item list is scanned to collapse other rows and to find the row to refresh after an
     * interest is sent.
     */
    private CommonAdapter<JobsModel> adapter;
    private BaseProjectActivity activity;
    /**
     * Argument counts other than 1 or 2, and first arguments of other types, fall through without
     * any action.
     */
    private OnItemClickListener<Object> itemClickListener = (view, arg) -> {
        if (arg.length == 1) {
            if (arg[0] instanceof JobsModel) {
                JobsModel item = (JobsModel) arg[0];
                switch (view.getId()) {

                    case R.id.llParent:
                        // Tapping an expanded row collapses it; tapping a collapsed row expands it
                        // and collapses every other row.
                        setJobExpanded(item, !item.isExpended());
                        break;

                    case R.id.ivBtnCollapse:
                        setJobExpanded(item, false);
                        break;

                    case R.id.tvDescription:
                        openReadMore(item.getApplyUrl(), item.getJobTitle(), item.getOrganization());
                        break;

                    case R.id.llBtnInterested:
                        // The position is taken with indexOf at click time and captured before the
                        // request, so the refresh targets the row's index as it was when tapped.
                        sendInterest(item, adapter.getItems().indexOf(item));
                        break;

                    case R.id.llBtnViewIndeed:
                        showJobDescription(item.getJobId(), item.getJobSourceId());
                        break;
                }

            } else if (arg[0] instanceof SolbenexContact) {
                SolbenexContact model = (SolbenexContact) arg[0];
                // The poster header opens the profile image dialog; any other view bound to a
                // contact opens the full profile with the source "search".
                if (view.getId() == R.id.parentProfileLayoutJobPoster) {
                    UtilProject.getInstance().showProfileImageDialog(activity,
                            new ProfileDialogModel(model.getFullName(), model.getProfilePic()));
                } else {
                    UtilProject.showContactProfile(activity, model.getId(), "search");
                }
            } else if (arg[0] instanceof ArrayList) {
                // The raw list goes through the Serializable putExtra overload, so its elements
                // must serialize.
                activity.startActivity(new Intent(activity, ActivityMutualContact.class)
                        .putExtra("LIST", (ArrayList) arg[0]));
            }
        } else if (arg.length == 2) {
            String clickedText = null;
            JobsModel jobModel = null;
            // The order of the two arguments does not matter; if both have the same type, the
            // later one wins.
            for (Object o : arg) {
                if (o instanceof JobsModel) {
                    jobModel = (JobsModel) o;
                }
                if (o instanceof String) {
                    clickedText = (String) o;
                }
            }
            if (jobModel != null && clickedText != null) {
                // With no poster, clicked text triggers nothing.
                if (jobModel.getPostedBy() != null) {
                    // The mutual-count text is checked first and returns, so text matching both it
                    // and the poster's name opens only the mutual-contact list.
                    if (clickedText.equals(jobModel.getMoreMutualCountText())) {
                        activity.startActivity(new Intent(activity, ActivityMutualContact.class)
                                .putExtra("LIST", jobModel.getPostedBy().getRelations()));
                        return;
                    }
                    if (clickedText.equals(jobModel.getPostedBy().getFullName())) {
                        UtilProject.showContactProfile(activity, jobModel.getPostedBy().getId(), "search");
                    }
                }
            }
        }
    };

    public JobsListHandler(CommonAdapter<JobsModel> adapter, BaseProjectActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    private void sendInterest(JobsModel item, int position) {
        Call call = ApplicationClass.getInstance().getApiServices().sendJobInterest(item.getJobId());
        // Runs through the activity's RetroService; the callback marks the model, refreshes that
        // one row, then shows the confirmation snack.
        new RetroService().enqueue(activity, call, response -> {
            item.setInterestSent(true);
            adapter.notifyItemChanged(position);
            showInterestSentSnack();
        });
    }

    /**
     * Items are compared by reference, so only this exact object takes the new state. If expanded
     * is true, at most one row is expanded afterwards.
     */
    private void setJobExpanded(JobsModel item, boolean expanded) {
        for (JobsModel model : adapter.getItems()) {
            if (model == item) {
                item.setExpended(expanded);
            } else {
                model.setExpended(false);
            }
        }
    }

    private void showJobDescription(String jobId, String jobSourceId) {
        Call<JobsModel> call = ApplicationClass.getInstance().getApiServices()
                .getJobDescription(jobId, jobSourceId);
        new RetroService().enqueue(activity, call, object -> {
            // A null body shows no dialog.
            if (object != null) {
                new JobDescDialog(activity, object, true).show();
            }
        });
    }

    private void openReadMore(String applyUrl, String jobTitle, String organization) {
        // DialogActivity chooses its screen from the "screenName" extra; the url, title and
        // company extras go with it.
        Intent intent = new Intent(activity, DialogActivity.class);
        intent.putExtra("screenName", "read_more");
        intent.putExtra("url", applyUrl);

        intent.putExtra("title", jobTitle);
        intent.putExtra("company", organization);
        activity.startActivity(intent);
    }



    /**
     * Reached only through the snack's action button.
     */
    private void openInterests() {
        Intent intent = new Intent(activity, ContainerActivity.class);
        intent.putExtra("screen", "interests");
        activity.startActivity(intent);
    }

    private void showInterestSentSnack() {
        SnackDialog snackDialog = new SnackDialog(activity);
        ModelSnack modelSnack = new ModelSnackBuilder()
                .setMessage(activity.getString(R.string.interest_sent))
                .setActionText(activity.getString(R.string.viewallinterst))
                .setActionTextColor(R.color.text_blue)
                .setActionBackground(R.drawable.bg_button_round_white)
                .setBackgroundColor(R.color.blue_background)
                .setDuration(Snackbar.LENGTH_LONG)
                .build();
        // The action listener and model are set before showSnack so the shown snack already
        // carries both.
        snackDialog.setOnActionClickListener((view, args) -> openInterests());

        snackDialog.setSnackModel(modelSnack);
        snackDialog.showSnack();
    }

    /**
     * Returns the same listener instance on every call, tied to this handler's adapter and
     * activity.
     */
    public OnItemClickListener<Object> getItemClickListener() {
        return itemClickListener;
    }

}
