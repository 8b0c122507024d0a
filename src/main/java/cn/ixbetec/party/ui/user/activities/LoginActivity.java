/*
 * Signs a user in with the id typed into et_user_id. The login button calls login, which sends the
 * trimmed id to the api service through the IO schedulers and shows progress until the call ends
 * either way. A successful response saves the returned user model, opens the main tabs and
 * finishes this screen. A failed response toasts the server's info text, and an error logs its
 * message and toasts a fixed failure text.
 */
package cn.ixbetec.party.ui.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.EditText;

import cn.ixbetec.party.R;
import cn.ixbetec.party.support.api.models.UserModel;
import cn.ixbetec.party.support.api.models.base.BaseResponse;
import cn.ixbetec.party.support.api.models.objs.LoginDataObj;
import cn.ixbetec.party.support.utils.rxutils.SchedulersCompat;
import cn.ixbetec.party.ui.activities.TabMainActivity;
import cn.ixbetec.party.ui.activities.base.BaseAppCompatActivity;

/**
 * Signs in by user id, keeps the user and opens the main tabs.
 */
public class LoginActivity extends BaseAppCompatActivity {

    EditText etUserId;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("登录");
        etUserId = (EditText) findViewById(R.id.et_user_id);
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
    }

    private void login() {
        showProgress();
        // Spaces around the id are trimmed before it is sent; an empty field is still sent as an
        // empty id.
        addSubscription(apiService.loginByUserId(etUserId.getText().toString().trim())
                .compose(SchedulersCompat.<BaseResponse<LoginDataObj>>applyIoSchedulers())
                .doAfterTerminate(this::dismissProgress)
                .subscribe(this::handleLoginResponse, throwable -> {
                    // String.valueOf turns a throwable without a message into the text null, so
                    // Log.e never gets a null message.
                    Log.e(TAG, String.valueOf(throwable.getLocalizedMessage()));
                    showToast("登录失败");
                }));
    }

    private void handleLoginResponse(BaseResponse<LoginDataObj> response) {
        if (response.success()) {
            new UserModel().save(response.getData().getUser_model());
            TabMainActivity.start(this);
            // Finishing takes the login screen off the back stack; AppStart waits for this finish
            // before it reads the next started activity.
            finish();
        } else {
            showToast(response.getInfo());
        }
    }
}
