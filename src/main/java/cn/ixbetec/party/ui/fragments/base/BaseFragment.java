/*
 * Gives fragments shared lifecycle handling. Rx subscriptions are gathered and ended in onDestroy,
 * and EventBus registration follows the same check that the base activity uses. Loading and toast
 * calls go to the host activity.
 */
package cn.ixbetec.party.ui.fragments.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.ixbetec.party.support.utils.ToastUtil;
import cn.ixbetec.party.ui.activities.base.BaseAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's fragments, hosted by a BaseAppCompatActivity: its progress dialog, toasts,
 * subscriptions ended with the fragment, and EventBus for fragments with @Subscribe methods.
 */
public class BaseFragment extends Fragment {

    /**
     * Holds the simple name of the runtime subclass, not BaseFragment.
     */
    protected final String TAG = getClass().getSimpleName();

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering happens in onCreate and is undone in onDestroy, so the fragment receives
        // events for its whole created life.
        if (BaseAppCompatActivity.subscribesToEvents(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once unsubscribed, a CompositeSubscription ends at once any subscription that is added
        // later.
        subscriptions.unsubscribe();
        // This check is needed because registration in onCreate was conditional.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void showToast(String text) {
        ToastUtil.showToast(text);
    }

    /**
     * Assumes an attached host that is a BaseAppCompatActivity, or the call throws; hideLoading,
     * by contrast, skips a detached fragment.
     */
    public void showLoading() {
        ((BaseAppCompatActivity) getActivity()).showProgress();
    }

    public void hideLoading() {
        if (getActivity() != null) {
            ((BaseAppCompatActivity) getActivity()).dismissProgress();
        }
    }
}
