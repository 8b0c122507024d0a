/*
 * Reads screen metrics: the screen width in pixels, and converts dp to pixels.
 */
package cn.ixbetec.party.support.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;

public class DeviceUtil {

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The cast truncates toward zero: 10dp at density 1.5 gives 15, but 1dp at 1.5 gives 1.
     */
    public static int dpToPx(Resources resources, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
