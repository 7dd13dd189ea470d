package com.flurgle.camerakit;

/**
 * Plain stand-in for CameraKit's CameraListener (activity/GetCardPhotoActivity overrides
 * onPictureTaken and calls super).
 */
public abstract class CameraListener {

    public void onPictureTaken(byte[] jpeg) {
    }
}
