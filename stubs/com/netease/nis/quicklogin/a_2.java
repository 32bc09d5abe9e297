// Stand-in for the NetEase quick-login SDK (not on Maven Central; no operator sign-in service here): the operator client under its shrunk name: a() prefetches the masked number and issues the token pair, or fails when the system property quicklogin.unavailable is true.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import java.util.UUID;

public final class a_2 {
    /** The context the client works in. */
    public Context a;
    /** The YD token of the current request. */
    public String c;
    static final String MASKED_NUMBER = "138****0000";
    private final Operator operator = new Operator();

    public a_2(Context context) {
        this.a = context;
    }

    public Operator a() {
        return operator;
    }

    static boolean unavailable() {
        return Boolean.getBoolean("quicklogin.unavailable");
    }

    static String random() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static final class Operator {
        /** Prefetches the masked number of the SIM for ydToken. */
        public void d(String ydToken, QuickLoginPreMobileListener listener) {
            if (unavailable()) {
                post(() -> listener.onGetMobileNumberError(ydToken, "no operator network for quick login"));
            } else {
                post(() -> listener.onGetMobileNumberSuccess(ydToken, MASKED_NUMBER));
            }
        }

        /** Hands the token pair the backend checks ("ql-token-..." and "ql-access-..."). */
        public void b(Context context, String businessId, String ydToken, QuickLoginTokenListener listener) {
            if (unavailable()) {
                post(() -> listener.onGetTokenError(ydToken, -1, "no operator network for quick login"));
            } else {
                String token = ydToken != null ? ydToken : "ql-token-" + random();
                String accessCode = "ql-access-" + random();
                post(() -> listener.onGetTokenSuccess(token, accessCode));
            }
        }
    }
}
