/*
 * Shows the list passed under "contents" as a banner with an indicator, and closes the screen once
 * time runs out or the user touches the overlay image. A timer ticks once per second and counts
 * seconds in elapsedSeconds. When the count passes three seconds per item, it cancels itself and
 * finishes the activity. Any down, move or up touch on ivTrans does the same. The timer is also
 * cancelled in onDestroy, so no tick outlives the screen.
 */
package cn.ixbetec.party.ui.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.party.R;
import cn.ixbetec.party.ui.views.ADBannerView2;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BannerActivity extends AppCompatActivity {

    @Bind(R.id.view_banner)
    ADBannerView2 viewBanner;


    Timer timer = new Timer();

    // Closes the banner once every item has been shown for about three seconds
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            elapsedSeconds++;
            System.out.println("splash-time == " + elapsedSeconds);
            // With 2 items the limit is 6; the first tick runs at once and sets the count to 1, so
            // the tick about six seconds later sets it to 7 and closes the banner.
            if (elapsedSeconds > itemCount * 3) {
                timer.cancel();
                finish();
            }
        }
    };

    private int elapsedSeconds;
    private int itemCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner);
        ButterKnife.bind(this);

        List contents = (List) getIntent().getSerializableExtra("contents");
        // Without contents, itemCount stays 0 and no timer is started, so only a touch closes the
        // screen.
        if (contents != null) {
            itemCount = contents.size();
            viewBanner.setShowIndicator(true);
            viewBanner.setData((ArrayList) contents, 3);
            startTimer();
        }
        setupTouchListener();
    }

    private void setupTouchListener() {
        ivTrans.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN
                        || event.getAction() == MotionEvent.ACTION_MOVE
                        || event.getAction() == MotionEvent.ACTION_UP) {
                    timer.cancel();
                    finish();
                }
                // Returning false leaves the touch unconsumed; the close has already been
                // triggered either way.
                return false;
            }
        });
    }

    private void startTimer() {
        elapsedSeconds = 0;
        if (timer == null) {
            timer = new Timer();
        }
        // A zero delay makes the first tick run right away, so the count starts at 1 immediately.
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    @Bind(R.id.iv_trans)
    ImageView ivTrans;
}
