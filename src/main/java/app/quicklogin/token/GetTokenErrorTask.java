/*
 * Runnable for a getToken result that could not be parsed: it notifies the listener, if present,
 * with the fixed code -2 and the exception message, then records a parse error with the shared
 * ErrorReporter and commits it.
 */
package app.quicklogin.token;

import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import common.ErrorReporter;

/**
 * getToken 结果解析失败时，回调监听器并上报错误
 */
public final class GetTokenErrorTask implements Runnable {

    public final PinyinUtils owner;
    public final QuickLoginTokenListener listener;
    public final String requestTag;
    public final Exception error;
    public final String response;

    public GetTokenErrorTask(
            final PinyinUtils owner,
            final QuickLoginTokenListener listener,
            final String requestTag,
            final Exception error,
            final String response
    ) {
        this.owner = owner;
        this.listener = listener;
        this.requestTag = requestTag;
        this.error = error;
        this.response = response;
    }

    @Override
    public void run() {

        // A null owner throws NullPointerException here, before anything is notified or reported;
        // owner is otherwise unused in run.
        this.owner.getClass();

        final QuickLoginTokenListener listener = this.listener;
        final Exception error = this.error;

        if (listener != null) {

            String errorMessage = "联通 getToken [error]" + error.getMessage();

            listener.onGetTokenError(
                    this.requestTag,
                    -2,
                    errorMessage
            );
        }

        final ErrorReporter reporter = ErrorReporter.Holder.INSTANCE;
        // Recorded even without a listener; error must be non-null because getMessage() is called
        // on it here and in the listener branch.
        reporter.record(
                "parseErr",
                "JSON_ENCRYPT_ERROR",
                "cuGetToken",
                error.getMessage(),
                -2,
                this.response,
                ""
        );
        reporter.commit();
    }

}
