/*
 * Creates the HttpApi through a single shared instance. It builds Retrofit lazily over an OkHttp
 * client that logs bodies, retries failed connections and uses 10-second timeouts. Gson converts
 * responses, and RxJava 2 wraps calls as Observables. Log lines pass a filter that drops routine
 * headers and blank lines, and the rest go to Logger at error level.
 */
package com.lannofen.fire.http;

import com.orhanobut.logger.Logger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpManager {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final HttpManager INSTANCE = new HttpManager();
    private HttpApi httpApi;

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    private OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(HttpManager::logMessage);
        // The BODY level logs request and response lines, headers and bodies, which logMessage
        // then filters.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(loggingInterceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS);

        return builder.build();
    }

    private static void logMessage(String msg) {
        // A line is dropped if it contains any of these markers, such as "Content-Type:
        // application/json", or if it is empty.
        if (msg.contains("Content-Length")
                || msg.contains("Content-Type")
                || msg.contains("END POST")
                || msg.contains("Transfer-Encoding")
                || msg.contains("Date:")
                || msg.contains("END HTTP")
                || "".equals(msg))
            return;
        Logger.e(msg);
    }

    public HttpApi getHttpApi() {
        // Built on the first call and reused afterwards, so a later change to BASE_URL does not
        // affect the cached api.
        if (httpApi == null) {
            httpApi = new Retrofit.Builder().baseUrl(HttpConfig.BASE_URL).client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(HttpApi.class);
        }
        return httpApi;
    }
}
