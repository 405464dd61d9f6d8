/*
 * Builds file names in the app's cache directory as image_ plus the given name plus .jpg, so name
 * x gives image_x.jpg.
 */
package imagepicker;

import android.content.Context;

import java.io.File;

public final class ImageUtils {

    private ImageUtils() {
    }

    /** The file the camera writes a captured image to; it lies in the cache dir that the app's FileProvider shares. */
    public static File getTempFile(Context context, String name) {
        return new File(context.getCacheDir(), "image_" + name + ".jpg");
    }

    /**
     * Gives exactly the same file as getTempFile for the same name.
     */
    public static File getImageFile(Context context, String name) {
        return getTempFile(context, name);
    }
}
