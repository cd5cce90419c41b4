/*
 * Builds the Retrofit instances that ApiInterface proxies are created from. getClient serves one
 * base URL and getStatusClient another. Each assembles a new OkHttpClient with a logging
 * interceptor, a header-adding interceptor and certificate pinning, then wraps it in a Retrofit
 * with a lenient Gson converter. Host patterns, pins, header parts and base URLs all come from
 * NativeStrings.getString lookups. Every call builds fresh objects and overwrites the static
 * retrofit field, which neither method reads back, so callers use the returned instance.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.util.BaseProject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import jr.mg.ls.NativeStrings;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit instances for two base URLs. Both share the same timeouts, lenient Gson,
 * certificate pinning and an auth header built from BaseProject.mBearerToken.
 */
public class ApiClient {
    /**
     * Written by both factory methods and never read before being replaced, so it only ever holds
     * the most recently built instance.
     */
    private static Retrofit retrofit=null;
    public static Retrofit getClient() {
        // Level.BODY logs request and response lines, headers and bodies. Because this interceptor
        // is added before the header interceptor, it logs each request before that header is set,
        // so the logged request headers do not show it.
        HttpLoggingInterceptor interceptor= new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names
        // or single-quoted strings.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // The pin applies only to hosts matching the pattern passed to add. A TLS connection to
        // such a host fails with SSLPeerUnverifiedException unless a certificate in its chain
        // matches the pinned hash. Hosts not matching the pattern are not pinned.
        CertificatePinner.Builder builder = new CertificatePinner.Builder();
        String[] pinnedOrigins = new String[]{NativeStrings.getString("yzr\u007f")};
        builder.add(NativeStrings.getString("yzrx"),
                pinnedOrigins);

        // Read and connect timeouts are both 150 seconds, and the write timeout keeps the library
        // default. Application interceptors run in the order added, logging first, then the header
        // rewrite.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(150, TimeUnit.SECONDS)
                .connectTimeout(150, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request original = chain.request();
                        // The token is read on every request, so a later change to mBearerToken
                        // reaches clients already built. header() replaces any existing header
                        // with the same name, and method() keeps the verb and body unchanged.
                        Request request = original.newBuilder()
                                .header(NativeStrings.getString("yzr~"), NativeStrings.getString("yzr}") + BaseProject.mBearerToken)
                                .method(original.method(), original.body())
                                .build();

                        // Passes the rebuilt request to the rest of the chain and returns the
                        // response untouched.
                        return chain.proceed(request);
                    }
                }
                )
                .certificatePinner(builder.build())
                .build();
        // The paths in ApiInterface are relative, so they resolve against this base URL. Retrofit
        // throws IllegalArgumentException when the base URL does not end in a slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(NativeStrings.getString("yzry"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson)).build();

        return retrofit;
    }

    public static Retrofit getStatusClient()
    {
        BaseProject.getInstance();
        HttpLoggingInterceptor interceptor= new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Uses the same pin as getClient but attaches it to a different host pattern, so only
        // hosts matching that pattern are checked.
        CertificatePinner.Builder builder = new CertificatePinner.Builder();
        String[] pinnedOrigins = new String[]{NativeStrings.getString("yzr\u007f")};
        builder.add(NativeStrings.getString("yzrz"),
                pinnedOrigins);

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Same timeouts, logging and interceptor order as getClient. Only the pinned host pattern
        // and the base URL differ.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(150, TimeUnit.SECONDS)
                .connectTimeout(150, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request original = chain.request();
                        // Same header rule as in getClient: the token is read when each request is
                        // sent, not when the client is built.
                        Request request = original.newBuilder()
                                .header(NativeStrings.getString("yzr~"), NativeStrings.getString("yzr}") + BaseProject.mBearerToken)
                                .method(original.method(), original.body())
                                .build();

                        return chain.proceed(request);
                    }
                }
                )
                .certificatePinner(builder.build())
                .build();

        // DeviceStatusModel and DoorStatusModel build their proxies from this instance, so their
        // endpoint paths resolve against this second base URL.
        retrofit = new Retrofit.Builder()
                .baseUrl(NativeStrings.getString("yzr{"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson)).build();

        return retrofit;
    }
}
