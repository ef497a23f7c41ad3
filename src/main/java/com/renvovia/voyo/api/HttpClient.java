/*
 * Lazily builds three Retrofit clients for a GraphQL endpoint. Each is stored in its own static
 * field on the first request and returned on every later one. All three share the HTTP client from
 * ApolloKt.getHttpClient() and a Gson converter; two add an RxJava 3 call adapter, and the third
 * targets a different host. getHttpService and getHttpRxService turn the first two clients into
 * HttpService proxies, so choosing between them decides whether service methods may return Rx
 * types.
 */
package com.renvovia.voyo.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClient {
    private static Retrofit retrofit = null;
    private static Retrofit retrofit2_2 = null;
    private static Retrofit retrofit3 = null;
    /**
     * Built once on the first call and reused afterwards. It has no call adapter, so services
     * created from it can only use Retrofit's plain Call return types. Their callbacks run on the
     * main thread, as Retrofit does on a device.
     */
    public static Retrofit getRetrofitCachedInstance(){
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://gqlc.tvservice.example/graphql/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(ApolloKt.getHttpClient())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }

    /**
     * Same endpoint as getRetrofitCachedInstance, plus the RxJava 3 adapter; no callback executor
     * is set on this builder.
     */
    public static Retrofit getRetrofitCachedRxJavaInstance(){
        if (retrofit2_2 == null) {
            retrofit2_2 = new Retrofit.Builder()
                    .baseUrl("https://gqlc.tvservice.example/graphql/")
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(ApolloKt.getHttpClient())
                    .build();
        }
        return retrofit2_2;
    }

    /**
     * Uses a different host from the other two; the builder sets only client, converter and Rx
     * adapter.
     */
    public static Retrofit getRetrofitRxInstanceWithHeaders() {
        if (retrofit3 == null) {
            retrofit3 = new Retrofit.Builder()
                    .baseUrl("https://gql.tvservice.example/graphql/")
                    .client(ApolloKt.getHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();

        }
        return retrofit3;
    }

    /**
     * Each call asks Retrofit for a fresh proxy from the cached instance, so callers may keep the
     * result instead of calling again.
     */
    public static HttpService getHttpService() {
        return getRetrofitCachedInstance().create(HttpService.class);
    }

    public static HttpService getHttpRxService() {
        return getRetrofitCachedRxJavaInstance().create(HttpService.class);
    }
}
