package cn.finalteam.galleryfinal;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for GalleryFinal's FunctionConfig: written from the app's use
 * (AppInitializerImpl, ApplyPersonalPhotoActivity, NewFeedbackActivity: Builder().setEnableEdit /
 * setEnableCamera / setEnableCrop / setMutiSelectMaxSize / setSelected / build()). What one pick
 * allows. Edit, crop and camera are accepted and left out: this picker offers choosing from the
 * device's images only.
 */
public class FunctionConfig {
    private final int maxSize;
    private final List<PhotoInfo> selected;

    FunctionConfig(Builder b) {
        maxSize = b.maxSize;
        selected = b.selected;
    }

    public int getMaxSize() {
        return maxSize;
    }

    /** Paths shown as already chosen when the picker opens. */
    public List<PhotoInfo> getSelected() {
        return selected;
    }

    public static class Builder {
        private int maxSize = 9;
        private List<PhotoInfo> selected = new ArrayList<PhotoInfo>();

        public Builder setEnableEdit(boolean enable) {
            return this;
        }

        public Builder setEnableCamera(boolean enable) {
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            return this;
        }

        public Builder setMutiSelectMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder setSelected(List<PhotoInfo> selected) {
            this.selected = selected == null ? new ArrayList<PhotoInfo>() : new ArrayList<PhotoInfo>(selected);
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
