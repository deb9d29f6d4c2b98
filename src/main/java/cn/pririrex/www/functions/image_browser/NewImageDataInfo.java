/*
 * Data passed through an Intent extra to the image browser: a list of ImageInfo entries, the
 * zero-based index to open first, and a readOnly flag that hides the share menu when true. All
 * members are plain getters and setters with no validation.
 */
package cn.pririrex.www.functions.image_browser;

import cn.pririrex.www.entities.home.LiveShotsInfo;

import java.io.Serializable;
import java.util.List;

public class NewImageDataInfo implements Serializable {
    private List<ImageInfo> images;
    /**
     * Must be a valid index into images; otherwise the browser shows an error toast and closes.
     */
    private int position;
    /**
     * Defaults to false, so the share menu appears unless a caller sets it.
     */
    private boolean readOnly = false;

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean getReadOnly() {
        return readOnly;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<ImageInfo> getImages() {
        return images;
    }

    public void setImages(List<ImageInfo> images) {
        this.images = images;
    }

    /**
     * One image: the URL it is loaded and downloaded from, a title, an optional description whose
     * null hides the caption, the extension used when saving, and share data.
     */
    public static class ImageInfo implements Serializable {
        private String url;
        private String description;
        private String fileExtension;
        private String title;

        /**
         * The share dialog reads the link, description, title and image from this object.
         */
        private LiveShotsInfo.ShareInfo share;
        private String fileName;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public LiveShotsInfo.ShareInfo getShare() {
            return share;
        }

        public void setShare(LiveShotsInfo.ShareInfo share) {
            this.share = share;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getFileExtension() {
            return fileExtension;
        }

        public void setFileExtension(String fileExtension) {
            this.fileExtension = fileExtension;
        }
    }
}
