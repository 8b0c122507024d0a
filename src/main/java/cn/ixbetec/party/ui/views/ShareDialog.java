package cn.ixbetec.party.ui.views;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import cn.ixbetec.party.ui.events.ShareSucessEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Shares a title, a text and a url through the platform's share sheet, then posts
 * ShareSucessEvent on the main looper, once show() has returned.
 */
public class ShareDialog {

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * The share sheet takes text only, so the icon is not sent.
     */
    public void show(String title, String text, Bitmap icon, String url) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text + " " + url);
        activity.startActivity(Intent.createChooser(send, title));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ShareSucessEvent());
            }
        });
    }
}
