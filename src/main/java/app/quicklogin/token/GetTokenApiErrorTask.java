/*
 * Runnable that handles a failed getToken API reply: it first notifies the listener, if one was
 * given, and then records the failure with the shared ErrorReporter and commits it. Everything run
 * needs is captured in final fields at construction.
 */
package app.quicklogin.token;

import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import common.ErrorReporter;
import common.Utils;

/**
 * getToken 接口返回错误时，回调监听器并上报错误
 */
public final class GetTokenApiErrorTask implements Runnable {

    public final PinyinUtils owner;
    public final QuickLoginTokenListener listener;
    public final String requestTag;
    public final String errorMessage;
    public final String responseBody;
    public final String detail;

    public GetTokenApiErrorTask(
            final PinyinUtils owner,
            final QuickLoginTokenListener listener,
            final String requestTag,
            final String errorMessage,
            final String responseBody,
            final String detail
    ) {
        this.owner = owner;
        this.listener = listener;
        this.requestTag = requestTag;
        this.errorMessage = errorMessage;
        this.responseBody = responseBody;
        this.detail = detail;
    }

    @SuppressWarnings("DuplicatedCode")
    @Override
    public void run() {

        final String responseBody = this.responseBody;
        final String detail = this.detail;
        final PinyinUtils owner = this.owner;

        // getClass() throws NullPointerException on a null owner, so run stops here before
        // anything is notified or reported.
        owner.getClass();

        final QuickLoginTokenListener listener = this.listener;
        final String errorMessage = this.errorMessage;

        if (listener != null) {

            // errorMessage is converted to the integer code passed to the listener; the same
            // conversion is repeated below for the report.
            int resultErrorCode = Utils.toInt(errorMessage);

            String errorMsg = "联通 getToken [error]" + owner.errorDescription;

            listener.onGetTokenError(this.requestTag, resultErrorCode, errorMsg);
        }

        // Reporting happens whether or not a listener was given, and its message comes from
        // owner.responseData rather than owner.errorDescription.
        int errorCode = Utils.toInt(errorMessage);
        String errorMsg = owner.responseData;

        final ErrorReporter reporter = ErrorReporter.Holder.INSTANCE;
        reporter.record(
                "apiErr",
                "RETURN_DATA_ERROR",
                "cuGetToken",
                responseBody,
                errorCode,
                errorMsg,
                detail
        );
        reporter.commit();
    }

}
