package cn.finalteam.galleryfinal.model;

import java.io.Serializable;

/**
 * Replacement for GalleryFinal's PhotoInfo: written from the app's use (getPhotoPath(); passed in
 * intents as a Serializable). One picked image.
 */
public class PhotoInfo implements Serializable {
    private int photoId;
    private String photoPath;

    public PhotoInfo() {
    }

    public PhotoInfo(int photoId, String photoPath) {
        this.photoId = photoId;
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    /** Two PhotoInfo of the same file are the same photo, whichever copy an intent carried. */
    @Override
    public boolean equals(Object other) {
        return other instanceof PhotoInfo && java.util.Objects.equals(photoPath, ((PhotoInfo) other).photoPath);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(photoPath);
    }
}
