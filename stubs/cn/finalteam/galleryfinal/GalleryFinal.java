package cn.finalteam.galleryfinal;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

/**
 * Replacement for GalleryFinal's entry point: working code written from the app's use
 * (AppInitializerImpl: init(CoreConfig); ApplyPersonalPhotoActivity, NewFeedbackActivity:
 * openGalleryMuti(requestCode, FunctionConfig, OnHanlderResultCallback)). Opens PhotoSelectActivity,
 * which lists the device's images (MediaStore) and hands the chosen paths to the callback.
 */
public class GalleryFinal {
    private static CoreConfig coreConfig;
    private static FunctionConfig currentConfig;
    private static int currentRequestCode;
    private static OnHanlderResultCallback currentCallback;

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static CoreConfig getCoreConfig() {
        return coreConfig;
    }

    static FunctionConfig getFunctionConfig() {
        return currentConfig;
    }

    /** Lets the user choose up to config.getMaxSize() images; the result goes to callback. */
    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        if (coreConfig == null || coreConfig.getContext() == null) {
            if (callback != null) {
                callback.onHanlderFailure(requestCode, "GalleryFinal is not initialised");
            }
            return;
        }
        currentConfig = config != null ? config : coreConfig.getFunctionConfig();
        if (currentConfig == null) {
            currentConfig = new FunctionConfig.Builder().build();
        }
        currentRequestCode = requestCode;
        currentCallback = callback;
        Context context = coreConfig.getContext();
        Intent intent = new Intent(context, PhotoSelectActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    static void deliverSuccess(List<PhotoInfo> photos) {
        OnHanlderResultCallback callback = currentCallback;
        currentCallback = null;
        if (callback != null) {
            callback.onHanlderSuccess(currentRequestCode, photos);
        }
    }

    static void deliverFailure(String message) {
        OnHanlderResultCallback callback = currentCallback;
        currentCallback = null;
        if (callback != null) {
            callback.onHanlderFailure(currentRequestCode, message);
        }
    }

    /** Told the chosen images, or why none came. */
    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
