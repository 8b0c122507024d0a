package cn.ixbetec.party.ui.activities.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import cn.ixbetec.party.R;
import cn.ixbetec.party.support.api.ApiService;
import cn.ixbetec.party.support.api.models.base.BaseModel;
import cn.ixbetec.party.support.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's screens: the server's api, toasts, a progress dialog, subscriptions ended
 * with the screen, and EventBus for screens with @Subscribe methods.
 */
public class BaseAppCompatActivity extends AppCompatActivity {

    protected final String TAG = getClass().getSimpleName();

    protected ApiService apiService = BaseModel.getApiService();

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (subscribesToEvents(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
        dismissProgress();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * True when the object has a public @Subscribe method, which EventBus needs to register it.
     */
    public static boolean subscribesToEvents(Object subscriber) {
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the layout with its toolbar (R.id.toolbar) as the action bar, an up button and the
     * title.
     */
    protected void setContentView(int layoutResID, CharSequence title) {
        setContentView(layoutResID);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);
    }

    /**
     * The toolbar's up button goes back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void showToast(String text) {
        ToastUtil.showToast(text);
    }

    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中…");
        }
        progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
