/*
 * Builds a chooser over a gallery pick intent with a camera capture intent added as an extra
 * choice, and starts it for result from an activity or a fragment under PICK_IMAGE_ID. The camera
 * writes to a cache file named by ImageUtils, shared through FileProvider under AUTHORITY.
 */
package imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

/** Lets the user pick an image from the gallery or take one with the camera; results arrive with request code 234. */
public final class ImagePicker {

    public static final int PICK_IMAGE_ID = 234;
    /**
     * getUriForFile fails unless a FileProvider with this exact authority is set up to cover the
     * cache directory.
     */
    private static final String AUTHORITY = "com.solbenex.provider";

    private ImagePicker() {
    }

    public static void pickImage(Activity activity, String chooserTitle) {
        activity.startActivityForResult(getPickImageIntent(activity, chooserTitle), PICK_IMAGE_ID);
    }

    public static void pickImage(Fragment fragment, String chooserTitle) {
        // requireContext throws unless the fragment is attached, so this must be called while it
        // is.
        fragment.startActivityForResult(getPickImageIntent(fragment.requireContext(), chooserTitle), PICK_IMAGE_ID);
    }

    private static Intent getPickImageIntent(Context context, String chooserTitle) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // A capture's image goes to the shared file, not into the result intent, and the grant
        // flags let the camera app write there. The same file name is used every time, so a new
        // capture overwrites the last one.
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, AUTHORITY,
                        ImageUtils.getTempFile(context, String.valueOf(PICK_IMAGE_ID))))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // EXTRA_INITIAL_INTENTS places the camera option beside the gallery apps in one chooser.
        return Intent.createChooser(pick, chooserTitle)
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
    }
}
