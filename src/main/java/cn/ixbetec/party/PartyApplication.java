package cn.ixbetec.party;

import android.app.Application;

/**
 * The app; its context serves FastData, ToastUtil and the models.
 */
public class PartyApplication extends Application {

    private static PartyApplication instance;

    public static PartyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
