package com.solbenex.defaultClasses.base;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.esafirm.imagepicker.features.ImagePicker;

public class BaseSecondaryActivity extends AppCompatActivity {

    private OnImageSelected imageCallback;

    /**
     * open camera
     *
     * @param listener
     *         stored as the image callback when it is not null
     */
    public void openCamera(@Nullable OnImageSelected listener) {
       // A null listener keeps the callback already stored. showImageSourceDialog relies on this
       // when it calls openCamera(null) and openGallery(null).
       if (listener!=null){
           imageCallback = listener;
       }
            ImagePicker.cameraOnly()
               .start(this);
    }

    /**
     * Open gallery
     *
     * @param listener
     *         stored as the image callback when it is not null
     */
    public void openGallery(@Nullable OnImageSelected listener) {
        if (listener!=null){
        imageCallback = listener;
        }
            ImagePicker.create(this)
                    .showCamera(false)
                    .limit(1).start();
    }

    /**
     * Show dialog to capture image from camera or gallery
     *
     * @param listener
     *         stored as the image callback
     */
    public void showImageSourceDialog(OnImageSelected listener) {
        // Stored before the dialog opens, so it applies to whichever source is chosen.
        imageCallback = listener;
        // Choices are matched by their text below, so changing a label here needs the same change
        // in its branch.
        final CharSequence[] items = {"Take Photo", "Choose from Gallary",
                "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, (dialog, item) -> {
            CharSequence itemSelected = items[item];
            if (itemSelected.equals("Take Photo")) {
                openCamera(null);
            } else if (itemSelected.equals("Choose from Gallary")) {
                openGallery(null);
            } else if (itemSelected.equals("Cancel")) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }


    public interface OnImageSelected {
    }

    public interface ImageDialogNames {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
