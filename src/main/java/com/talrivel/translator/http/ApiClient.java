/*
 * Builds one shared networking stack and exposes it through static fields. The constructor
 * resolves the base URL, computes a device signature from the Android id, a millisecond timestamp
 * and a salt, and prepares TLS from the trust managers that CertificateUtils supplies. It then
 * builds an OkHttpClient with cookies, header and logging interceptors, and wraps it in a Gson-
 * and RxJava2-backed Retrofit. Callers go through getInstance or getService, which reach the
 * constructor only through InstanceHolder's one-time class initialisation. The signature and
 * timestamp are computed once, so they stay fixed for the life of the client.
 */
package com.talrivel.translator.http;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.talrivel.translator.cache.CacheStoreKt;
import com.talrivel.translator.utils.CertificateUtils;

import cookie.CookieJarImpl;

import java.io.File;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyManagementException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import logging.LoggingInterceptor;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.Headers;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import sign.SignFormat;

import store.PersistentCookieStore;

public final class ApiClient {

    /**
     * Written by the constructor and null until InstanceHolder is initialised. A second ApiClient
     * would overwrite it.
     */
    public static OkHttpClient okHttpClient;

    public static Retrofit retrofit;

    public static final Context context = Utils.getApp();

    public final File cacheDir;

    public ApiClient(int i) {
        // The system property translator.baseUrl points the client at another server.
        String url = System.getProperty("translator.baseUrl", "https://service.example/");

        // A missing property already yields the default, but a property set to an empty string
        // would not, so it is caught here.
        if (TextUtils.isEmpty(url)) {
            url = "https://service.example/";
        }

        cacheDir = new File(context.getCacheDir(), "app_cache");
        try {
            new Cache(cacheDir, 10 * 1024 * 1024L);
        } catch (Exception e) {
        }

        String id = CacheStoreKt.getAndroidId();

        long timestamp = System.currentTimeMillis();

        String magicStr = "SIGN_SALT_PLACEHOLDER";

        // For example, id "abc" at timestamp 1000 gives "udid=abc&timestamp=1000&" followed by the
        // salt.
        String md5Key = "udid=" + id + "&timestamp=" + timestamp + "&" + magicStr;
        String md5Str;
        try {
            MessageDigest m = MessageDigest.getInstance("MD5");
            m.update(md5Key.getBytes());
            // BigInteger(1, ...) reads the digest as positive. toString(16) drops leading zeros,
            // so the hex handed to SignFormat can be shorter than 32 characters.
            md5Str = SignFormat.format(new BigInteger(1, m.digest()).toString(16));
        } catch (Exception e) {
            // Any digest failure becomes unchecked. Because construction runs inside
            // InstanceHolder's static initialiser, the caller of getInstance sees it as
            // ExceptionInInitializerError.
            throw new RuntimeException("MD5加密错误:" + e.getMessage(), e);
        }

        InputStream[] certificates = new InputStream[0];
        X509TrustManager trustManager;
        SSLSocketFactory sslSocketFactory;
        try {
            // The certificate array is empty, so whatever comes back depends only on
            // CertificateUtils' handling of no input.
            TrustManager[] trustManagers = CertificateUtils.createTrustManagers(certificates);
            if (trustManagers != null) {
                // first X509TrustManager among the prepared ones, or null if there is none
                trustManager = null;
                for (TrustManager candidate : trustManagers) {
                    if (candidate instanceof X509TrustManager) {
                        trustManager = (X509TrustManager) candidate;
                        break;
                    }
                }
            } else {
                // A null result falls back to the trust manager held statically by
                // CertificateUtils.
                trustManager = CertificateUtils.trustManager;
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers and a null SecureRandom leave the client without a certificate of
            // its own and with the default randomness source.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            // Both checked TLS setup failures are rethrown as errors, which aborts client
            // creation.
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        }

        // OkHttp runs application interceptors in the order they are added, so HeaderInterceptor
        // runs before the LoggingInterceptor added further down.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new CookieJarImpl(new PersistentCookieStore(context)))
                .addInterceptor(new HeaderInterceptor())
                .sslSocketFactory(sslSocketFactory, trustManager);

        LoggingInterceptor.Builder httplogging = new LoggingInterceptor.Builder();
        Headers.Builder headers = httplogging.headers;
        // The header values live on the logging builder, so they carry the single id, timestamp
        // and sign computed above.
        headers.set("u_udid", id);
        headers.set("u_timestamp", Long.toString(timestamp));
        headers.set("u_sign", md5Str);
        httplogging.isDebug = false;
        httplogging.level = 2;
        httplogging.type = 4;
        httplogging.requestTag = "Request";

        builder.addInterceptor(new LoggingInterceptor(httplogging));
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.writeTimeout(15, TimeUnit.SECONDS);
        // Up to 8 idle connections are kept, and each is evicted after 15 seconds unused. No read
        // timeout is set, so OkHttp's default applies.
        builder.connectionPool(new ConnectionPool(8, 15, TimeUnit.SECONDS));

        okHttpClient = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        OkHttpClient client = okHttpClient;
        Objects.requireNonNull(client, "client == null");
        retrofitBuilder.client(client);
        Gson gson = new Gson();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        RxJava2CallAdapterFactory rxAdapter = RxJava2CallAdapterFactory.create();
        retrofitBuilder.addCallAdapterFactory(rxAdapter);
        // Retrofit rejects a base URL that does not end in "/", so a system property without the
        // trailing slash makes build throw.
        retrofitBuilder.baseUrl(url);
        retrofit = retrofitBuilder.build();
    }


    /**
     * Builds the client on first use, through InstanceHolder.
     */
    public static Retrofit getInstance() {
        // Reading the holder field triggers the JVM's one-time, thread-safe class initialisation,
        // which runs the constructor that fills the static retrofit field returned next.
        Objects.requireNonNull(InstanceHolder.instance);
        return retrofit;
    }

    public static TranslateService getService() {
        // Each call asks Retrofit for a proxy of the interface. No proxy is cached here.
        return getInstance().create(TranslateService.class);
    }

    /**
     * The instance is created only when this nested class is first touched, not when ApiClient
     * itself loads.
     */
    public static final class InstanceHolder {
        public static final ApiClient instance = new ApiClient(0);
    }

}
