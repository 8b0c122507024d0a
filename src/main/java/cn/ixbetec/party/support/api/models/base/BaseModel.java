/*
 * Gives every model one shared ApiService, built by Retrofit on first use against the api_base_url
 * string resource, with RxJava call adapters and Gson conversion.
 */
package cn.ixbetec.party.support.api.models.base;

import cn.ixbetec.party.PartyApplication;
import cn.ixbetec.party.R;
import cn.ixbetec.party.support.api.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the models: apiService talks to the server at the api_base_url setting.
 */
public class BaseModel {

    private static ApiService service;

    protected ApiService apiService = getApiService();

    /**
     * Synchronized so that two first callers cannot both build a service; the base url comes from
     * the application instance, so PartyApplication.onCreate must have run before the first call.
     */
    public static synchronized ApiService getApiService() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(PartyApplication.getInstance().getString(R.string.api_base_url))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
