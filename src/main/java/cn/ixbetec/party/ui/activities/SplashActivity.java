/*
 * Shows the splash layout for two seconds and then opens the login screen, unless the screen was
 * brought to the front of an existing task, in which case it closes at once. If a user id is
 * stored, it also asks the server to log in by that id and saves the returned user model, or shows
 * the server's message when the call does not succeed. This request runs alongside the timer, and
 * the login screen opens after two seconds whether or not the request has finished.
 */
package cn.ixbetec.party.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.ixbetec.party.R;
import cn.ixbetec.party.support.api.models.UserModel;
import cn.ixbetec.party.support.api.models.base.BaseResponse;
import cn.ixbetec.party.support.api.models.objs.LoginDataObj;
import cn.ixbetec.party.support.utils.FastData;
import cn.ixbetec.party.support.utils.rxutils.SchedulersCompat;
import cn.ixbetec.party.ui.activities.base.BaseAppCompatActivity;
import cn.ixbetec.party.ui.user.activities.LoginActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class SplashActivity extends BaseAppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 已在任务栈中被带到前台时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            setContentView(R.layout.activity_splash);

            //用户Id不为0时刷新本地用户信息
            if (FastData.getUserId() != 0) {
                apiService.loginByUserId(String.valueOf(FastData.getUserId()))
                        .compose(SchedulersCompat.applyIoSchedulers())
                        .subscribe(response -> {
                            handleLoginResponse(response);
                        }, throwable -> {
                            logApiError(throwable);
                        });
            }

            // The timer emits once, after two seconds; take(1) keeps it to that single emission,
            // and openLogin does not use the emitted value.
            addSubscription(Observable.timer(2, TimeUnit.SECONDS)
                    .take(1)
                    .compose(SchedulersCompat.applyIoSchedulers())
                    .subscribe(aLong -> {
                        openLogin(aLong);
                    }, throwable -> {
                        logTimerError(throwable);
                    }));
        }

    }

    private void handleLoginResponse(BaseResponse<LoginDataObj> response) {
        if (response.success()) {
            LoginDataObj data = response.getData();
            // Only a successful response is saved; its user model comes from the response data.
            new UserModel().save(data.getUser_model());
        } else {
            showToast(response.getInfo());
        }
    }

    /**
     * String.valueOf turns a null message into the text null before it is logged.
     */
    final void logApiError(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getLocalizedMessage()));
    }

    private void openLogin(Long aLong) {
        LoginActivity.start(SplashActivity.this);
        // finish() takes the splash off the back stack, so going back from the login screen does
        // not return here.
        finish();
    }

    private void logTimerError(Throwable throwable) {
        Log.e(TAG, throwable.getLocalizedMessage());
    }

}
