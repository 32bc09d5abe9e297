// Stand-in for the NetEase quick-login SDK (not on Maven Central; its error-report service can't be reached here): records login errors and, on commit, writes them to the log instead of uploading them.
package common;

import com.netease.nis.basesdk.Logger;

import java.util.ArrayList;
import java.util.List;

public final class ErrorReporter {
    private final List<String> pending = new ArrayList<>();

    private ErrorReporter() {
    }

    public static final class Holder {
        public static final ErrorReporter INSTANCE = new ErrorReporter();
    }

    public synchronized void record(String kind, String errorType, String api, String message, int code, String response, String detail) {
        pending.add(kind + "|" + errorType + "|" + api + "|" + code + "|" + message + "|" + response + "|" + detail);
    }

    public synchronized void commit() {
        for (String entry : pending) {
            Logger.e(entry);
        }
        pending.clear();
    }
}
