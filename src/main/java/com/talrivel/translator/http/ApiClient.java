package com.talrivel.translator.http;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talrivel.translator.cache.CacheStoreKt;
import com.talrivel.translator.utils.CertificateUtils;

import common.AppContextHolder;
import common.LogConfig;

import cookie.CookieJarImpl;

import interceptor.HeaderInterceptor;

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

import k8.h_2;

import l8.a_2;

import logging.LoggingInterceptor;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.Headers;
import okhttp3.OkHttpClient;

import retrofit2.w_2;

import sign.SignFormat;

import store.PersistentCookieStore;

/**
 * Builds the shared OkHttpClient and Retrofit instance. Both statics are set only in this
 * constructor, so they stay null until InstanceHolder.instance is first touched.
 */
public final class ApiClient {

    public static OkHttpClient okHttpClient;

    public static w_2 retrofit;

    public static final Context appContext = AppContextHolder.getContext();

    public final File cacheDir;

    public ApiClient(int i) {
        String url = "https://service.example/";

        if (TextUtils.isEmpty(url)) {
            url = "https://service.example/";
        }

        cacheDir = new File(appContext.getCacheDir(), "app_cache");
        try {
            new Cache(cacheDir, 10 * 1024 * 1024L);
        } catch (Exception e) {
            int logLevel = LogConfig.level;
        }

        String id = CacheStoreKt.getAndroidId();

        // The id, timestamp and signature are computed once here, so they stay fixed for the life
        // of this client.
        long timestamp = System.currentTimeMillis();

        String magicStr = "SIGN_SALT_PLACEHOLDER";

        // For example, id "abc" at timestamp 1000 gives "udid=abc&timestamp=1000&" followed by the
        // salt.
        String md5Key = "udid=" + id + "&timestamp=" + timestamp + "&" + magicStr;
        String md5Str;
        try {
            MessageDigest m = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            m.update(md5Key.getBytes());
            // toString(16) drops leading zeros. A digest starting with byte 0x0f gives 31 hex
            // characters, not 32, before SignFormat.format sees it.
            md5Str = SignFormat.format(new BigInteger(1, m.digest()).toString(16));
        } catch (Exception e) {
            throw new RuntimeException("MD5加密错误:" + e.getMessage(), e);
        }

        InputStream[] certificates = new InputStream[0];
        X509TrustManager trustManager;
        SSLSocketFactory sslSocketFactory;
        try {
            TrustManager[] trustManagers = CertificateUtils.prepareTrustManagers(certificates);
            // If no prepared manager is an X509TrustManager, trustManager stays null, and
            // sslSocketFactory below rejects it.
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
                trustManager = CertificateUtils.defaultTrustManager;
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // No key managers are set, so no client certificate is sent, and the default
            // SecureRandom is used.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            // TLS is expected to exist on every platform, so failure here is treated as
            // impossible, not recoverable.
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new CookieJarImpl(new PersistentCookieStore(appContext)))
                .addInterceptor(new HeaderInterceptor(appContext))
                .sslSocketFactory(sslSocketFactory, trustManager);

        LoggingInterceptor.Builder httplogging = new LoggingInterceptor.Builder();
        Headers.Builder headers = httplogging.headers;
        headers.set("u_udid", id);
        headers.set("u_timestamp", Long.toString(timestamp));
        headers.set("u_sign", md5Str);
        httplogging.isDebug = false;
        httplogging.level = 2;
        httplogging.type = 4;
        httplogging.requestTag = "Request";

        builder.addInterceptor(new LoggingInterceptor(httplogging));
        // The read timeout is not set, so it keeps OkHttp's default of 10 seconds.
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.writeTimeout(15, TimeUnit.SECONDS);
        // The pool keeps at most 8 idle connections, each for up to 15 seconds.
        builder.connectionPool(new ConnectionPool(8, 15, TimeUnit.SECONDS));

        okHttpClient = builder.build();

        w_2.b retrofitBuilder = new w_2.b();
        OkHttpClient client = okHttpClient;
        Objects.requireNonNull(client, "client == null");
        retrofitBuilder.b = client;
        Gson gson = new Gson();
        retrofitBuilder.a(new a_2(gson));
        h_2 rxAdapter = new h_2();
        retrofitBuilder.e.add(rxAdapter);
        retrofitBuilder.b(url);
        retrofit = retrofitBuilder.c();
    }


    /**
     * The caller must cast the result. retrofit is null unless the constructor has already run.
     */
    public static Object getService() {
        return retrofit.b(TranslateService.class);
    }

    /**
     * Class initialisation runs once and is thread-safe, so the client is built on first access to
     * instance.
     */
    public static final class InstanceHolder {
        public static final ApiClient instance = new ApiClient(0);
    }

}
