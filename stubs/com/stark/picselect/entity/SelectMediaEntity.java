// Stand-in for the maker's picture-select library (com.stark.picselect): one picture or video found in MediaStore.
package com.stark.picselect.entity;

import android.net.Uri;

public class SelectMediaEntity {

    public Uri uri;
    public String path;
    public String mimeType;
    public long duration;

    public String getTargetPath() {
        return path;
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
