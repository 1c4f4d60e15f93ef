// Stand-in for com.youth.banner.loader.ImageLoader (youth banner 1.x, not served by the registry).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    /** Shows one of the banner's images (the object given to Banner.setImages) in the view. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
