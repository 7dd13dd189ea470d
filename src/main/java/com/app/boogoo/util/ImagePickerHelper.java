/*
 * Wraps the platform flows for getting an image: taking a photo, picking from the gallery,
 * cropping, then downscaling, compressing or saving the result. Camera shots go to IMG_ files
 * under App.cameraDir, and startCamera keeps the chosen path in UserInfoPrefs under "picUri" so
 * getPicUri can rebuild it after the camera returns. The launcher methods only start an activity
 * for a result; the caller handles the answer in onActivityResult with the same request code and
 * then uses the path and decoding helpers.
 */
package com.app.boogoo.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.app.boogoo.application.App;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImagePickerHelper {
    /**
     * Returns the target path, or null when no camera app resolves the intent or storage is not
     * mounted; nothing is launched in those cases.
     */
    public String startCamera(Activity activity, int requestCode) {
        String path = null;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            File imageFile = null;
            try {
                path = createImageFilePath();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (path != null) {
                // Stored before launching so getPicUri can still find the path once the camera
                // result comes back.
                savePicUri(activity, path);
                imageFile = new File(path);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                activity.startActivityForResult(intent, requestCode);
            }
        }
        return path;
    }

    private String createImageFilePath() throws IOException {
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            throw new IOException("SD Card is not mounted,It is  " + state
                    + ".");
        }
        // Names have one-second resolution, so two shots within the same second map to the same
        // file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "IMG_" + timeStamp + ".jpg";
        String fileName = App.cameraDir
                + File.separator + imageFileName;
        File file = new File(fileName);
        // Only the folders are created here; the image file itself is written later by the camera
        // or by saveBitmap.
        ensureDirectory(file.getParentFile());
        return fileName;
    }

    public void scanMediaFile(Activity activity, Uri uri) {
        // Asks the media scanner to index the file so it shows up in gallery apps.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        activity.sendBroadcast(intent);
    }

    public void pickImage(Activity activity, int requestCode) {
        Intent intent = null;
        // From API 19 the gallery picker is used; older versions use a GET_CONTENT chooser limited
        // to openable items.
        if (Build.VERSION.SDK_INT >= 19) {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
        }

        activity.startActivityForResult(intent, requestCode);
    }


    public String getRealPathFromUri(Activity activity, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = activity.getContentResolver().query(contentUri,
                    proj, null, null, null);
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } catch (Exception e) {
            e.printStackTrace();
            return contentUri.getPath();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void cropImage(Activity activity,
                          Uri oriUri,
                          Uri cropUri,
                          int requestCode,
                          int width,
                          int height) {
        // Fixes the crop box to a 1:1 aspect ratio.
        cropImage(activity, oriUri, cropUri, requestCode, width, height, 1, 1);
    }

    public void cropImage(Activity activity,
                          Uri oriUri,
                          Uri cropUri,
                          int requestCode,
                          int width,
                          int height,
                          int aspectX,
                          int aspectY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(oriUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        intent.putExtra("scaleUpIfNeeded", true);
        // With return-data false the cropped image is written to cropUri rather than returned
        // inside the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());

        intent.putExtra("noFaceDetection", true);

        activity.startActivityForResult(intent, requestCode);
    }

    public void savePicUri(Context context, String uri) {
        UserInfoPrefs.getInstance().putValue(context, "picUri", uri);
    }

    public Uri getPicUri(Context context) {
        String ret = UserInfoPrefs.getInstance().getString(context, "picUri");
        // Expects savePicUri to have stored a path first.
        File file = new File(ret);
        Uri uri = Uri.fromFile(file);
        return uri;
    }

    private static void ensureDirectory(File directory) {
        // Walks up to the first existing ancestor, then creates each missing folder on the way
        // back down.
        File parent = directory.getParentFile();
        if (!parent.exists()) {
            ensureDirectory(parent);
        }
        if (!directory.exists()) {
            directory.mkdir();
        }
    }

    public Uri createImageUri() {
        // Same naming as createImageFilePath, but without the storage-state check and without
        // saving to UserInfoPrefs.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String name = "IMG_" + timeStamp + ".jpg";
        String path = App.cameraDir + File.separator + name;
        File file = new File(path);
        ensureDirectory(file.getParentFile());
        return Uri.fromFile(file);
    }

    public Bitmap decodeSampledBitmap(String path) {
        float maxWidth = 480.0f;
        float maxHeight = 800.0f;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // This first decode reads only the dimensions, so the sample size is chosen before any
        // pixels are loaded.
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opt);
        opt.inJustDecodeBounds = false;
        int actualWidth = opt.outWidth;
        int actualHeight = opt.outHeight;

        // Scales by the longer side against 480 by 800: 2000x1000 gives 2000/480 = 4.16, so sample
        // size 4; 1000x3000 gives 3.75, so 3, which the decoder rounds down to the power of two 2.
        // Square images take the last branch and load at full size.
        if (actualWidth > actualHeight && actualWidth > maxWidth) {
            float ratio = (float) actualWidth / maxWidth;
            opt.inSampleSize = (int) ratio;
        } else if (actualWidth < actualHeight && actualHeight > maxHeight) {
            float ratio = (float) actualHeight / maxHeight;
            opt.inSampleSize = (int) ratio;
        } else {
            opt.inSampleSize = 1;
        }
        if (opt.inSampleSize <= 0) {
            opt.inSampleSize = 1;
        }
        Bitmap bm = BitmapFactory.decodeFile(path, opt);
        // An unreadable file reports -1 dimensions, decodes to null, and that null passes through
        // compressBitmap.
        return compressBitmap(bm);
    }

    /**
     * Re-encodes the bitmap as JPEG, lowering the quality until it is at most 100 KB.
     */
    private Bitmap compressBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int maxQuality = 100;
        int delta = 10;
        int maxSize = 100;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, maxQuality, baos);
        int quality = maxQuality;
        // Size is counted in whole KB, so up to 103,423 bytes still passes. The first pass repeats
        // quality 100, then tries 90 down to 0; after quality 0 the loop ends even if the data is
        // still too big.
        while (baos.toByteArray().length / 1024 > maxSize && quality >= 0) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= delta;
        }

        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        // Decoding the JPEG back gives a bitmap with its compression artifacts but the same pixel
        // dimensions.
        bitmap = BitmapFactory.decodeStream(bais, null, null);
        return bitmap;
    }

    /**
     * Returns "" when no path could be made or the write fails. Otherwise the bitmap is written at JPEG quality 100
     * to a new IMG_ file.
     */
    public String saveBitmap(Bitmap bitmap) {
        String path = "";
        File pictureFile = null;
        try {
            path = createImageFilePath();
            pictureFile = new File(path);
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        if (pictureFile != null) {
            BufferedOutputStream bos = null;
            try {
                // Opening the stream creates the file at the path from createImageFilePath.
                bos = new BufferedOutputStream(new FileOutputStream(pictureFile));

                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            } catch (IOException e) {
                e.printStackTrace();
                path = "";
            } finally {
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        path = "";
                    }
                }
            }
        }
        return path;
    }

}
