// Stand-in for Android Image Cropper's CropImageActivity (com.theartofdev.edmodo.cropper): crops at once (centre, to the asked ratio and sizes), no UI.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        Bundle options = getIntent().getBundleExtra(CropImage.EXTRA_OPTIONS);
        try {
            Uri result = crop(source, options);
            setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, result));
        } catch (Exception e) {
            Log.e("CropImageActivity", "Crop failed for " + source, e);
            // A failed crop ends as cancelled with no data, whereas the library answers with its
            // error result code and the error inside the result.
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private Uri crop(Uri source, Bundle options) throws IOException {
        Bitmap bitmap;
        int degrees;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Not an image: " + source);
        }
        try (InputStream in = getContentResolver().openInputStream(source)) {
            degrees = new ExifInterface(in).getRotationDegrees();
        }
        Matrix rotation = new Matrix();
        rotation.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true);

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        int ratioX = options.getInt("aspectRatioX", 1);
        int ratioY = options.getInt("aspectRatioY", 1);
        if (options.getBoolean("fixAspectRatio") && ratioX > 0 && ratioY > 0) {
            if ((long) width * ratioY > (long) height * ratioX) {
                cropWidth = (int) ((long) height * ratioX / ratioY);
            } else {
                cropHeight = (int) ((long) width * ratioY / ratioX);
            }
        }
        float scale = 1f;
        if (options.getInt("maxWidth") > 0) {
            scale = Math.min(scale, options.getInt("maxWidth") / (float) cropWidth);
        }
        if (options.getInt("maxHeight") > 0) {
            scale = Math.min(scale, options.getInt("maxHeight") / (float) cropHeight);
        }
        cropWidth = Math.max(1, Math.round(cropWidth * scale));
        cropHeight = Math.max(1, Math.round(cropHeight * scale));
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);

        float resize = 1f;
        int reqWidth = options.getInt("reqWidth");
        int reqHeight = options.getInt("reqHeight");
        if (reqWidth > 0 && reqHeight > 0 && (cropWidth > reqWidth || cropHeight > reqHeight)) {
            resize = Math.min(reqWidth / (float) cropWidth, reqHeight / (float) cropHeight);
        }
        if (resize != 1f) {
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropWidth * resize)),
                    Math.max(1, Math.round(cropHeight * resize)), true);
        }

        File out = File.createTempFile("cropped", ".jpg", getCacheDir());
        try (OutputStream stream = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        return Uri.fromFile(out);
    }
}
