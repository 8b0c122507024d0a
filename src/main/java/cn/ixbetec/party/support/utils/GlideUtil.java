/*
 * Loads an image url into an ImageView with Glide, showing the default holder image while it loads
 * and when loading fails.
 */
package cn.ixbetec.party.support.utils;

import android.widget.ImageView;

import cn.ixbetec.party.R;

import com.bumptech.glide.Glide;

public class GlideUtil {

    public static void displayImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(R.drawable.bg_default_holder_img)
                .error(R.drawable.bg_default_holder_img)
                .into(imageView);
    }
}
