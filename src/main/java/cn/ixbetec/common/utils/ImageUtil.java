package cn.ixbetec.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageUtil {

    /**
     * The bitmap of an icon resource, as a share sheet shows it.
     */
    public static Bitmap getIcon(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
