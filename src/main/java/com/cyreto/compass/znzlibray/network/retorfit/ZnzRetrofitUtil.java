/*
 * Builds the app's single Retrofit on the first getInstance, with fastjson for bodies and RxJava
 * call adapters; createService turns an API interface into calls against it. Its OkHttp client has
 * an interceptor that adds the login token to each request. The token is read from DataManager's
 * preferences per request, so logging in or out changes later requests without rebuilding the
 * client.
 */
package com.cyreto.compass.znzlibray.network.retorfit;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.cyreto.compass.znzlibray.R;
import com.cyreto.compass.znzlibray.ZnzApplication;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * The one Retrofit of the app. The server address is the system property "znz.base_url" when
 * set, else the string resource base_url. Once logged in, every request carries the saved login
 * token as the query parameter access_token.
 */
public class ZnzRetrofitUtil {
    private static ZnzRetrofitUtil instance;
    private final Retrofit retrofit;

    private ZnzRetrofitUtil() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Read at request time, not captured when the client is built. A blank
                        // token (never logged in, or after logout) leaves the request unchanged.
                        String token = DataManager.getInstance(ZnzApplication.getContext()).readTempData("token_znz");
                        if (!ZStringUtil.isBlank(token)) {
                            request = request.newBuilder()
                                    .url(request.url().newBuilder().setQueryParameter("access_token", token).build())
                                    .build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        // A non-blank system property overrides the resource value. Retrofit rejects a base url
        // whose path does not end in '/'.
        String baseUrl = System.getProperty("znz.base_url");
        if (ZStringUtil.isBlank(baseUrl)) {
            baseUrl = ZnzApplication.getContext().getString(R.string.base_url);
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized lazy creation, so the client and Retrofit are built on the first call only.
     */
    public static synchronized ZnzRetrofitUtil getInstance() {
        if (instance == null) {
            instance = new ZnzRetrofitUtil();
        }
        return instance;
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
