/*
 * getRotation reads the EXIF orientation from the image's stream and converts it to clockwise
 * degrees; rotate turns a bitmap by that many degrees with a matrix and returns a new bitmap.
 */
package imagepicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.InputStream;

/** Turns images upright by the orientation their EXIF data records. */
public final class ImageRotator {

    private ImageRotator() {
    }

    /** Degrees the image at uri must be turned clockwise; 0 when it has no readable orientation. */
    public static int getRotation(Context context, Uri uri, boolean fromCamera) {
        // try-with-resources closes the stream on every path, including when reading the EXIF data
        // throws.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return new ExifInterface(in).getRotationDegrees();
        } catch (Exception e) {
            return 0;
        }
    }

    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        // A null bitmap or zero degrees returns the same object, so callers cannot assume they get
        // a copy.
        if (bitmap == null || degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Passing true smooths the rotated pixels; for 90 or 270 degrees the result's width and
        // height swap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
