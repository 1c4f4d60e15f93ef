/*
 * Tells the banner widget how to draw one slide. Slides of type Agency.Banner are loaded with
 * Glide from their src, and an empty or null src shows a bundled placeholder image.
 */
package com.jalrevex.android;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Any other path type leaves the ImageView unchanged.
        if (path instanceof Agency.Banner) {
            Agency.Banner banner = (Agency.Banner) path;
            String jump = banner.getSrc();
            if ((jump == null) || (jump.equals(""))){
                Glide.with(context).load(R.drawable.homepage_picture6_banner).into(imageView);
            } else {
                Glide.with(context).load(jump).into(imageView);
            }
        }
    }
}
