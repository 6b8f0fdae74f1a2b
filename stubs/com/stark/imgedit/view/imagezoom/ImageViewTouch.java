// Stand-in for the maker's image-edit library (com.stark.imgedit): its zoomable image view, handed on to imagezoom 2.3.0.
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

public class ImageViewTouch extends it.sephiroth.android.library.imagezoom.ImageViewTouch {

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Spelt out: inside this class the simple name is the library's inherited DisplayType.
    public void setDisplayType(imagezoom.DisplayType type) {
        setDisplayType(ImageViewTouchBase.DisplayType.valueOf(type.name()));
    }
}
