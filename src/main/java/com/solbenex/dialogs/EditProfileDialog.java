/*
 * Edits the user's profile through a data-bound UserProfileData loaded from PrefSetup. Choosing a
 * place suggestion fills city, state and zip, and a profile image dialog offers cropping a new
 * picture or removing the current one. All edits change only the bound object until saveProfile
 * sends it with Retrofit; a returned profile is then stored back through PrefSetup. refreshViews
 * reloads the stored profile, which discards unsaved edits.
 */
package com.solbenex.dialogs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbenex.R;
import com.solbenex.application.ApplicationClass;
import com.solbenex.databinding.DialogEditProfileBinding;
import com.solbenex.defaultClasses.base.BaseSecondaryActivity;
import com.solbenex.defaultClasses.fragmentsBase.BaseProjectFragment;
import com.solbenex.defaultClasses.utils.PrefSetup;
import com.solbenex.defaultClasses.utils.Utilities;
import com.solbenex.defaultClasses.utils.placeapi.PlacesAutoCompleteAdapter;
import com.solbenex.defaultClasses.utils.placeapi.models.PredictionsItem;
import com.solbenex.firebasetracking.FirebaseAnalyticsProject;
import com.solbenex.models.ProfileDialogModel;
import com.solbenex.models.UserProfileData;
import com.solbenex.webserviceRetro.RetroService;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import retrofit2.Call;

public class EditProfileDialog extends BaseProjectFragment {

    private DialogEditProfileBinding binding;
    /**
     * Kept in a field so the dialog's own click handler can dismiss it.
     */
    private CommonDialog imageDialog = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                     @Nullable Bundle savedInstanceState) {
        binding = DialogEditProfileBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results without data are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            // The cropped picture's URI goes onto the bound profile and is sent only when
            // saveProfile runs.
            binding.getUserProfile().setProfileUri(result.getUri());
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The profile must be bound before the place listener below reads it.
        binding.setUserProfile(PrefSetup.getInstance().getUserProfile());

        binding.autoCompleteInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's prediction list, and the cast requires the
                // field's adapter to be a PlacesAutoCompleteAdapter.
                PredictionsItem item = ((PlacesAutoCompleteAdapter) binding.autoCompleteInput.getAdapter())
                        .getPredictions().get(position);
                UserProfileData profile = binding.getUserProfile();
                // The main text becomes the city, the secondary text the state and the terms the
                // zip.
                profile.setCity(item.getMainText());
                profile.setState(item.getSecondaryText());
                profile.setZip(item.getTerms());
            }
        });
    }

    public void refreshViews() {
        refresh();
    }

    private void refresh() {
        // Replaces the bound object, so changes not yet saved are lost.
        binding.setUserProfile(PrefSetup.getInstance().getUserProfile());
    }

    public void onEditImageClicked() {
        showProfileImageDialog();
    }

    private void requestCameraAndStoragePermissions() {
        RxPermissions rxPermissions = new RxPermissions(getProjectActivity());
        // RxPermissions emits a single true only when all three permissions are granted; only then
        // is the image source chooser shown.
        rxPermissions
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        getProjectActivity().showImageSourceDialog(new BaseSecondaryActivity.OnImageSelected() {

                        });
                    }
                });
    }

    private void showProfileImageDialog() {

        // The dialog model carries the current picture and is marked editable, so edit and delete
        // actions are available.
        ProfileDialogModel model = new ProfileDialogModel(null,binding.getUserProfile().getProfilePic());
        model.setEditable(true);

        imageDialog = new CommonDialog(requireContext(), R.layout.dialog_profile_image, model, (view, item) -> {
            switch (view.getId()) {
                case R.id.ivEdit:
                    requestCameraAndStoragePermissions();
                    // falls through: the image dialog closes once permissions are requested
                case R.id.ivClose:
                    imageDialog.dismiss();
                    break;

                case R.id.ivDelete:
                    Utilities.getInstance().showAlertDialog(requireContext(), null,
                            getString(R.string.msg_sure_remove_profile_pic),
                            getString(R.string.remove),
                            getString(R.string.cancel),
                            (dialogInterface, which) -> {
                                dialogInterface.dismiss();
                                imageDialog.dismiss();
                                binding.getUserProfile().setProfilePic(null);
                               // Removal only clears the bound profile's picture; the toast asks
                               // the user to save, because nothing is stored until saveProfile.
                               showLongToast(getString(R.string.msg_click_for_save));
                            }).show();
                    break;
                default:
                    break;
            }
        });

        imageDialog.show();
        // The window exists only after show, so the dialog is resized to fill the screen
        // afterwards.
        Window window = imageDialog.getWindow();
        assert window != null;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Sends the bound profile. A null result shows the failure message; otherwise the returned
     * profile replaces the stored one and a success message is shown.
     */
    public void saveProfile() {
        Call<UserProfileData> apiCall = ApplicationClass.getInstance()
                .getApiServices().updateProfile(binding.getUserProfile());

        RetroService apiService = new RetroService();

        apiService.enqueue(this, apiCall, newProfile -> {

            int messageId;
            if (newProfile == null) {
                messageId=R.string.msg_unable_profile_update;
            }
            else {
                PrefSetup.getInstance().saveUserProfile(newProfile);
                messageId=R.string.profile_updated;
            }
            showShortToast(getString(messageId));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen view each time the fragment resumes, not only when it is created.
        FirebaseAnalyticsProject.logScreen(getActivity(), "EditProfile");
    }
}
