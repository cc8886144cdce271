/*
 * Shrinks an image at a content Uri for upload. It reads all the bytes, reads EXIF orientation
 * from a second stream, and decodes with a power-of-two sample size that fits roughly within
 * maxWidth by maxHeight. It then rotates the image to match the EXIF data and re-encodes it as
 * JPEG. The EXIF result is kept in a field between extractExifInterface and rotateImage, so those
 * steps must run in that order. Concurrent calls on one instance would overwrite each other's
 * orientation. A context must be set through the Builder before compressImage is called.
 */
package co._2cs.mycity.android.common;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ImageCompressor {
    static final String TAG = "ImageCompressor";
    /**
     * Default bounds are 854 by 480 pixels.
     */
    int maxWidth = 854;
    int maxHeight = 480;
    ExifInterface exifInterface;
    /**
     * JPEG quality from 0 to 100, passed to Bitmap.compress.
     */
    int quality = 100;
    Context context;

    public byte[] compressImage(Uri imageUri) throws IOException {
        ContentResolver contentResolver = context.getContentResolver();
        // The whole stream is read, as available() and one read may give only part of it.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream stream = contentResolver.openInputStream(imageUri)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = stream.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, read);
            }
        }
        byte[] b = bytes.toByteArray();

        // EXIF is read from a fresh stream because the first one has been consumed; the result
        // lands in exifInterface for rotateImage.
        extractExifInterface(imageUri);

        return compressImage(b);
    }

    private void extractExifInterface(Uri uri) {
        InputStream inputStream = null;
        // Reset so that a failure here cannot leave the previous image's orientation in place.
        exifInterface = null;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            inputStream = contentResolver.openInputStream(uri);
        } catch (FileNotFoundException e) {
            Log.e(TAG, "extractExifInterface", e);
        }
        try {
            exifInterface = new ExifInterface(inputStream);
        } catch (IOException e) {
            Log.e(TAG, "extractExifInterface", e);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                Log.e(TAG, "extractExifInterface", e);
            }
        }
    }

    private byte[] compressImage(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // Example: a 4000x3000 image gives a request of 640x480, and calculateInSampleSize then
        // returns 4, so the image decodes at 1000x750.
        int[] requestSize = calculateRequestImageSize(options.outWidth, options.outHeight);
        options.inSampleSize = calculateInSampleSize(options, requestSize[0], requestSize[1]);
        options.inJustDecodeBounds = false;
        // Second pass decodes the pixels at 1/inSampleSize of each dimension.
        Bitmap sampledBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        sampledBitmap = rotateImage(sampledBitmap);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The output is always JPEG, whatever the input format was.
        sampledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        // If re-encoding makes the file larger, the original bytes are returned unchanged. When
        // the sizes are equal, the new bytes are used.
        if(data.length < byteArrayOutputStream.size()){
            return data;
        }
        return byteArrayOutputStream.toByteArray();
    }

    private int[] calculateRequestImageSize(int inWidth, int inHeight) {
        // Compares aspect ratios: an image relatively taller than the bounds is limited by height,
        // and a relatively wider one by width.
        float ratio = (float) inWidth / inHeight;
        float maxResolutionRatio = (float) maxWidth / maxHeight;
        // Images already within both bounds keep their size; nothing is scaled up.
        if (inHeight > maxHeight || inWidth > maxWidth) {
            if (ratio < maxResolutionRatio) {
                // Example: 4000x3000 has ratio 1.33, which is below 1.78, so resizeRatio =
                // 480/3000 = 0.16, giving 640x480.
                float resizeRatio = (float) maxHeight / inHeight;
                inWidth = (int) (inWidth * resizeRatio);
                inHeight = maxHeight;
            } else if (ratio > maxResolutionRatio) {
                float resizeRatio = (float) maxWidth / inWidth;
                inHeight = (int) (inHeight * resizeRatio);
                inWidth = maxWidth;
            } else {
                inWidth = maxWidth;
                inHeight = maxHeight;
            }
        }
        return new int[]{inWidth, inHeight};
    }

    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int imageHeight = options.outHeight;
        final int imageWidth = options.outWidth;
        int inSampleSize = 1;

        // Only a power of two is chosen, so the decoded size can stay up to twice the request in
        // each dimension.
        if (imageHeight > reqHeight || imageWidth > reqWidth) {

            final int halfHeight = imageHeight / 2;
            final int halfWidth = imageWidth / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                // Example for 4000x3000 with a request of 640x480: halves are 2000x1500; the loop
                // gives 2, then 4, then stops because 1500/4 = 375 < 480.
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    private Bitmap rotateImage(Bitmap bitmap) {
        if (exifInterface == null) {
            return bitmap;
        }
        // A missing tag defaults to 0, the same value as ORIENTATION_UNDEFINED, so the image is
        // left as is.
        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        switch (orientation) {
            case ExifInterface.ORIENTATION_UNDEFINED:
            case ExifInterface.ORIENTATION_NORMAL:
                break;
            default:
                Matrix matrix = new Matrix();
                int rotation;

                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotation = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotation = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotation = 270;
                        break;
                    // Flipped and transposed orientations fall through to 0 degrees, so mirroring
                    // is never applied.
                    default:
                        rotation = 0;
                        break;
                }

                matrix.postRotate(rotation);
                // Passing true filters the pixels while the matrix is applied.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                break;
        }
        return bitmap;
    }

    /**
     * Every setter changes the one instance created here, and build returns that same instance, so
     * setters called after build still change the compressor already returned.
     */
    public static class Builder {
        ImageCompressor imageCompressor = new ImageCompressor();

        public ImageCompressor build() {
            return imageCompressor;
        }

        public Builder setSize(int width, int height){
            imageCompressor.maxWidth = width;
            imageCompressor.maxHeight = height;
            return this;
        }

        public Builder setQuality(int quality) {
            imageCompressor.quality = quality;
            return this;
        }

        public Builder setContext(Context context) {
            imageCompressor.context = context;
            return this;
        }
    }
}
