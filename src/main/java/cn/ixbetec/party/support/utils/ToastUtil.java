/*
 * Shows short toasts with the application context, so callers need no activity; PartyApplication
 * must exist first.
 */
package cn.ixbetec.party.support.utils;

import android.widget.Toast;

import cn.ixbetec.party.PartyApplication;

public class ToastUtil {

    public static void showToast(String text) {
        Toast.makeText(PartyApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
